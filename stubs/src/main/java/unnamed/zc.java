package unnamed;

/** Stand-in for Minecraft 1.2.5's AI task (server class zc): a() to start, b() to go on, e() each tick, d() when it stops. */
public abstract class zc
{
	public boolean running;

	public abstract boolean a();

	public boolean b() { return a(); }

	public void d() {}

	public void e() {}

	public void a(int mutexBits) {}
}
