package buildcraft.api;

import unnamed.ge;

/** Stand-in for BuildCraft 3.1.5's API proxy: whether a world is the client's. */
public class APIProxy
{
	public static boolean isClient(ge world)
	{
		return world.F;
	}
}
