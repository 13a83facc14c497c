package unnamed;

/** Stand-in for Minecraft 1.2.5's vanilla AI task ul (watch closest): a plain task that never starts. */
public class ul extends zc
{
	public ul(ne entity, Class watched, float distance) {}

	public boolean a() { return false; }
}
