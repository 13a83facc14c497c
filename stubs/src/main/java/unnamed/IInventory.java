package unnamed;

/** Stand-in: the readable twin of the server's inventory ni; ni's methods reach the readable ones. */
public interface IInventory extends ni
{
	int getSizeInventory();

	ItemStack getStackInSlot(int slot);

	ItemStack decrStackSize(int slot, int count);

	void setInventorySlotContents(int slot, ItemStack stack);

	boolean isUseableByPlayer(EntityPlayer player);

	default int c() { return getSizeInventory(); }

	default kp g_(int slot) { return getStackInSlot(slot); }

	default kp a(int slot, int count) { return decrStackSize(slot, count); }

	default void a(int slot, kp stack) { setInventorySlotContents(slot, (ItemStack) stack); }

	default boolean a(ih player) { return isUseableByPlayer((EntityPlayer) player); }
}
