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

	public kp a(kp stack, ge world, ih player) { return onItemRightClick((ItemStack) stack, (World) world, (EntityPlayer) player); }

	public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) { return stack; }
}
