package unnamed;

/** Stand-in: the readable twin of the server's block access zy. */
public interface IBlockAccess extends zy
{
	default int getBlockMetadata(int x, int y, int z) { return c(x, y, z); }
}
