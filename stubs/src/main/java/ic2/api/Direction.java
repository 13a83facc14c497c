package ic2.api;

/** Stand-in for IndustrialCraft 2 v1.97's direction: one step to a neighbouring block, by block side. */
public enum Direction
{
	YN(0, -1, 0), YP(0, 1, 0), ZN(0, 0, -1), ZP(0, 0, 1), XN(-1, 0, 0), XP(1, 0, 0);

	final int dx, dy, dz;

	Direction(int dx, int dy, int dz)
	{
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
	}

	/** The block side (0 bottom, 1 top, 2 to 5 the z and x sides), as BuildCraft's orientations count them. */
	public int toSideValue()
	{
		return ordinal();
	}

	public Direction getInverse()
	{
		return values()[ordinal() ^ 1];
	}
}
