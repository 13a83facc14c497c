package unnamed;

/** Stand-in for Minecraft 1.2.5's dye item (server class ly), the base of fertilising items. */
public class ly extends id
{
	public ly(int i)
	{
		super(i);
	}
}
