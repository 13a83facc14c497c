package buildcraft.transport;

import buildcraft.api.IPowerReceptor;
import buildcraft.api.Orientations;
import buildcraft.core.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.qj;

/**
 * Stand-in for BuildCraft 3.1.5's power transport: MJ received on a side waits for the pipe's next
 * tick, which shares it out evenly to the connected pipes and power receptors on the other sides;
 * displayPower holds what left on each side that tick. With nowhere to go it is kept.
 */
public class PipeTransportPower
{
	public TileGenericPipe container;
	public double[] displayPower = new double[6];
	private final double[] received = new double[6];

	public void receiveEnergy(Orientations from, double amount)
	{
		received[from.ordinal()] += amount;
	}

	public void updateEntity()
	{
		Arrays.fill(displayPower, 0);
		double total = 0;
		List<Orientations> out = new ArrayList<Orientations>();
		for (Orientations side : Arrays.asList(Orientations.values()).subList(0, 6))
		{
			total += received[side.ordinal()];
			qj tile = container.getTile(side);
			if (received[side.ordinal()] == 0 && Utils.checkPipesConnections(container, tile)
					&& (tile instanceof TileGenericPipe || ((IPowerReceptor) tile).getPowerProvider() != null))
				out.add(side);
		}
		if (total == 0 || out.isEmpty())
			return;
		Arrays.fill(received, 0);
		for (Orientations side : out)
		{
			qj tile = container.getTile(side);
			if (tile instanceof TileGenericPipe)
				((TileGenericPipe) tile).pipe.transport.receiveEnergy(side.reverse(), total / out.size());
			else
				((IPowerReceptor) tile).getPowerProvider().receiveEnergy((float) (total / out.size()), side.reverse());
			displayPower[side.ordinal()] = total / out.size();
		}
	}
}
