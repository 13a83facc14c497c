package ic2.api;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.ge;
import unnamed.qj;

/**
 * Stand-in for IndustrialCraft 2 v1.97's energy net of a world: the tiles added to it, and EU sent
 * from a source to the adjacent sinks in it that accept from that side and demand energy.
 */
public class EnergyNet
{
	private static final WeakHashMap<ge, EnergyNet> nets = new WeakHashMap<ge, EnergyNet>();
	public final Set<qj> tiles = new HashSet<qj>();
	private final ge world;

	private EnergyNet(ge world)
	{
		this.world = world;
	}

	public static EnergyNet getForWorld(ge world)
	{
		return nets.computeIfAbsent(world, EnergyNet::new);
	}

	public void addTileEntity(qj tile)
	{
		tiles.add(tile);
	}

	public void removeTileEntity(qj tile)
	{
		tiles.remove(tile);
	}

	/** Offers the amount to each adjacent sink in turn, in side order; returns what none took. */
	public int emitEnergyFrom(IEnergySource source, int amount)
	{
		qj from = (qj) source;
		if (!tiles.contains(from))
			return amount;
		for (Direction d : Direction.values())
		{
			qj tile = world.b(from.l + d.dx, from.m + d.dy, from.n + d.dz);
			if (amount > 0 && tile instanceof IEnergySink && tiles.contains(tile) && source.emitsEnergyTo(tile, d)
					&& ((IEnergySink) tile).acceptsEnergyFrom(from, d.getInverse()) && ((IEnergySink) tile).demandsEnergy())
				amount = ((IEnergySink) tile).injectEnergy(d.getInverse(), amount);
		}
		return amount;
	}
}
