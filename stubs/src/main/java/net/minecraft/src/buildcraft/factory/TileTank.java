package net.minecraft.src.buildcraft.factory;

import unnamed.qj;

/** Stand-in for BuildCraft 3.1.5's tank tile: the liquid stored, its id, and the capacity it is given. */
public class TileTank extends qj
{
	public int stored;
	public int liquidId;
	public int capacity;

	public int getTankCapacity()
	{
		return capacity;
	}
}
