/*
 * Subclass of EntityGuineaPig keyed as "entityIDGuineaPigAmericanSatin" (default 234).
 */
package infestation.creature.gp;

import infestation.creature.EntityGuineaPig;

import java.util.Properties;

import unnamed.ge;

public class AmericanSatin extends EntityGuineaPig {
    public static int entityID = 234;

    public static void loadID(Properties prop) {
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPigAmericanSatin", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPigAmericanSatin", entityID + "");
    }

    public AmericanSatin(ge world) {
        super(world);
        ae = "/infestation/asset/model_creature/guineapig/american_satin.png";
        // This matches the base 0.9F value; the texture set just above is the real change.
        b(0.9F, 0.9F);
    }

}
