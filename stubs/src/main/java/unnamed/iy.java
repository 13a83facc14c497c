package unnamed;

/** Stand-in for Minecraft 1.2.5's vanilla AI task iy (sit still): a plain task that never starts. */
public class iy extends zc
{
	public iy(ne entity) {}

	public boolean a() { return false; }
}
