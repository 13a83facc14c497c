package buildcraft.core;

import buildcraft.api.IPowerReceptor;
import buildcraft.transport.TileGenericPipe;

import unnamed.qj;

/** Stand-in for BuildCraft 3.1.5's utilities: whether two adjacent tiles connect as pipes. */
public class Utils
{
	/** Both exist, one is a pipe, and the other is a pipe or a power receptor. */
	public static boolean checkPipesConnections(qj tile1, qj tile2)
	{
		return tile1 != null && tile2 != null
				&& (tile1 instanceof TileGenericPipe || tile2 instanceof TileGenericPipe)
				&& tile1 instanceof IPowerReceptor && tile2 instanceof IPowerReceptor;
	}
}
