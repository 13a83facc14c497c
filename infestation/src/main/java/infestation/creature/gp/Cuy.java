/*
 * Subclass of EntityGuineaPig with its own texture, 1.5F passed to b, and a fallback in b(ih).
 */
package infestation.creature.gp;

import infestation.creature.EntityGuineaPig;

import java.util.Properties;

import unnamed.ge;
import unnamed.ih;

public class Cuy extends EntityGuineaPig {
    public static int entityID = 236;

    public static void loadID(Properties prop) {
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPigCuy", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPigCuy", entityID + "");
    }

    public Cuy(ge world) {
        super(world);
        ae = "/infestation/asset/model_creature/guineapig/cuy.png";
        b(1.5F, 1.5F);
    }

    @Override
    public boolean b(ih player) {
        if (super.b(player)) {
            return true;
        } else if (bg != null && bg != player || bi.F) {
            return false;
        } else {
            player.b(this);
            return true;
        }
    }

}
