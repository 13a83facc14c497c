package buildcraft.transport;

import buildcraft.api.IPowerReceptor;
import buildcraft.api.Orientations;
import buildcraft.api.Position;
import buildcraft.api.PowerProvider;

import unnamed.qj;

/**
 * Stand-in for BuildCraft 3.1.5's pipe tile: holds its pipe, updates it each tick, finds its
 * neighbours, and is a power receptor through its pipe when the pipe is one.
 */
public class TileGenericPipe extends qj implements IPowerReceptor
{
	public Pipe pipe;

	public qj getTile(Orientations side)
	{
		Position p = new Position(l, m, n, side);
		p.moveForwards(1);
		return side == Orientations.Unknown ? null : k.b((int) p.x, (int) p.y, (int) p.z);
	}

	public void q_()
	{
		if (pipe != null)
			pipe.updateEntity();
	}

	public void setPowerProvider(PowerProvider provider)
	{
		if (pipe instanceof IPowerReceptor)
			((IPowerReceptor) pipe).setPowerProvider(provider);
	}

	public PowerProvider getPowerProvider()
	{
		return pipe instanceof IPowerReceptor ? ((IPowerReceptor) pipe).getPowerProvider() : null;
	}

	public void doWork()
	{
		if (pipe instanceof IPowerReceptor)
			((IPowerReceptor) pipe).doWork();
	}

	public int powerRequest()
	{
		return pipe instanceof IPowerReceptor ? ((IPowerReceptor) pipe).powerRequest() : 0;
	}
}
