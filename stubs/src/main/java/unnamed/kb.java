package unnamed;

/** Stand-in for Minecraft 1.2.5's math helper (server class kb). */
public class kb
{
	public static int b(double value)
	{
		return (int) Math.floor(value);
	}
}
