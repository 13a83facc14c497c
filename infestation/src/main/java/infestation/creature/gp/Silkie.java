/*
 * Subclass of EntityGuineaPig with ID key "entityIDGuineaPigSilkie" (default 239).
 */
package infestation.creature.gp;

import infestation.creature.EntityGuineaPig;

import java.util.Properties;

import unnamed.ge;

public class Silkie extends EntityGuineaPig {
    public static int entityID = 239;

    public static void loadID(Properties prop) {
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPigSilkie", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPigSilkie", entityID + "");
    }

    public Silkie(ge world) {
        super(world);
        ae = "/infestation/asset/model_creature/guineapig/silkie.png";
        // 0.8F overrides the 0.9F passed to b in the super constructor.
        b(0.8F, 0.8F);
    }

}
