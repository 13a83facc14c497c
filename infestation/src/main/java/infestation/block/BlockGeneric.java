/*
 * Defines a non-cube block whose drop comes from Common.itemGeneric and whose tile object is built
 * by reflection from the class given to the constructor. Activating it passes the tile at that
 * position to CoreProxy.displayGUIGeneric, then calls the superclass b. The constructor sets a
 * narrow box, but the bounds method resets it to a full cube whenever the selection box or the e
 * box is computed.
 */
package infestation.block;

import infestation.Common;
import infestation.CoreProxy;
import infestation.tile.TileGeneric;

import java.util.Properties;
import java.util.Random;

import unnamed.fp;
import unnamed.ge;
import unnamed.ih;
import unnamed.na;
import unnamed.qj;
import unnamed.sz;
import unnamed.zy;

public class BlockGeneric extends sz
{
    /**
     * Default 126; loadID replaces it from the blockIDGeneric key.
     */
    public static int id = 126;
    private Class genericEntityClass;

    public static void loadID(Properties props)
    {
        id = Integer.parseInt(props.getProperty("blockIDGeneric", id + ""));
        // A loaded 124 becomes 126, so that one value is never kept. Any other number passes
        // through unchanged, including 125, which is BlockStreamPlayer's default.
        if (id == 124)
        {
            id = 126;
        }
    }

    public static void saveID(Properties props)
    {
        props.setProperty("blockIDGeneric", id + "");
    }
    
    public int a (int i, Random random, int j)
    {
    	// Reads Common.itemGeneric at call time, so it throws NullPointerException if that field
    	// is still null.
    	return Common.itemGeneric.bP;
    }

    public BlockGeneric(int i, Class entity, boolean b)
    {
        super(i, na.m);
        c(0.8F);
        bN = 4;
        genericEntityClass = entity;
                
        // Sets the block bounds
    	a(0.5F, 0.19F, 0.0F, 0.55F, 0.75F, 1.0F);
    }

    // Called upon block activation.
    public boolean a(ge world, int i, int j, int k, ih entityplayer)
    {
        // The cast expects a TileGeneric at this position; any other tile type raises
        // ClassCastException.
        TileGeneric tileGeneric = (TileGeneric)world.b(i, j, k);
        CoreProxy.displayGUIGeneric(tileGeneric);
    	super.b (world, i, j, k, entityplayer);
        return true;
    }

    // Called whenever the block is removed.
	public void d(ge world, int i, int j, int k)
    {
        super.d(world, i, j, k);
    }
	
    public fp getSelectedBoundingBoxFromPool(ge world, int i, int j, int k)
    {
        // Refreshes the bounds first so bV through ca hold the current box before they are offset
        // by the position.
        a(world, i, j, k);
        return fp.b((double)i + bV, (double)j + bW, (double)k + bX, (double)i + bY, (double)j + bZ, (double)k + ca);
    }

    public fp e(ge world, int i, int j, int k)
    {
        a(world, i, j, k);
        return super.e(world, i, j, k);
    }

    // Updates the blocks bounds; always a full cube.
    public void a(zy iblockaccess, int i, int j, int k)
    {
        iblockaccess.c(i, j, k);
        a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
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
    		// newInstance needs an accessible no-argument constructor. Any reflective failure, or
    		// a class that is not a qj (the cast is inside the try), is rethrown wrapped in a
    		// RuntimeException.
    		return (qj) genericEntityClass.newInstance();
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
