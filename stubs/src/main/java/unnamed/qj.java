package unnamed;

import java.util.HashMap;

/**
 * Stand-in for Minecraft 1.2.5's tile entity (server class qj): world and position, NBT under the
 * name it was registered with, validation, and a tick the world calls.
 */
public class qj
{
	private static final HashMap<String, Class> nameToClass = new HashMap<String, Class>();
	private static final HashMap<Class, String> classToName = new HashMap<Class, String>();

	public ge k;
	public int l;
	public int m;
	public int n;
	private boolean invalid;

	public static void register(Class tileClass, String name)
	{
		nameToClass.put(name, tileClass);
		classToName.put(tileClass, name);
	}

	/** Creates the tile saved under the compound's "id" and loads it; null for an unknown id. */
	public static qj createAndLoad(ph tag)
	{
		try
		{
			qj tile = (qj) nameToClass.get(tag.j("id")).getDeclaredConstructor().newInstance();
			tile.a(tag);
			return tile;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public void setWorldAndPos(ge world, int x, int y, int z)
	{
		k = world;
		l = x;
		m = y;
		n = z;
	}

	public void a(ph tag)
	{
		l = tag.f("x");
		m = tag.f("y");
		n = tag.f("z");
	}

	public void b(ph tag)
	{
		String name = classToName.get(getClass());
		if (name == null)
			throw new RuntimeException(getClass() + " is missing a mapping");
		tag.a("id", name);
		tag.a("x", l);
		tag.a("y", m);
		tag.a("z", n);
	}

	public void q_() {}

	public boolean l() { return invalid; }

	public void j() { invalid = true; }

	public void m() { invalid = false; }

	public lx d() { return null; }
}
