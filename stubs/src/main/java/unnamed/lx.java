package unnamed;

/** Stand-in for Minecraft 1.2.5's packet base (server class lx). */
public abstract class lx
{
	public boolean p;
}
