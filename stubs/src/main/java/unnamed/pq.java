package unnamed;

/** Stand-in for Minecraft 1.2.5's pumpkin and melon stem (server class pq): fertilising grows it to full (metadata 7). */
public class pq extends vz
{
	public pq(int id)
	{
		super(id, na.a);
	}

	public void g(ge world, int x, int y, int z)
	{
		world.b(x, y, z, bO, 7);
	}
}
