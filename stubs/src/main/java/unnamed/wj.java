package unnamed;

/** Stand-in for Minecraft 1.2.5's vanilla AI task wj (swimming): a plain task that never starts. */
public class wj extends zc
{
	public wj(ne entity) {}

	public boolean a() { return false; }
}
