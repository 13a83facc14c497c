package unnamed;

import java.util.HashMap;

/** Stand-in for Minecraft 1.2.5's entity data watcher: values by index. */
public class DataWatcher extends HashMap<Integer, Object>
{
	public void a(int index, Object value)
	{
		put(index, value);
	}
}
