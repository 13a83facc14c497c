package unnamed;

import forge.IGuiHandler;
import forge.MinecraftForge;

/**
 * Stand-in for Minecraft 1.2.5's player (server class ih), with Forge's openGui: k the inventory,
 * v the name, M the level, U() the held stack, aY() sneaking; openGui opens the container the
 * mod's GUI handler gives, the player becoming its crafter when it is one.
 */
public class ih extends EntityLivingBase
{
	public ko k;
	public String v;
	public int M;
	public boolean sneaking;
	public ew openContainer;

	public ih(ge world, String name)
	{
		super(world);
		v = name;
		k = new InventoryPlayer(this);
	}

	public kp U() { return k.a[k.c]; }

	public boolean aY() { return sneaking; }

	public boolean d(int x, int y, int z) { return true; }

	/**
	 * Uses the held stack on a block's side as the server does: the block's activation (unless
	 * sneaking), then the item's use; an emptied stack leaves the hand. Forge asks onItemUseFirst
	 * only of items implementing its IUseItemFirst, and no item here does.
	 */
	public boolean useItemOn(ge world, int x, int y, int z, int side)
	{
		kp held = U();
		int block = world.a(x, y, z);
		boolean used = !aY() && block != 0 && vz.m[block].a(world, x, y, z, this)
				|| held != null && held.a().a(held, this, world, x, y, z, side);
		if (held != null && held.a <= 0)
			k.a[k.c] = null;
		return used;
	}

	/** Uses the held stack in the air: what the item gives back is held instead. */
	public void useItem(ge world)
	{
		kp held = U();
		if (held != null)
			held = held.a().a(held, world, this);
		k.a[k.c] = held == null || held.a <= 0 ? null : held;
	}

	public void openGui(BaseMod mod, int id, ge world, int x, int y, int z)
	{
		IGuiHandler handler = MinecraftForge.getGuiHandler(mod);
		Object element = handler == null ? null : handler.getGuiElement(id, this, world, x, y, z);
		if (element instanceof ew)
		{
			openContainer = (ew) element;
			if (this instanceof ff)
				openContainer.a((ff) this);
		}
	}
}
