package unnamed;

/** Stand-in helper for the host's plain inventories (chests, the player's): a fixed array of slots. */
public class Inventory implements ni
{
	public final kp[] a;

	public Inventory(int size)
	{
		a = new kp[size];
	}

	public int c() { return a.length; }

	public kp g_(int slot) { return a[slot]; }

	public kp a(int slot, int count)
	{
		if (a[slot] == null)
			return null;
		kp split = a[slot].a(Math.min(count, a[slot].a));
		if (a[slot].a <= 0)
			a[slot] = null;
		return split;
	}

	public void a(int slot, kp stack) { a[slot] = stack; }

	public boolean a(ih player) { return true; }
}
