package unnamed;

/** Stand-in for Minecraft 1.2.5's monster (server class ij). */
public class ij extends ne
{
	public ij(ge world)
	{
		super(world);
	}
}
