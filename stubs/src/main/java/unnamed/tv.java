package unnamed;

import java.util.Random;

/**
 * Stand-in for Minecraft 1.2.5's entity (server class tv): world, position (bm, bn, bo), size and
 * box, id, riding, random, data watcher, dropping items, NBT of the position.
 */
public class tv
{
	private static int nextId;

	public ge bi;
	public double bm, bn, bo;
	public float bs, bt;
	public fp bw = fp.b(0, 0, 0, 0, 0, 0);
	public float bG = 0.6F, bH = 1.8F;
	public int bd = nextId++;
	public tv bg;
	public tv ridingEntity;
	public boolean dead;
	protected Random bS = new Random();
	public DataWatcher bY = new DataWatcher();

	public tv(ge world)
	{
		bi = world;
		b();
	}

	protected void b() {}

	public void b(float width, float height)
	{
		bG = width;
		bH = height;
		c(bm, bn, bo, bs, bt);
	}

	public void c(double x, double y, double z, float yaw, float pitch)
	{
		bm = x;
		bn = y;
		bo = z;
		bs = yaw;
		bt = pitch;
		bw = fp.b(x - bG / 2, y, z - bG / 2, x + bG / 2, y + bH, z + bG / 2);
		positionChanged();
	}

	/** Lets a readable twin keep its own position fields equal to bm, bn, bo. */
	protected void positionChanged() {}

	public float f(double x, double y, double z)
	{
		return (float) Math.sqrt((bm - x) * (bm - x) + (bn - y) * (bn - y) + (bo - z) * (bo - z));
	}

	/** This entity rides the other one. */
	public void b(tv mount)
	{
		ridingEntity = mount;
		mount.bg = this;
	}

	public boolean aE() { return !dead; }

	public Random an() { return bS; }

	public EntityItem b(int itemId, int count)
	{
		EntityItem item = new EntityItem(bi, bm, bn, bo, new ItemStack(itemId, count, 0));
		bi.b(item);
		return item;
	}

	public void b(ph tag)
	{
		tag.a("PosX", (float) bm);
		tag.a("PosY", (float) bn);
		tag.a("PosZ", (float) bo);
	}

	public void a(ph tag)
	{
		c(tag.h("PosX"), tag.h("PosY"), tag.h("PosZ"), 0F, 0F);
	}

	/** One tick of the world. */
	public void tick() {}
}
