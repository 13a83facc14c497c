package unnamed;

/** Stand-in: the readable twin of the server's container slot ig; ig's check reaches isItemValid. */
public class Slot extends ig
{
	public Slot(IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	public boolean a(kp stack) { return isItemValid((ItemStack) stack); }

	public boolean isItemValid(ItemStack stack) { return true; }
}
