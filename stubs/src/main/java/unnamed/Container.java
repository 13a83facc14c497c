package unnamed;

/** Stand-in: the readable twin of the server's container ew; ew's use check and shift-click reach the readable ones. */
public abstract class Container extends ew
{
	public Slot addSlot(Slot slot)
	{
		a(slot);
		return slot;
	}

	public boolean b(ih player) { return canInteractWith((EntityPlayer) player); }

	public abstract boolean canInteractWith(EntityPlayer player);

	public kp a(int slot) { return transferStackInSlot(slot); }

	public ItemStack transferStackInSlot(int slot) { return null; }
}
