package forge;

import unnamed.IBlockAccess;

/** Stand-in for Forge's redstone connection: whether redstone wire joins the block on a side. */
public interface IConnectRedstone
{
	boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int direction);
}
