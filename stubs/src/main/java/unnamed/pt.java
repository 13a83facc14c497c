package unnamed;

/** Stand-in for Minecraft 1.2.5's double chest (server class pt): two inventories read as one, the first one first. */
public class pt implements ni
{
	public final String name;
	private final ni first;
	private final ni second;

	public pt(String name, ni first, ni second)
	{
		this.name = name;
		this.first = first;
		this.second = second;
	}

	public int c() { return first.c() + second.c(); }

	public kp g_(int slot) { return slot < first.c() ? first.g_(slot) : second.g_(slot - first.c()); }

	public kp a(int slot, int count) { return slot < first.c() ? first.a(slot, count) : second.a(slot - first.c(), count); }

	public void a(int slot, kp stack)
	{
		if (slot < first.c())
			first.a(slot, stack);
		else
			second.a(slot - first.c(), stack);
	}

	public boolean a(ih player) { return true; }
}
