/*
 * Defines a non-cube stream-player block whose drop comes from Common.itemStreamPlayer and whose
 * tile object is built by reflection from the class given to the constructor. Activating it hands
 * the TileStreamPlayer at that position to CoreProxy.displayGUIStreamPlayer. Removal first calls
 * CoreProxy.onStreamPlayerDelete and then lets the superclass finish. Its bounds follow the
 * block's metadata and are recomputed before each selection box or e box is built.
 */
package infestation.block;

import infestation.Common;
import infestation.CoreProxy;
import infestation.tile.TileStreamPlayer;

import java.util.Properties;
import java.util.Random;

import unnamed.fp;
import unnamed.ge;
import unnamed.ih;
import unnamed.na;
import unnamed.qj;
import unnamed.sz;
import unnamed.zy;

public class BlockStreamPlayer extends sz
{
    /**
     * Default 125; loadID reads the blockIDStreamPlayer key and, unlike BlockGeneric, never remaps
     * the value.
     */
    public static int id = 125;
    private Class tileEntityStreamPlayerClass;

    public static void loadID(Properties props)
    {
        // A missing key keeps the current id; a non-numeric value throws NumberFormatException.
        id = Integer.parseInt(props.getProperty("blockIDStreamPlayer", id + ""));
    }

    public static void saveID(Properties props)
    {
        props.setProperty("blockIDStreamPlayer", id + "");
    }

    public int a (int i, Random random, int j)
    {
    	return Common.itemStreamPlayer.bP;
    }

    public BlockStreamPlayer(int i, Class entity, boolean b)
    {
        super(i, na.m);
        c(0.8F);
        bN = 4;
        tileEntityStreamPlayerClass = entity;
        
    	// Sets the block bounds
    	a(0.5F, 0.19F, 0.0F, 0.55F, 0.75F, 1.0F);

    }

    // Called upon block activation.
    public boolean a(ge world, int i, int j, int k, ih entityplayer)
    {
        // The cast expects a TileStreamPlayer here; any other tile type raises ClassCastException.
        TileStreamPlayer tileStreamPlayer = (TileStreamPlayer)world.b(i, j, k);
        CoreProxy.displayGUIStreamPlayer(tileStreamPlayer);
    	super.b (world, i, j, k, entityplayer);
        return true;
    }

    public void d(ge world, int i, int j, int k)
    {
    	// The coordinates are reported before super.d runs.
    	CoreProxy.onStreamPlayerDelete(i, j, k);
        super.d(world, i, j, k);
    }

    public fp getSelectedBoundingBoxFromPool(ge world, int i, int j, int k)
    {
        a(world, i, j, k);
        return fp.b((double)i + bV, (double)j + bW, (double)k + bX, (double)i + bY, (double)j + bZ, (double)k + ca);
    }

    public fp e(ge world, int i, int j, int k)
    {
        a(world, i, j, k);
        return super.e(world, i, j, k);
    }

    // Sets the block bounds from the facing stored in the metadata.
    public void a(zy iblockaccess, int i, int j, int k)
    {
        int metadata = iblockaccess.c(i, j, k);
        // Resetting to a full cube first means metadata that is not exactly 0, 4, 8 or 12 keeps
        // the full cube; metadata 5, for example, matches no case.
        a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        // Each case makes a panel 0.05 thick spanning height 0.19 to 0.75. For 0 and 8 the thin
        // axis is z (0.45 to 0.5, and 0.5 to 0.55); for 4 and 12 it is x (0.5 to 0.55, and 0.45 to
        // 0.5).
        if (metadata == 0)
        {
        	a(0.0F, 0.19F, 0.45F, 1.0F, 0.75F, 0.5F);
        }
        if (metadata == 4)
        {
        	a(0.5F, 0.19F, 0.0F, 0.55F, 0.75F, 1.0F);
        }
        if (metadata == 8)
        {
        	a(0.0F, 0.19F, 0.5F, 1.0F, 0.75F, 0.55F);
        }
        if (metadata == 12)
        {
        	a(0.45F, 0.19F, 0.0F, 0.5F, 0.75F, 1.0F);
        }
    }

    public int c()
    {
    	return -1;
    }

    public boolean b()
    {
        return false;
    }

    public boolean isACube()
    {
        return false;
    }

    public boolean a()
    {
        return false;
    }

    public qj a_()
    {
    	try
        {
    		// Needs an accessible no-argument constructor; any reflective or cast failure is
    		// rethrown wrapped in a RuntimeException.
    		return (qj) tileEntityStreamPlayerClass.newInstance();
        }
        catch (Exception e)
        {
    		throw new RuntimeException(e);
        }
	}
    
    public void a (ge world, int i, int j, int k, int l)
    {
    	super.a (world, i, j, k, l);
    }

}
