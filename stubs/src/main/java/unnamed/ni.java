package unnamed;

/** Stand-in for Minecraft 1.2.5's inventory (server interface ni): size, get, split, set, use check, change notice. */
public interface ni
{
	int c();

	kp g_(int slot);

	kp a(int slot, int count);

	void a(int slot, kp stack);

	boolean a(ih player);

	/** Told by a slot whose stack changed. */
	default void onInventoryChanged() {}
}
