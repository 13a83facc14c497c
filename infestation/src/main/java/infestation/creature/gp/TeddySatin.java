/*
 * Subclass of EntityGuineaPig with ID key "entityIDGuineaPigTeddySatin" (default 242).
 */
package infestation.creature.gp;

import infestation.creature.EntityGuineaPig;

import java.util.Properties;

import unnamed.ge;

public class TeddySatin extends EntityGuineaPig {
    public static int entityID = 242;

    public static void loadID(Properties prop) {
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPigTeddySatin", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPigTeddySatin", entityID + "");
    }

    public TeddySatin(ge world) {
        super(world);
        // The super constructor ran first, so this path wins over the base one.
        ae = "/infestation/asset/model_creature/guineapig/teddy_satin.png";
        b(0.8F, 0.8F);
    }

}
