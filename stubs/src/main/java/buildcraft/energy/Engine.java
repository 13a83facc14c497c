package buildcraft.energy;

import buildcraft.api.Orientations;

import unnamed.ph;

/**
 * Stand-in for BuildCraft 3.1.5's engine, the kind-specific part of an engine tile: the MJ it holds
 * (energy, up to maxEnergy), how much of it may leave per tick, the way it faces, its piston
 * progress and stage. Each tick its tile has it burn, then sends its MJ on.
 */
public abstract class Engine
{
	public enum EnergyStage { Green }

	public int energy, maxEnergy, maxEnergyExtracted;
	public float progress;
	public Orientations orientation = Orientations.Unknown;
	public EnergyStage energyStage = EnergyStage.Green;
	protected TileEngine tile;

	public Engine(TileEngine tile)
	{
		this.tile = tile;
	}

	public abstract String getTextureFile();

	public abstract float getPistonSpeed();

	public abstract boolean isBurning();

	public abstract void burn();

	public void addEnergy(int amount)
	{
		energy = Math.min(maxEnergy, energy + amount);
	}

	/** One tick: burn, move the piston while burning, recompute the stage. */
	public void update()
	{
		burn();
		if (isBurning() && (progress += getPistonSpeed()) > 1)
			progress = 0;
		computeEnergyStage();
	}

	protected void computeEnergyStage() {}

	public int maxEnergyReceived() { return 0; }

	public int explosionRange() { return 0; }

	public void delete() {}

	public void writeToNBT(ph data) {}

	public void readFromNBT(ph data) {}

	public void getGUINetworkData(int i, int j) {}
}
