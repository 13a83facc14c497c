package eloraam.control;

import unnamed.qj;

/**
 * Stand-in for RedPower 2's CPU tile: whether it runs, its cycles per slice, its backplanes (a
 * non-null entry for each memory backplane) and its internal memory.
 */
public class TileCPU extends qj
{
	public boolean running;
	public int sliceCycles;
	public Object[] backplane;
	public byte[] memory;

	public boolean isRunning()
	{
		return running;
	}
}
