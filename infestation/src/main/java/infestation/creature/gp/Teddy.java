/*
 * Subclass of EntityGuineaPig with ID key "entityIDGuineaPigTeddy" (default 241).
 */
package infestation.creature.gp;

import infestation.creature.EntityGuineaPig;

import java.util.Properties;

import unnamed.ge;

public class Teddy extends EntityGuineaPig {
    public static int entityID = 241;

    public static void loadID(Properties prop) {
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPigTeddy", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPigTeddy", entityID + "");
    }

    public Teddy(ge world) {
        super(world);
        ae = "/infestation/asset/model_creature/guineapig/teddy.png";
        // 0.8F replaces the 0.9F the super constructor passed.
        b(0.8F, 0.8F);
    }

}
