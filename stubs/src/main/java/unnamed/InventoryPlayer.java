package unnamed;

/** Stand-in: the readable twin of the server's player inventory ko. */
public class InventoryPlayer extends ko
{
	public InventoryPlayer(ih player)
	{
		super(player);
	}
}
