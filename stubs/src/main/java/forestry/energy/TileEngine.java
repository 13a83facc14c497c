package forestry.energy;

import unnamed.qj;

/** Stand-in for Forestry's engine tile: piston stage and speed, and the engine it runs. */
public class TileEngine extends qj
{
	public int stagePiston;
	public float pistonSpeedServer;
	public EngineCopper engine;
}
