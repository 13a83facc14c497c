package unnamed;

/** Stand-in for Minecraft 1.2.5's world type (server class ej): b the default, c the flat one. */
public class ej
{
	public static final ej b = new ej();
	public static final ej c = new ej();
}
