/*
 * Subclass of EntityGuineaPig with ID key "entityIDGuineaPigSilkieSatin" (default 240).
 */
package infestation.creature.gp;

import infestation.creature.EntityGuineaPig;

import java.util.Properties;

import unnamed.ge;

public class SilkieSatin extends EntityGuineaPig {
    public static int entityID = 240;

    public static void loadID(Properties prop) {
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPigSilkieSatin", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPigSilkieSatin", entityID + "");
    }

    public SilkieSatin(ge world) {
        super(world);
        // super has already set the base path, which this assignment overwrites.
        ae = "/infestation/asset/model_creature/guineapig/silkie_satin.png";
        b(0.8F, 0.8F);
    }

}
