package unnamed;

import java.util.HashMap;

/**
 * Stand-in for Minecraft 1.2.5's NBT compound (server class ph): typed values by name and nested
 * compounds. A value read under another type, or a missing one, reads as 0, "", false or empty.
 */
public class ph
{
	public final HashMap<String, Object> map = new HashMap<String, Object>();

	public void a(String key, int value) { map.put(key, value); }
	public void a(String key, float value) { map.put(key, value); }
	public void a(String key, String value) { map.put(key, value); }
	public void a(String key, boolean value) { map.put(key, value); }
	public void a(String key, ph value) { map.put(key, value); }

	public boolean c(String key) { return map.containsKey(key); }
	public int f(String key) { Object o = map.get(key); return o instanceof Integer ? (Integer) o : 0; }
	public float h(String key) { Object o = map.get(key); return o instanceof Float ? (Float) o : 0F; }
	public String j(String key) { Object o = map.get(key); return o instanceof String ? (String) o : ""; }
	public boolean o(String key) { return Boolean.TRUE.equals(map.get(key)); }
	public ph m(String key) { Object o = map.get(key); return o instanceof ph ? (ph) o : new ph(); }
}
