package unnamed;

/**
 * Stand-in: the readable twin of the server's item block dd; the placed metadata and the name by
 * stack the host asks by their short names come from the readable ones.
 */
public class ItemBlock extends dd
{
	public ItemBlock(int i)
	{
		super(i);
	}

	public ItemBlock setHasSubtypes(boolean subtypes)
	{
		a(subtypes);
		return this;
	}

	public ItemBlock setMaxDamage(int maxDamage)
	{
		f(maxDamage);
		return this;
	}

	public int a(int damage) { return getPlacedBlockMetadata(damage); }

	public int getPlacedBlockMetadata(int damage) { return 0; }

	public String a(kp stack) { return getItemName((ItemStack) stack); }

	public String getItemName(ItemStack stack) { return b(); }
}
