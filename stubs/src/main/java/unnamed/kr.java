package unnamed;

import java.util.HashMap;

/** Stand-in for Minecraft 1.2.5's entity list (server class kr): entity names by class, as registered. */
public class kr
{
	public static final HashMap<Class, String> names = new HashMap<Class, String>();

	public static String b(tv entity)
	{
		return names.get(entity.getClass());
	}
}
