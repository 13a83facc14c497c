package buildcraft.energy;

/**
 * Stand-in for BuildCraft 3.1.5's combustion engine: heat and its limit, cooling, the liquid fuel
 * and the coolant it holds (by liquid block id) with their limits, and the burn time left; the
 * values are whatever they are set to. It does not burn here.
 */
public class EngineIron extends Engine
{
	public int heat, MAX_HEAT, penatlyCooling;
	public int liquidQty, MAX_LIQUID, liquidId;
	public int coolantQty, COOLANT_THRESHOLD, coolantId;
	public int burnTime;

	public EngineIron(TileEngine tile)
	{
		super(tile);
	}

	public String getTextureFile() { return null; }

	public float getPistonSpeed() { return 0F; }

	public boolean isBurning() { return false; }

	public void burn() {}
}
