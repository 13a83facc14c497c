package forestry.energy;

/** Stand-in for Forestry's peat-fired (copper) engine: energy, heat, progress, fuel and ash. */
public class EngineCopper
{
	public int maxEnergy;
	public int maxEnergyExtracted;
	public int storedEnergy;
	public int heat;
	public int maxHeat;
	public float progress;
	public int fuelItemId;
	public int burnTime;
	public int ashProduction;
	public int ashForItem;
}
