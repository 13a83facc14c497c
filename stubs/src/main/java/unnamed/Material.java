package unnamed;

/** Stand-in: the readable twin of the server's block material na; rock is na's solid m. */
public class Material extends na
{
	public static final na rock = m;

	public Material(boolean solid)
	{
		super(solid);
	}
}
