package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: the readable twin of the server's player ih. */
public class EntityPlayer extends ih
{
	public String username;
	public InventoryPlayer inventory;

	public EntityPlayer(ge world, String name)
	{
		super(world, name);
		username = name;
		inventory = (InventoryPlayer) k;
	}

	public final List<String> chat = new ArrayList<String>();

	public ItemStack getCurrentEquippedItem() { return (ItemStack) U(); }

	/**
	 * Only stores the message in chat, whereas the server's player sends it to that player's
	 * client.
	 */
	public void addChatMessage(String message) { chat.add(message); }
}
