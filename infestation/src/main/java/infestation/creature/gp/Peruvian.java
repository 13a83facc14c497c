/*
 * Subclass of EntityGuineaPig with ID key "entityIDGuineaPigPeruvian" (default 237).
 */
package infestation.creature.gp;

import infestation.creature.EntityGuineaPig;

import java.util.Properties;

import unnamed.ge;

public class Peruvian extends EntityGuineaPig {
    public static int entityID = 237;

    public static void loadID(Properties prop) {
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPigPeruvian", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPigPeruvian", entityID + "");
    }

    public Peruvian(ge world) {
        super(world);
        ae = "/infestation/asset/model_creature/guineapig/peruvian.png";
        // Same 0.9F as the base class; only the texture path changes.
        b(0.9F, 0.9F);
    }

}
