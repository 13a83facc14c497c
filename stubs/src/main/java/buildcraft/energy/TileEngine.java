package buildcraft.energy;

import buildcraft.api.IPowerReceptor;
import buildcraft.api.Orientations;
import buildcraft.api.Position;
import buildcraft.api.PowerFramework;
import buildcraft.api.PowerProvider;

import unnamed.Inventory;
import unnamed.ih;
import unnamed.kp;
import unnamed.ni;
import unnamed.ph;
import unnamed.qj;

/**
 * Stand-in for BuildCraft 3.1.5's engine tile: initialize() on its first tick, then each tick its
 * engine burns and up to maxEnergyExtracted of the engine's MJ goes into the power provider of the
 * receptor it faces (orientation, a side ordinal). One inventory slot; saved with its engine.
 */
public class TileEngine extends qj implements ni
{
	public Engine engine;
	public int orientation;
	public boolean isRedstonePowered;
	private PowerProvider provider = PowerFramework.currentFramework.createPowerProvider();
	private final Inventory items = new Inventory(1);
	private boolean initialized;

	public void initialize() {}

	public PowerProvider getPowerProvider()
	{
		return provider;
	}

	public void q_()
	{
		if (!initialized)
		{
			initialized = true;
			initialize();
		}
		if (engine == null)
			return;
		engine.update();
		qj facing = tileAt(Orientations.values()[orientation]);
		if (facing instanceof IPowerReceptor && ((IPowerReceptor) facing).getPowerProvider() != null && engine.energy > 0)
		{
			float sent = ((IPowerReceptor) facing).getPowerProvider().receiveEnergy(Math.min(engine.energy, engine.maxEnergyExtracted), Orientations.values()[orientation].reverse());
			engine.energy -= (int) Math.ceil(sent);
		}
	}

	/** Turns to the next side, in side order, that has a power receptor; stays when none has. */
	public void switchOrientation()
	{
		for (int i = 1; i <= 6; i++)
		{
			Orientations side = Orientations.values()[(orientation + i) % 6];
			if (tileAt(side) instanceof IPowerReceptor)
			{
				orientation = side.ordinal();
				if (engine != null)
					engine.orientation = side;
				return;
			}
		}
	}

	public void checkRedstonePower()
	{
		isRedstonePowered = k.x(l, m, n);
	}

	private qj tileAt(Orientations side)
	{
		Position p = new Position(l, m, n, side);
		p.moveForwards(1);
		return side == Orientations.Unknown ? null : k.b((int) p.x, (int) p.y, (int) p.z);
	}

	public void j()
	{
		if (engine != null)
			engine.delete();
		super.j();
	}

	public void a(ph tag)
	{
		super.a(tag);
		orientation = tag.f("orientation");
		items.a(0, kp.a(tag.m("itemInInventory")));
		if (engine != null)
			engine.readFromNBT(tag);
	}

	public void b(ph tag)
	{
		super.b(tag);
		tag.a("orientation", orientation);
		if (items.g_(0) != null)
			tag.a("itemInInventory", items.g_(0).b(new ph()));
		if (engine != null)
			engine.writeToNBT(tag);
	}

	public int c() { return 1; }

	public kp g_(int slot) { return items.g_(slot); }

	public kp a(int slot, int count) { return items.a(slot, count); }

	public void a(int slot, kp stack) { items.a(slot, stack); }

	public boolean a(ih player) { return k.b(l, m, n) == this; }
}
