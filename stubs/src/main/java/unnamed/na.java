package unnamed;

/** Stand-in for Minecraft 1.2.5's block material (server class na): solid or not. */
public class na
{
	public static final na a = new na(false);
	public static final na f = new na(true);
	public static final na m = new na(true);

	private final boolean solid;

	public na(boolean solid)
	{
		this.solid = solid;
	}

	public boolean a() { return solid; }
}
