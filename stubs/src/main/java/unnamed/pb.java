package unnamed;

/** Stand-in for Minecraft 1.2.5's vanilla AI task pb (panic): a plain task that never starts. */
public class pb extends zc
{
	public pb(ne entity, float speed) {}

	public boolean a() { return false; }
}
