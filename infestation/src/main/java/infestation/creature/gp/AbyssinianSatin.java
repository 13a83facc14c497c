/*
 * Subclass of EntityGuineaPig whose ID is kept under "entityIDGuineaPigAbyssinianSatin" (default
 * 232).
 */
package infestation.creature.gp;

import infestation.creature.EntityGuineaPig;

import java.util.Properties;

import unnamed.ge;

public class AbyssinianSatin extends EntityGuineaPig {
    public static int entityID = 232;

    public static void loadID(Properties prop) {
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPigAbyssinianSatin", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPigAbyssinianSatin", entityID + "");
    }

    public AbyssinianSatin(ge world) {
        // The base constructor's ae and b values are replaced after it returns.
        super(world);
        ae = "/infestation/asset/model_creature/guineapig/abyssinian_satin.png";
        b(0.8F, 0.8F);
    }

}
