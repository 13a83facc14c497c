package unnamed;

/** Stand-in: the readable twin of the server world ge; the world the stand-in server creates. */
public class World extends ge implements IBlockAccess
{
	public boolean isRemote;

	public TileEntity getBlockTileEntity(int i, int j, int k)
	{
		qj tile = b(i, j, k);
		return tile instanceof TileEntity ? (TileEntity) tile : null;
	}

	public boolean isBlockGettingPowered(int i, int j, int k) { return x(i, j, k); }

	/** Powered here or at one of the six neighbours. */
	public boolean isBlockIndirectlyGettingPowered(int i, int j, int k)
	{
		return x(i, j, k) || x(i + 1, j, k) || x(i - 1, j, k) || x(i, j + 1, k) || x(i, j - 1, k) || x(i, j, k + 1) || x(i, j, k - 1);
	}

	public void scheduleBlockUpdate(int i, int j, int k, int id, int delay) { scheduleUpdate(i, j, k, id, delay); }

	public void spawnParticle(String name, double i, double j, double k, double mx, double my, double mz) { a(name, i, j, k, mx, my, mz); }

	public boolean spawnEntityInWorld(tv entity) { return b(entity); }
}
