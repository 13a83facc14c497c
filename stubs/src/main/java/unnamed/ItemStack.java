package unnamed;

/** Stand-in: the readable twin of the server's item stack kp; stackSize and itemID follow a and c. */
public class ItemStack extends kp
{
	public int stackSize;
	public int itemID;

	public ItemStack(vz block, int size, int damage)
	{
		this(block.bO, size, damage);
	}

	public ItemStack(id item, int size, int damage)
	{
		this(item.bP, size, damage);
	}

	public ItemStack(int itemId, int size, int damage)
	{
		super(itemId, size, damage);
		stackSize = size;
		this.itemID = itemId;
	}

	public id getItem() { return a(); }

	public int getItemDamage() { return h(); }

	public kp a(int count)
	{
		kp split = super.a(count);
		stackSize = a;
		return split;
	}

	public ItemStack splitStack(int count)
	{
		return (ItemStack) a(count);
	}
}
