package unnamed;

/**
 * Stand-in: the readable twin of the server's item id; itemsList is id's one items array, and the
 * use and name callbacks the host calls by their short names reach the readable ones.
 */
public class Item extends id
{
	public static final id[] itemsList = d;
	public int maxStackSize;

	public Item(int i)
	{
		super(i);
		maxStackSize = bQ;
	}

	public int maxStack() { return maxStackSize; }

	public Item setHasSubtypes(boolean subtypes)
	{
		a(subtypes);
		return this;
	}

	public Item setMaxDamage(int maxDamage)
	{
		f(maxDamage);
		return this;
	}

	public Item setIconIndex(int icon)
	{
		d(icon);
		return this;
	}

	public String a(kp stack) { return getItemName((ItemStack) stack); }

	public String getItemName(ItemStack stack) { return b(); }

	public boolean onItemUseFirst(kp stack, ih player, ge world, int x, int y, int z, int side)
	{
		return onItemUseFirst((ItemStack) stack, (EntityPlayer) player, (World) world, x, y, z, side);
	}

	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side) { return false; }

	public kp a(kp stack, ge world, ih player) { return onItemRightClick((ItemStack) stack, (World) world, (EntityPlayer) player); }

	public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) { return stack; }
}
