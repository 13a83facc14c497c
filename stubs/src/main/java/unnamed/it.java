package unnamed;

import java.util.Random;

/** Stand-in for Minecraft 1.2.5's sapling (server class it): growing puts a log trunk with leaves on top. */
public class it extends vz
{
	public it(int id)
	{
		super(id, na.a);
	}

	public void b(ge world, int x, int y, int z, Random random)
	{
		int height = 4 + random.nextInt(3);
		for (int i = 0; i < height; i++)
			world.b(x, y + i, z, vz.log.bO, 0);
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++)
				if (world.a(x + dx, y + height, z + dz) == 0)
					world.b(x + dx, y + height, z + dz, vz.leaves.bO, 0);
	}
}
