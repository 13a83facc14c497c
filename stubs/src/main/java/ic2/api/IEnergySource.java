package ic2.api;

import unnamed.qj;

/** Stand-in for IndustrialCraft 2 v1.97's energy source: a tile that emits EU into the energy net. */
public interface IEnergySource
{
	boolean isAddedToEnergyNet();

	boolean emitsEnergyTo(qj receiver, Direction direction);

	int getMaxEnergyOutput();
}
