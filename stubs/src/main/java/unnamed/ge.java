package unnamed;

import forge.DimensionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for Minecraft 1.2.5's server world (server class ge): block id, metadata and tile per
 * position, entities and players (d), redstone power, weather, time, biomes, explosions, scheduled
 * block updates and a tick that updates every tile and entity. A new world is dimension 0.
 */
public class ge implements zy
{
	/** One step to each neighbour, in block side order (0 bottom, 1 top, 2 to 5 the z and x sides). */
	public static final int[][] SIDES = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };

	public boolean F;
	public Random r = new Random();
	public List d = new ArrayList();
	public final List<tv> entities = new ArrayList<tv>();
	public long time;
	public boolean raining, thundering;
	public final WorldInfo info = new WorldInfo();
	private final HashMap<Long, Integer> ids = new HashMap<Long, Integer>();
	private final HashMap<Long, Integer> metadata = new HashMap<Long, Integer>();
	private final HashMap<Long, qj> tiles = new HashMap<Long, qj>();
	private final HashSet<Long> powered = new HashSet<Long>();
	private final HashMap<Long, Biome> biomes = new HashMap<Long, Biome>();
	private final List<int[]> scheduled = new ArrayList<int[]>();

	public ge()
	{
		DimensionManager.setWorld(0, this);
	}

	private static long key(int x, int y, int z)
	{
		return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
	}

	public int a(int x, int y, int z)
	{
		Integer id = ids.get(key(x, y, z));
		return id == null ? 0 : id;
	}

	public int c(int x, int y, int z)
	{
		Integer meta = metadata.get(key(x, y, z));
		return meta == null ? 0 : meta;
	}

	public qj b(int x, int y, int z)
	{
		return tiles.get(key(x, y, z));
	}

	public boolean i(int x, int y, int z)
	{
		return y >= 0 && y < 128;
	}

	public na d(int x, int y, int z)
	{
		int id = a(x, y, z);
		return id == 0 ? na.a : vz.m[id].material;
	}

	public boolean e(int x, int y, int z)
	{
		int id = a(x, y, z);
		return id != 0 && vz.m[id].material.a() && vz.m[id].a();
	}

	/**
	 * Sets block and metadata: the old block's removal callback runs first (its tile is still
	 * there), a container block gets its tile from getBlockEntity(metadata), and the six
	 * neighbours are told.
	 */
	public boolean b(int x, int y, int z, int id, int meta)
	{
		if (!i(x, y, z))
			return false;
		int old = a(x, y, z);
		if (old != 0)
			vz.m[old].d(this, x, y, z);
		long k = key(x, y, z);
		if (id == 0)
		{
			ids.remove(k);
			metadata.remove(k);
		}
		else
		{
			ids.put(k, id);
			metadata.put(k, meta);
			if (vz.m[id] instanceof sz)
				setTile(x, y, z, ((sz) vz.m[id]).getBlockEntity(meta));
		}
		for (int[] s : SIDES)
		{
			int n = a(x + s[0], y + s[1], z + s[2]);
			if (n != 0)
				vz.m[n].a(this, x + s[0], y + s[1], z + s[2], id);
		}
		return true;
	}

	/** Changes only the metadata. */
	public void setMetadata(int x, int y, int z, int meta)
	{
		metadata.put(key(x, y, z), meta);
	}

	public void setTile(int x, int y, int z, qj tile)
	{
		if (tile == null)
			return;
		removeTile(x, y, z);
		tile.setWorldAndPos(this, x, y, z);
		tile.m();
		tiles.put(key(x, y, z), tile);
	}

	public void removeTile(int x, int y, int z)
	{
		qj tile = tiles.remove(key(x, y, z));
		if (tile != null)
			tile.j();
	}

	public void setPower(int x, int y, int z, boolean on)
	{
		if (on)
			powered.add(key(x, y, z));
		else
			powered.remove(key(x, y, z));
		int id = a(x, y, z);
		if (id != 0)
			vz.m[id].a(this, x, y, z, 0);
	}

	public boolean x(int x, int y, int z)
	{
		return powered.contains(key(x, y, z));
	}

	/** An explosion: every block within the radius is removed. */
	public void a(tv source, double x, double y, double z, float radius)
	{
		int r = (int) Math.ceil(radius);
		for (int dx = -r; dx <= r; dx++)
			for (int dy = -r; dy <= r; dy++)
				for (int dz = -r; dz <= r; dz++)
					if (dx * dx + dy * dy + dz * dz <= radius * radius && a(kb.b(x) + dx, kb.b(y) + dy, kb.b(z) + dz) != 0)
						b(kb.b(x) + dx, kb.b(y) + dy, kb.b(z) + dz, 0, 0);
	}

	public boolean b(tv entity)
	{
		entity.bi = this;
		entities.add(entity);
		if (entity instanceof ih)
			d.add(entity);
		return true;
	}

	public List a(Class type, fp box)
	{
		List found = new ArrayList();
		for (tv entity : entities)
			if (type.isInstance(entity) && !entity.dead && entity.bw.intersects(box))
				found.add(entity);
		return found;
	}

	public int a(Class type)
	{
		int count = 0;
		for (tv entity : entities)
			if (type.isInstance(entity) && !entity.dead)
				count++;
		return count;
	}

	public void a(String particle, double x, double y, double z, double mx, double my, double mz) {}

	public void a(tv entity, String sound, float volume, float pitch) {}

	public ChunkProvider q()
	{
		return new ChunkProvider();
	}

	public Chunk d(int chunkX, int chunkZ)
	{
		return new Chunk(this, chunkX, chunkZ);
	}

	public WorldInfo s() { return info; }

	public boolean e() { return time % 24000 < 12000; }

	public boolean x() { return raining; }

	public boolean w() { return thundering; }

	public float d(float partialTick) { return raining ? 1F : 0F; }

	/** The y above the highest block of the column. */
	public int e(int x, int z)
	{
		for (int y = 127; y >= 0; y--)
			if (a(x, y, z) != 0)
				return y + 1;
		return 0;
	}

	/** Sky light: 15 by day and 4 by night under open sky, 0 under a block above. */
	public int n(int x, int y, int z)
	{
		return y < e(x, z) - 1 ? 0 : e() ? 15 : 4;
	}

	public Biome a(int x, int z)
	{
		Biome biome = biomes.get(key(x, 0, z));
		return biome == null ? Biome.plains : biome;
	}

	public void setBiome(int x, int z, Biome biome)
	{
		biomes.put(key(x, 0, z), biome);
	}

	public void scheduleUpdate(int x, int y, int z, int id, int delay)
	{
		scheduled.add(new int[] { x, y, z, id, (int) time + delay });
	}

	/** One tick: due block updates, every valid tile and living entity, then each player's open container. */
	public void tick()
	{
		time++;
		for (int[] u : new ArrayList<int[]>(scheduled))
			if (u[4] <= time)
			{
				scheduled.remove(u);
				if (a(u[0], u[1], u[2]) == u[3])
					vz.m[u[3]].a(this, u[0], u[1], u[2], r);
			}
		for (qj tile : new ArrayList<qj>(tiles.values()))
			if (!tile.l())
				tile.q_();
		for (tv entity : new ArrayList<tv>(entities))
			if (!entity.dead)
				entity.tick();
		entities.removeIf(e -> e.dead);
		d.removeIf(e -> ((tv) e).dead);
		for (Object player : d)
			if (((ih) player).openContainer != null)
				((ih) player).openContainer.a();
	}

	/** The world's chunk provider: every chunk exists. */
	public static class ChunkProvider
	{
		public boolean a(int chunkX, int chunkZ) { return true; }
	}

	/** A 16 by 16 column of the world: a(type, box, list) adds its entities of that type in the box. */
	public static class Chunk
	{
		private final ge world;
		private final int x, z;

		Chunk(ge world, int x, int z)
		{
			this.world = world;
			this.x = x;
			this.z = z;
		}

		public void a(Class type, fp box, List out)
		{
			for (Object o : world.a(type, box))
				if (kb.b(((tv) o).bm / 16) == x && kb.b(((tv) o).bo / 16) == z)
					out.add(o);
		}
	}

	/** p() the world type. */
	public static class WorldInfo
	{
		public ej type = ej.b;

		public ej p() { return type; }
	}
}
