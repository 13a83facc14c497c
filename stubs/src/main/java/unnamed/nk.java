package unnamed;

/** Stand-in for Minecraft 1.2.5's vanilla AI task nk (wander): a plain task that never starts. */
public class nk extends zc
{
	public nk(ne entity, float speed) {}

	public boolean a() { return false; }
}
