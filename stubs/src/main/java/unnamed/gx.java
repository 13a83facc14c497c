package unnamed;

/** Stand-in for Minecraft 1.2.5's vanilla AI task gx (follow parent): a plain task that never starts. */
public class gx extends zc
{
	public gx(ne entity, float speed) {}

	public boolean a() { return false; }
}
