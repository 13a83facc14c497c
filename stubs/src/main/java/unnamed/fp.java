package unnamed;

/** Stand-in for Minecraft 1.2.5's axis-aligned box (server class fp): a..c the minimum, d..f the maximum. */
public class fp
{
	public double a, b, c, d, e, f;

	public fp(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		a = minX; b = minY; c = minZ; d = maxX; e = maxY; f = maxZ;
	}

	public static fp b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/** A copy grown by the given amounts on each side. */
	public fp b(double x, double y, double z)
	{
		return b(a - x, b - y, c - z, d + x, e + y, f + z);
	}

	public boolean intersects(fp o)
	{
		return o.d >= a && o.a <= d && o.e >= b && o.b <= e && o.f >= c && o.c <= f;
	}
}
