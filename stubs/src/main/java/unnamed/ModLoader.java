package unnamed;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.logging.Logger;

/**
 * Stand-in for ModLoader on the server: finds every mod_* class of package unnamed on the class
 * path, calls load() on each and then modsLoaded() on each, and keeps what each registers.
 */
public final class ModLoader
{
	private static final Logger logger = Logger.getLogger("ModLoader");
	public static final List<BaseMod> mods = new ArrayList<BaseMod>();
	/** What each mod registered, in order, as printable lines. */
	public static final LinkedHashMap<BaseMod, List<String>> registered = new LinkedHashMap<BaseMod, List<String>>();
	public static final List<Recipe> recipes = new ArrayList<Recipe>();
	public static final List<Object[]> spawns = new ArrayList<Object[]>();
	public static final HashMap<String, BaseMod> channels = new HashMap<String, BaseMod>();
	private static BaseMod current;

	/** A recipe as given: its result, its pattern and ingredients, and whether it is shapeless. */
	public static class Recipe
	{
		public final kp result;
		public final Object[] ingredients;
		public final boolean shapeless;

		Recipe(kp result, Object[] ingredients, boolean shapeless)
		{
			this.result = result;
			this.ingredients = ingredients;
			this.shapeless = shapeless;
		}
	}

	public static Logger getLogger() { return logger; }

	/** Loads every mod once: all load() first, then all modsLoaded(). */
	public static void loadMods() throws Exception
	{
		if (!mods.isEmpty())
			return;
		List<String> names = new ArrayList<String>();
		for (Enumeration<URL> e = ModLoader.class.getClassLoader().getResources("unnamed"); e.hasMoreElements();)
		{
			URL url = e.nextElement();
			if ("jar".equals(url.getProtocol()))
			{
				for (Enumeration<JarEntry> j = ((JarURLConnection) url.openConnection()).getJarFile().entries(); j.hasMoreElements();)
				{
					String name = j.nextElement().getName();
					if (name.matches("unnamed/mod_[^/$]*\\.class"))
						names.add(name.substring(8, name.length() - 6));
				}
			}
			else
				for (String name : new File(url.toURI()).list())
					if (name.matches("mod_[^$]*\\.class"))
						names.add(name.substring(0, name.length() - 6));
		}
		Collections.sort(names);
		// The vanilla blocks and items exist before any mod loads.
		Class.forName("unnamed.vz");
		Class.forName("unnamed.id");
		for (String name : names)
			mods.add((BaseMod) Class.forName("unnamed." + name).getDeclaredConstructor().newInstance());
		for (BaseMod mod : mods)
		{
			current = mod;
			registered.put(mod, new ArrayList<String>());
			mod.load();
		}
		for (BaseMod mod : mods)
		{
			current = mod;
			mod.modsLoaded();
		}
		current = null;
	}

	public static void note(String line)
	{
		if (current != null)
			registered.get(current).add(line);
	}

	public static boolean isModLoaded(String name)
	{
		for (BaseMod mod : mods)
			if (mod.getClass().getSimpleName().equals(name))
				return true;
		return false;
	}

	public static void registerBlock(vz block)
	{
		registerBlock(block, dd.class);
	}

	/** Registers the block with an item block of the given class at the block's id. */
	public static void registerBlock(vz block, Class itemClass)
	{
		try
		{
			itemClass.getDeclaredConstructor(int.class).newInstance(block.bO - 256);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		note("block " + block.bO + " " + block.getBlockName() + " (" + block.getClass().getSimpleName() + ")");
	}

	public static void registerTileEntity(Class tileClass, String name)
	{
		qj.register(tileClass, name);
		note("tile entity " + name + " (" + tileClass.getSimpleName() + ")");
	}

	public static void registerEntityID(Class entityClass, String name, int id)
	{
		kr.names.put(entityClass, name);
		note("entity " + id + " " + name);
	}

	public static void addSpawn(Class entityClass, int weight, int min, int max, mu kind)
	{
		spawns.add(new Object[] { entityClass, weight, min, max, kind });
		note("spawn " + entityClass.getSimpleName() + " weight " + weight);
	}

	public static void addRecipe(kp result, Object[] ingredients)
	{
		recipes.add(new Recipe(result, ingredients, false));
		note("recipe " + result);
	}

	public static void addShapelessRecipe(kp result, Object[] ingredients)
	{
		recipes.add(new Recipe(result, ingredients, true));
		note("shapeless recipe " + result);
	}

	public static void registerPacketChannel(BaseMod mod, String channel)
	{
		channels.put(channel, mod);
		note("packet channel " + channel);
	}

	/** A client's payload packet goes to the mod that registered its channel. */
	public static void receivePacket(ih source, gl packet)
	{
		BaseMod mod = channels.get(packet.a);
		if (mod != null)
			mod.onPacket250Received(source, packet);
	}

	/** A client logged in: every mod is told. */
	public static void clientLogin(ih player)
	{
		for (BaseMod mod : mods)
			mod.onClientLogin(player);
	}

	/** The inventory of the tile at the position comes out as item entities. */
	public static void genericContainerRemoval(ge world, int x, int y, int z)
	{
		qj tile = world.b(x, y, z);
		if (!(tile instanceof ni))
			return;
		ni inventory = (ni) tile;
		for (int i = 0; i < inventory.c(); i++)
		{
			kp stack = inventory.g_(i);
			if (stack != null)
			{
				world.b(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, (ItemStack) stack.j()));
				inventory.a(i, null);
			}
		}
	}
}
