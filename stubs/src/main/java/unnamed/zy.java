package unnamed;

/** Stand-in for Minecraft 1.2.5's block access (server interface zy): block id, metadata and tile at a position. */
public interface zy
{
	int a(int x, int y, int z);

	int c(int x, int y, int z);

	qj b(int x, int y, int z);
}
