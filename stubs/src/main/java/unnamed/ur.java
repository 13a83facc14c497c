package unnamed;

import java.util.Random;

/** Stand-in for Minecraft 1.2.5's mushroom (server class ur): fertilising turns it into a huge mushroom. */
public class ur extends vz
{
	public ur(int id)
	{
		super(id, na.a);
	}

	public boolean b(ge world, int x, int y, int z, Random random)
	{
		world.b(x, y, z, vz.hugeMushroom.bO, bO == 39 ? 0 : 1);
		return true;
	}
}
