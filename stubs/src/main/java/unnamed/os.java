package unnamed;

/** Stand-in for Minecraft 1.2.5's crops (server class os): fertilising grows them to full (metadata 7). */
public class os extends vz
{
	public os(int id)
	{
		super(id, na.a);
	}

	public void g(ge world, int x, int y, int z)
	{
		world.b(x, y, z, bO, 7);
	}
}
