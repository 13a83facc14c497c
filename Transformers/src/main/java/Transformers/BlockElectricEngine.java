/*
 * Provides the engine block whose tile is a TileICEngine. Placing it resets the tile's orientation
 * to YPos and then calls switchOrientation. A right-click does one of three things: it rotates the
 * engine when the wrench is held, declines when a pipe item is held, or opens the engine GUI
 * through TransformersCore.openGUI. Under the BC3 build, a block update calls checkRedstonePower
 * on the tile by reflection. Removal runs ModLoader.genericContainerRemoval before the superclass
 * removal. Four creative items with values 0 to 3 are listed.
 */
package Transformers;

import buildcraft.api.Orientations;
import buildcraft.transport.ItemPipe;

import java.util.ArrayList;

import unnamed.BuildCraftCore;
import unnamed.ModLoader;
import unnamed.ge;
import unnamed.ih;
import unnamed.kp;
import unnamed.na;
import unnamed.qj;
import unnamed.sz;

public class BlockElectricEngine extends sz
{

	public BlockElectricEngine(int i)
	{
		super (i, na.f );
        c(0.5F);
	}
    
	@Override
	public qj a_()
	{
       return new TileICEngine();
	}	
	
    public boolean a()
    {
        return false;
    }
    
    public int c()
    {
        return BuildCraftCore.blockByEntityModel;
    }
    
    public boolean b()
    {
        return false;
    }
    
    public void e(ge world, int i, int j, int k, int l)
    {
        TileICEngine engineTile = (TileICEngine)world.b(i, j, k);
        // Setting YPos first means switchOrientation always starts from the same value, whatever
        // the field held before; the cast above assumes the tile here is a TileICEngine.
        engineTile.orientation = Orientations.YPos.ordinal();
        engineTile.switchOrientation();
    }
    
    public boolean a(ge world, int i, int j, int k, ih entityplayer)
    {
        // When world.F is true the method returns false before reading the tile, so the wrench and
        // GUI branches run only when it is false.
        if(world.F)
        {
            return false;
        }
        TileICEngine engineTile = (TileICEngine)world.b(i, j, k);
        if(entityplayer.U() != null && entityplayer.U().a() == BuildCraftCore.wrenchItem)
        {
            engineTile.switchOrientation();
            return true;
        }
        // A held pipe item makes the click unhandled here, so the GUI does not open and the click
        // is left to the caller.
        if(entityplayer.U() != null && entityplayer.U().a() instanceof ItemPipe)
        {
            return false;
        }
        if(!entityplayer.aY())
        {
        	TransformersCore.openGUI(entityplayer, world, i, j, k);
            return true;
        } else
        {
            return false;
        }
    }
    
    protected int c(int i)
    {
        return i;
    }
    
	@Override
	public void addCreativeItems(ArrayList itemList) 
	{
		itemList.add(new kp(this, 1, 0));
		itemList.add(new kp(this, 1, 1));
		itemList.add(new kp(this, 1, 2));
		itemList.add(new kp(this, 1, 3));
	}
	
	@Override
	public void a(ge world, int x, int y, int z, int blockID) // Block Update
	{	
		// checkRedstonePower is found by reflection, so this compiles without it; any exception,
		// including a missing method, goes to TransformersCore.handleException.
		if ( TransformersCore.BuildCraftVersion == TransformersCore.BC3_VERSION) try
		{
			qj tileEntity = world.b(x, y, z);
			if ( tileEntity != null && tileEntity instanceof TileICEngine )
				tileEntity.getClass().getMethod("checkRedstonePower", (Class[]) null).invoke(tileEntity, (Object[]) null);
		}
		catch(Exception e){TransformersCore.handleException(e);}
	}


	@Override
	public void d(ge world, int x, int y, int z)
	{
		// The container removal runs before super.d, while the superclass removal has not yet
		// happened.
		ModLoader.genericContainerRemoval(world, x, y, z);		
		super.d(world, x, y, z);
	}
}
