package buildcraft.api;

/** Stand-in for BuildCraft 3.1.5's combustion engine fuel: the ids and values it is given. */
public class IronEngineFuel
{
	public final int fuelId, powerPerCycle, totalBurningTime;

	public IronEngineFuel(int fuelId, int powerPerCycle, int totalBurningTime)
	{
		this.fuelId = fuelId;
		this.powerPerCycle = powerPerCycle;
		this.totalBurningTime = totalBurningTime;
	}
}
