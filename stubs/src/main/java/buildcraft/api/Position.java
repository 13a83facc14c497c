package buildcraft.api;

/** Stand-in for BuildCraft 3.1.5's position: a point and an orientation it can move along. */
public class Position
{
	public double x, y, z;
	public Orientations orientation;

	public Position(double x, double y, double z, Orientations orientation)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.orientation = orientation;
	}

	public void moveForwards(double step)
	{
		switch (orientation)
		{
		case YNeg: y -= step; break;
		case YPos: y += step; break;
		case ZNeg: z -= step; break;
		case ZPos: z += step; break;
		case XNeg: x -= step; break;
		case XPos: x += step; break;
		default: break;
		}
	}
}
