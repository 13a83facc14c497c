package forge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseMod;
import unnamed.ModLoader;

/** Stand-in for Forge's registry: GUI handlers by mod, bonemeal handlers; this is never the client. */
public class MinecraftForge
{
	private static final HashMap<BaseMod, IGuiHandler> guiHandlers = new HashMap<BaseMod, IGuiHandler>();
	static final List<IBonemealHandler> bonemealHandlers = new ArrayList<IBonemealHandler>();

	public static void setGuiHandler(BaseMod mod, IGuiHandler handler)
	{
		// Also records the handler through ModLoader.note, which Forge's own setGuiHandler does
		// not do.
		guiHandlers.put(mod, handler);
		ModLoader.note("GUI handler " + handler.getClass().getSimpleName());
	}

	public static IGuiHandler getGuiHandler(BaseMod mod)
	{
		return guiHandlers.get(mod);
	}

	public static void registerBonemealHandler(IBonemealHandler handler)
	{
		bonemealHandlers.add(handler);
	}

	public static boolean isClient() { return false; }
}
