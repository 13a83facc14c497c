package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's container block (server class sz), with Forge's
 * getBlockEntity(metadata): the world creates the tile through it when the block is set, and
 * removing the block removes the tile.
 */
public abstract class sz extends vz
{
	public sz(int id, na material)
	{
		super(id, material);
	}

	public abstract qj a_();

	public qj getBlockEntity(int metadata)
	{
		return a_();
	}

	public void d(ge world, int x, int y, int z)
	{
		world.removeTile(x, y, z);
	}
}
