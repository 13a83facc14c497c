/*
 * Subclass of EntityGuineaPig with ID key "entityIDGuineaPigCoronet" (default 235).
 */
package infestation.creature.gp;

import infestation.creature.EntityGuineaPig;

import java.util.Properties;

import unnamed.ge;

public class Coronet extends EntityGuineaPig {
    public static int entityID = 235;

    public static void loadID(Properties prop) {
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPigCoronet", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPigCoronet", entityID + "");
    }

    public Coronet(ge world) {
        super(world);
        ae = "/infestation/asset/model_creature/guineapig/coronet.png";
        // 0.7F replaces the 0.9F set by the super constructor a line earlier.
        b(0.7F, 0.7F);
    }

}
