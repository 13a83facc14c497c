package buildcraft.transport;

import unnamed.BuildCraftTransport;
import unnamed.ge;
import unnamed.id;
import unnamed.ih;
import unnamed.kp;

/**
 * Stand-in for BuildCraft 3.1.5's pipe item: used on a side it places the pipe block one step out
 * from it, with the pipe of the class registered for this item in its tile.
 */
public class ItemPipe extends id
{
	public ItemPipe(int i)
	{
		super(i);
	}

	public boolean a(kp stack, ih player, ge world, int x, int y, int z, int side)
	{
		x += ge.SIDES[side][0];
		y += ge.SIDES[side][1];
		z += ge.SIDES[side][2];
		if (stack.a == 0 || !BuildCraftTransport.genericPipeBlock.c(world, x, y, z))
			return false;
		world.b(x, y, z, BuildCraftTransport.genericPipeBlock.bO, 0);
		TileGenericPipe tile = (TileGenericPipe) world.b(x, y, z);
		tile.pipe = BlockGenericPipe.createPipe(bP);
		tile.pipe.setTile(tile);
		stack.a--;
		return true;
	}
}
