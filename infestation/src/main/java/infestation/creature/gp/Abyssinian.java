/*
 * Subclass of EntityGuineaPig with its own texture and its own entity ID key (default 231).
 */
package infestation.creature.gp;

import infestation.creature.EntityGuineaPig;

import java.util.Properties;

import unnamed.ge;

public class Abyssinian extends EntityGuineaPig {
    public static int entityID = 231;

    public static void loadID(Properties prop) {
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPigAbyssinian", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPigAbyssinian", entityID + "");
    }

    public Abyssinian(ge world) {
        // super runs first, so these two lines overwrite its texture and its 0.9F.
        super(world);
        ae = "/infestation/asset/model_creature/guineapig/abyssinian.png";
        b(0.8F, 0.8F);
    }

}
