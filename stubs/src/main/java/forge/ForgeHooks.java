package forge;

import unnamed.ge;
import unnamed.vz;

/** Stand-in for Forge's hooks: the registered bonemeal handlers, and planting one of the grass plants. */
public class ForgeHooks
{
	public static boolean onUseBonemeal(ge world, int blockID, int x, int y, int z)
	{
		for (IBonemealHandler handler : MinecraftForge.bonemealHandlers)
			if (handler.onUseBonemeal(world, blockID, x, y, z))
				return true;
		return false;
	}

	public static void plantGrassPlant(ge world, int x, int y, int z)
	{
		world.b(x, y, z, (world.r.nextBoolean() ? vz.yellowFlower : vz.redRose).bO, 0);
	}
}
