package unnamed;

/** Stand-in: the readable twin of the server's player inventory ko. */
public class InventoryPlayer extends ko implements IInventory
{
	public InventoryPlayer(ih player)
	{
		super(player);
	}

	/**
	 * 36 here; Minecraft's InventoryPlayer adds four armour slots, giving 40.
	 */
	public int getSizeInventory() { return c(); }

	public ItemStack getStackInSlot(int slot) { return (ItemStack) g_(slot); }

	public ItemStack decrStackSize(int slot, int count) { return (ItemStack) a(slot, count); }

	public void setInventorySlotContents(int slot, ItemStack stack) { a(slot, stack); }

	public boolean isUseableByPlayer(EntityPlayer player) { return a(player); }
}
