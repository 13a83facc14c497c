package unnamed;

/** Stand-in for Minecraft 1.2.5's vanilla AI task bs (look idle): a plain task that never starts. */
public class bs extends zc
{
	public bs(ne entity) {}

	public boolean a() { return false; }
}
