package buildcraft.api;

/** Stand-in for BuildCraft 3.1.5's orientations: the six sides in block side order, and Unknown. */
public enum Orientations
{
	YNeg, YPos, ZNeg, ZPos, XNeg, XPos, Unknown;

	public Orientations reverse()
	{
		return this == Unknown ? Unknown : values()[ordinal() ^ 1];
	}
}
