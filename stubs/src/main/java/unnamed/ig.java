package unnamed;

/** Stand-in for Minecraft 1.2.5's container slot (server class ig): one slot of an inventory. */
public class ig
{
	public final ni inventory;
	public final int index;
	public final int x;
	public final int y;

	public ig(ni inventory, int index, int x, int y)
	{
		this.inventory = inventory;
		this.index = index;
		this.x = x;
		this.y = y;
	}

	public boolean c() { return b() != null; }

	public kp b() { return inventory.g_(index); }

	public void d(kp stack)
	{
		inventory.a(index, stack);
		d();
	}

	public void d() { inventory.onInventoryChanged(); }

	public boolean a(kp stack) { return true; }
}
