/*
 * Holds block instances by id in a static array that the constructor fills, with a few vanilla
 * blocks, unit bounds and mostly empty world callbacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Stand-in for Minecraft 1.2.5's block (server class vz), with Forge's additions: the blocks
 * array, the vanilla blocks the mods name, bounds, and the callbacks the world calls.
 */
public class vz
{
	public static final vz[] m = new vz[256];
	public static final vz stone = new vz(1, na.m);
	public static final vz u = new vz(2, na.m);
	public static final vz dirt = new vz(3, na.m);
	public static final vz x = new vz(5, na.m);
	public static final vz y = new it(6);
	public static final vz D = new vz(11, na.a);
	public static final vz log = new vz(17, na.m);
	public static final vz leaves = new vz(18, na.m);
	public static final vz X = new vz(31, na.a);
	public static final vz yellowFlower = new vz(37, na.a);
	public static final vz redRose = new vz(38, na.a);
	public static final vz af = new ur(39);
	public static final vz ag = new ur(40);
	public static final vz chest = new sz(54, na.m)
	{
		public qj a_() { return new lh(); }
	};
	public static final vz az = new os(59);
	public static final vz hugeMushroom = new vz(99, na.m);
	public static final vz bs = new pq(104);
	public static final vz bt = new pq(105);

	public final int bO;
	public int bN;
	public double bV, bW, bX, bY, bZ, ca;
	public final na material;
	private String name;

	public vz(int id, na material)
	{
		bO = id;
		this.material = material;
		// A second block with the same id silently replaces the first here, whereas Minecraft's
		// constructor throws when the slot is taken.
		m[id] = this;
		a(0F, 0F, 0F, 1F, 1F, 1F);
	}

	/**
	 * Hardness is ignored here, unlike Minecraft, which stores it.
	 */
	public vz c(float hardness) { return this; }

	public vz a(String blockName)
	{
		name = "tile." + blockName;
		return this;
	}

	public vz s() { return this; }

	public vz j() { return this; }

	public String getBlockName() { return name; }

	public boolean canProvidePower() { return false; }

	public void a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
		bV = minX; bW = minY; bX = minZ; bY = maxX; bZ = maxY; ca = maxZ;
	}

	public boolean a() { return true; }

	public boolean b() { return true; }

	public int c() { return 0; }

	protected int c(int metadata) { return 0; }

	public int a(int side, int metadata) { return bN; }

	public int a(int metadata, Random random, int fortune) { return bO; }

	public boolean a(ge world, int x, int y, int z, ih player) { return false; }

	public void b(ge world, int x, int y, int z, ih player) {}

	public void a(ge world, int x, int y, int z, int neighbourId) {}

	public void a(ge world, int x, int y, int z, Random random) {}

	public void d(ge world, int x, int y, int z) {}

	public void e(ge world, int x, int y, int z, int side) {}

	public void a(ge world, int x, int y, int z, ne placer) {}

	public boolean c(ge world, int x, int y, int z)
	{
		int id = world.a(x, y, z);
		return id == 0 || !m[id].material.a();
	}

	public void a(zy access, int x, int y, int z) {}

	public fp e(ge world, int x, int y, int z)
	{
		return fp.b(x + bV, y + bW, z + bX, x + bY, y + bZ, z + ca);
	}

	public void addCreativeItems(ArrayList itemList)
	{
		itemList.add(new kp(this, 1, 0));
	}

	public ArrayList getBlockDropped(ge world, int x, int y, int z, int metadata, int fortune)
	{
		ArrayList drops = new ArrayList();
		int id = a(metadata, world.r, fortune);
		if (id > 0)
			drops.add(new ItemStack(id, 1, c(metadata)));
		return drops;
	}

	/** Spawns what getBlockDropped gives as item entities at the block. */
	public void dropBlockAsItem(ge world, int x, int y, int z, int metadata, int fortune)
	{
		for (Object stack : getBlockDropped(world, x, y, z, metadata, fortune))
			world.b(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, (ItemStack) stack));
	}
}
