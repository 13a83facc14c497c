package unnamed;

/** Stand-in for Minecraft 1.2.5's vanilla AI task zk (tempt): a plain task that never starts. */
public class zk extends zc
{
	public zk(ne entity, float speed, int itemId, boolean scared) {}

	public boolean a() { return false; }
}
