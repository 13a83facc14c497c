package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's player inventory (server class ko): 36 slots, 0 to 8 the hotbar,
 * c the held slot, cursor the stack the player moves in an open container.
 */
public class ko extends Inventory
{
	public int c;
	public kp cursor;
	public ih player;

	public ko(ih player)
	{
		super(36);
		this.player = player;
	}
}
