package unnamed;

/** Stand-in for Minecraft 1.2.5's chest tile (server class lh): 27 slots, saved with its tile. */
public class lh extends qj implements ni
{
	public final Inventory items = new Inventory(27);

	public int c() { return items.c(); }

	public kp g_(int slot) { return items.g_(slot); }

	public kp a(int slot, int count) { return items.a(slot, count); }

	public void a(int slot, kp stack) { items.a(slot, stack); }

	public boolean a(ih player) { return true; }
}
