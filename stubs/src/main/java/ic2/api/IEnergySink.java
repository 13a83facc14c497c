package ic2.api;

import unnamed.qj;

/** Stand-in for IndustrialCraft 2 v1.97's energy sink: a tile that takes EU from the energy net and returns what it does not take. */
public interface IEnergySink
{
	boolean isAddedToEnergyNet();

	boolean acceptsEnergyFrom(qj emitter, Direction direction);

	boolean demandsEnergy();

	int injectEnergy(Direction directionFrom, int amount);
}
