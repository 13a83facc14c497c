package buildcraft.transport;

import java.util.HashMap;

import unnamed.ModLoader;
import unnamed.na;
import unnamed.qj;
import unnamed.sz;

/**
 * Stand-in for BuildCraft 3.1.5's pipe block: its tiles are pipe tiles; registerPipe makes a pipe
 * item for a pipe class, and createPipe the pipe of an item's class.
 */
public class BlockGenericPipe extends sz
{
	private static final HashMap<Integer, Class> pipes = new HashMap<Integer, Class>();

	public BlockGenericPipe(int id)
	{
		super(id, na.f);
	}

	public qj a_()
	{
		return new TileGenericPipe();
	}

	public static ItemPipe registerPipe(int key, Class pipe)
	{
		ItemPipe item = new ItemPipe(key);
		pipes.put(item.bP, pipe);
		ModLoader.note("pipe item " + item.bP + " (" + pipe.getSimpleName() + ")");
		return item;
	}

	public static Pipe createPipe(int itemId)
	{
		try
		{
			return (Pipe) pipes.get(itemId).getConstructor(int.class).newInstance(itemId);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
