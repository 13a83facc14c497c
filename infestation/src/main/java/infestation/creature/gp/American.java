/*
 * Subclass of EntityGuineaPig with its own texture and ID key (default 233).
 */
package infestation.creature.gp;

import infestation.creature.EntityGuineaPig;

import java.util.Properties;

import unnamed.ge;

public class American extends EntityGuineaPig {
    public static int entityID = 233;

    public static void loadID(Properties prop) {
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPigAmerican", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPigAmerican", entityID + "");
    }

    public American(ge world) {
        super(world);
        ae = "/infestation/asset/model_creature/guineapig/american.png";
        // Passes the same 0.9F the base constructor already used, so only the texture differs.
        b(0.9F, 0.9F);

    }
}
