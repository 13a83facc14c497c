package buildcraft.api;

import java.util.HashMap;

/** Stand-in for BuildCraft 3.1.5's API class: the combustion engine's fuels by liquid block id. */
public class BuildCraftAPI
{
	public static HashMap<Integer, IronEngineFuel> ironEngineFuel = new HashMap<Integer, IronEngineFuel>();
}
