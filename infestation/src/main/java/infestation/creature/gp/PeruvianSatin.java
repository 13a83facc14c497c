/*
 * Subclass of EntityGuineaPig with ID key "entityIDGuineaPigPeruvianSatin" (default 238).
 */
package infestation.creature.gp;

import infestation.creature.EntityGuineaPig;

import java.util.Properties;

import unnamed.ge;

public class PeruvianSatin extends EntityGuineaPig {
    public static int entityID = 238;

    public static void loadID(Properties prop) {
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPigPeruvianSatin", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPigPeruvianSatin", entityID + "");
    }

    public PeruvianSatin(ge world) {
        super(world);
        // Set after super returns, so this path replaces the base texture.
        ae = "/infestation/asset/model_creature/guineapig/peruvian_satin.png";
        b(0.9F, 0.9F);
    }

}
