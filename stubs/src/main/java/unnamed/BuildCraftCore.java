package unnamed;

/** Stand-in for BuildCraft 3.1.5's core class: the wrench, the gears and the block model id of engines. */
public class BuildCraftCore
{
	public static id wrenchItem, ironGearItem, goldGearItem, diamondGearItem;
	public static int blockByEntityModel;
}
