package buildcraft.transport;

/** Stand-in for BuildCraft 3.1.5's wooden conductive pipe: a power pipe that passes MJ on. */
public class PipePowerWood extends Pipe
{
	public PipePowerWood(int itemID)
	{
		super(new PipeTransportPower(), new PipeLogicWood(), itemID);
	}
}
