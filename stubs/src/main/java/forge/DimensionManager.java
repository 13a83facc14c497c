package forge;

import java.util.TreeMap;

import unnamed.ge;

/** Stand-in for Forge's dimension manager: the loaded worlds by dimension. */
public class DimensionManager
{
	private static final TreeMap<Integer, ge> worlds = new TreeMap<Integer, ge>();

	public static void setWorld(int dimension, ge world)
	{
		worlds.put(dimension, world);
	}

	public static ge[] getWorlds()
	{
		return worlds.values().toArray(new ge[0]);
	}
}
