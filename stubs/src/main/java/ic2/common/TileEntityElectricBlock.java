package ic2.common;

import unnamed.qj;

/** Stand-in for IndustrialCraft 2 v1.97's EU storage tile: tier, capacity, energy stored, output, redstone mode. */
public class TileEntityElectricBlock extends qj
{
	public int tier;
	public int maxStorage;
	public int energy;
	public int output;
	public int redstoneMode;
	public boolean addedToEnergyNet;
}
