package unnamed;

/** Stand-in for BuildCraft 3.1.5's transport class: the pipe block and the wooden conductive pipe item. */
public class BuildCraftTransport
{
	public static vz genericPipeBlock;
	public static id pipePowerWood;
}
