/*
 * Defines the base guinea pig entity. The constructor sets a texture path, seeds a random
 * countdown and registers nine tasks in aL. Each e() call runs the countdown and calls b with the
 * ItemGuineaPigCrap id when it runs out. a(br) builds the child from the mate's class. loadID and
 * saveID keep the static entityID in a Properties object, and each subclass repeats that pair with
 * its own key.
 */
package infestation.creature;

import infestation.creature.gp.Abyssinian;
import infestation.creature.gp.AbyssinianSatin;
import infestation.creature.gp.American;
import infestation.creature.gp.AmericanSatin;
import infestation.creature.gp.Coronet;
import infestation.creature.gp.Cuy;
import infestation.creature.gp.Peruvian;
import infestation.creature.gp.PeruvianSatin;
import infestation.creature.gp.Silkie;
import infestation.creature.gp.SilkieSatin;
import infestation.creature.gp.Teddy;
import infestation.creature.gp.TeddySatin;
import infestation.creature.gp.Texel;
import infestation.creature.gp.WhiteCrested;
import infestation.creature.gp.ai.GuineaPigAIMate;
import infestation.item.ItemGuineaPigCrap;

import java.util.Properties;

import unnamed.br;
import unnamed.bs;
import unnamed.ge;
import unnamed.gx;
import unnamed.id;
import unnamed.ih;
import unnamed.iy;
import unnamed.nk;
import unnamed.pb;
import unnamed.ph;
import unnamed.ul;
import unnamed.wj;
import unnamed.zk;

public class EntityGuineaPig extends br {
    /**
     * Default used when the Properties object has no entry. Each subclass declares its own static
     * entityID (231 through 244), which hides this one instead of sharing it.
     */
    public static int entityID = 230;
    /**
     * Decremented once per e() call and refilled after e() acts on it.
     */
    public int timeUntilNextCrap;

    public static void loadID(Properties prop) {
        // A missing key falls back to the current value, so the field stays unchanged. A
        // non-numeric value makes parseInt throw NumberFormatException. The method is static, so
        // each subclass's loadID must be called separately.
        entityID = Integer.parseInt(prop.getProperty("entityIDGuineaPig", entityID + ""));
    }

    public static void saveID(Properties prop) {
        prop.setProperty("entityIDGuineaPig", entityID + "");
    }

    public EntityGuineaPig(ge world) {
        super(world);
        ae = "/infestation/asset/model_creature/GuineaPig.png";
        b(0.9F, 0.9F);
        // If bS.nextInt(10000) yields 0 to 9999 as java.util.Random does, the first wait is 5000
        // to 14999 e() calls.
        timeUntilNextCrap = bS.nextInt(10000) + 5000;
        float speed = 0.23F;

        // Tasks go in under indices 0 through 8. GuineaPigAIMate and nk share the local speed
        // 0.23F.
        aL.a(0, new wj(this));
        aL.a(1, new pb(this, 0.38F));
        aL.a(2, new GuineaPigAIMate(this, speed));
        aL.a(3, new zk(this, 0.25F, id.S.bP, false));
        aL.a(4, new gx(this, 0.25F));
        aL.a(5, new iy(this));
        aL.a(6, new nk(this, speed));
        aL.a(7, new ul(this, ih.class, 6.0F));
        aL.a(8, new bs(this));
    }

    public boolean c_() {
        return true;
    }

    @Override
    protected void z_() {
        super.z_();
    }

    public int d() {
        return 10;
    }

    @Override
    protected void b() {
        super.b();
        // Registers index 16 in bY with a boxed Byte of 0.
        super.bY.a(16, Byte.valueOf((byte) 0));
    }

    @Override
    public void b(ph nbtTag) {
        super.b(nbtTag);
    }

    @Override
    public void a(ph nbtTag) {
        super.a(nbtTag);
    }

    protected String i() {
        return "mob.guineapig";
    }

    protected String j() {
        return "mob.guineapig";
    }

    protected String k() {
        return "mob.guineapig";
    }

    /**
     * Only delegates here; Cuy overrides it.
     */
    @Override
    public boolean b(ih player) {
        return super.b(player);
    }

    protected int f() {
        return id.ap.bP;
    }

    @Override
    public void e() {
        super.e();
        // The decrement comes first, so a counter of 1 acts on this call. The <= test also acts at
        // once on zero or a negative value.
        if (--timeUntilNextCrap <= 0) {
            b(256 + ItemGuineaPigCrap.id, 1);
            timeUntilNextCrap = bS.nextInt(10000) + 5000;
        }
    }

    @Override
    public br a(br mate) {
        // The child's class follows the mate alone. An American mating with a Cuy yields a new
        // Cuy, and a mate of any unlisted class, including plain EntityGuineaPig, yields a plain
        // EntityGuineaPig. A new subclass needs its own branch here, or its offspring fall through
        // to the base class.
        if (mate instanceof Abyssinian)
            return new Abyssinian(bi);
        else
            if (mate instanceof AbyssinianSatin)
                return new AbyssinianSatin(bi);
            else
                if (mate instanceof American)
                    return new American(bi);
                else
                    if (mate instanceof AmericanSatin)
                        return new AmericanSatin(bi);
                    else
                        if (mate instanceof Coronet)
                            return new Coronet(bi);
                        else
                            if (mate instanceof Cuy)
                                return new Cuy(bi);
                            else
                                if (mate instanceof Peruvian)
                                    return new Peruvian(bi);
                                else
                                    if (mate instanceof PeruvianSatin)
                                        return new PeruvianSatin(bi);
                                    else
                                        if (mate instanceof Silkie)
                                            return new Silkie(bi);
                                        else
                                            if (mate instanceof SilkieSatin)
                                                return new SilkieSatin(bi);
                                            else
                                                if (mate instanceof Teddy)
                                                    return new Teddy(bi);
                                                else
                                                    if (mate instanceof TeddySatin)
                                                        return new TeddySatin(bi);
                                                    else
                                                        if (mate instanceof Texel)
                                                            return new Texel(bi);
                                                        else
                                                            if (mate instanceof WhiteCrested)
                                                                return new WhiteCrested(bi);
                                                            else
                                                                return new EntityGuineaPig(bi);
    }
}
