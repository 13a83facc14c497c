package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for Minecraft 1.2.5's server player (server class gi): a its net handler, which keeps
 * the packets sent to this player; as a crafter it keeps the progress bar values it is told.
 */
public class gi extends EntityPlayer implements ff
{
	public final NetHandler a = new NetHandler();
	public final HashMap<Integer, Integer> progressBars = new HashMap<Integer, Integer>();

	public gi(ge world, String name)
	{
		super(world, name);
	}

	public void a(ew container, int bar, int value)
	{
		progressBars.put(bar, value);
	}

	/** The player's connection: b(packet) sends it, here kept in sent. */
	public static class NetHandler
	{
		public final List<lx> sent = new ArrayList<lx>();

		public void b(lx packet)
		{
			sent.add(packet);
		}
	}
}
