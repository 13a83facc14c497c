/*
 * Subclass of EntityGuineaPig with ID key "entityIDGuineaPigWhiteCrested" (default 244).
 */
package infestation.creature.gp;

import infestation.creature.EntityGuineaPig;

import java.util.Properties;

import unnamed.ge;

public class WhiteCrested extends EntityGuineaPig {
    public static int entityID = 244;

    public static void loadID(Properties prop) {
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPigWhiteCrested", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPigWhiteCrested", entityID + "");
    }

    public WhiteCrested(ge world) {
        super(world);
        // Assigned after super returns, replacing the base texture path and its 0.9F.
        ae = "/infestation/asset/model_creature/guineapig/whitecrested.png";
        b(0.8F, 0.8F);
    }

}
