/*
 * Subclass of EntityGuineaPig with ID key "entityIDGuineaPigTexel" (default 243).
 */
package infestation.creature.gp;

import infestation.creature.EntityGuineaPig;

import java.util.Properties;

import unnamed.ge;

public class Texel extends EntityGuineaPig {
    public static int entityID = 243;

    public static void loadID(Properties prop) {
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPigTexel", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPigTexel", entityID + "");
    }

    public Texel(ge world) {
        super(world);
        ae = "/infestation/asset/model_creature/guineapig/texel.png";
        // 0.7F replaces the 0.9F set by the super constructor.
        b(0.7F, 0.7F);
    }

}
