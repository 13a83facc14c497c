package unnamed;

/** Stand-in for BuildCraft 3.1.5's energy class: the engine block and the still oil block. */
public class BuildCraftEnergy
{
	public static vz engineBlock, oilStill;
}
