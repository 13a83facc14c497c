package unnamed;

/** Stand-in: the readable twin of the server's box class fp. */
public class AxisAlignedBB extends fp
{
	public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		super(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public static AxisAlignedBB getBoundingBoxFromPool(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}
}
