package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Stand-in: the readable twin of the server's container block sz. blockID and minX..maxZ follow
 * bO and the bounds; the callbacks the host calls by their short names (activation, neighbour
 * change, tick, placement by an entity, removal, drops, opacity) reach the readable ones.
 */
public abstract class BlockContainer extends sz
{
	public final int blockID;
	public double minX, minY, minZ, maxX, maxY, maxZ;

	public BlockContainer(int id, na material)
	{
		super(id, material);
		blockID = id;
	}

	public abstract TileEntity getBlockEntity();

	public qj a_() { return getBlockEntity(); }

	public BlockContainer setHardness(float hardness)
	{
		c(hardness);
		return this;
	}

	public BlockContainer setResistance(float resistance) { return this; }

	public BlockContainer setUnlocalizedName(String blockName)
	{
		a(blockName);
		return this;
	}

	/** Nothing more to set up on the server. */
	public void initDefaults() {}

	public void setBlockBounds(float x0, float y0, float z0, float x1, float y1, float z1) { a(x0, y0, z0, x1, y1, z1); }

	public void a(float x0, float y0, float z0, float x1, float y1, float z1)
	{
		super.a(x0, y0, z0, x1, y1, z1);
		minX = bV; minY = bW; minZ = bX; maxX = bY; maxY = bZ; maxZ = ca;
	}

	public boolean a() { return isOpaqueCube(); }

	public boolean isOpaqueCube() { return true; }

	public boolean a(ge world, int x, int y, int z, ih player) { return onBlockActivated((World) world, x, y, z, (EntityPlayer) player); }

	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player) { return false; }

	public void a(ge world, int x, int y, int z, int neighbourId) { onNeighborBlockChange((World) world, x, y, z, neighbourId); }

	public void onNeighborBlockChange(World world, int x, int y, int z, int neighbourId) {}

	public void a(ge world, int x, int y, int z, Random random) { updateTick((World) world, x, y, z, random); }

	public void updateTick(World world, int x, int y, int z, Random random) {}

	public void a(ge world, int x, int y, int z, ne placer)
	{
		onBlockPlacedBy((World) world, x, y, z, placer instanceof EntityLivingBase ? (EntityLivingBase) placer : null);
	}

	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase placer) {}

	public void d(ge world, int x, int y, int z) { onBlockRemoval((World) world, x, y, z); }

	/** Removes the tile. */
	public void onBlockRemoval(World world, int x, int y, int z) { super.d(world, x, y, z); }

	public ArrayList getBlockDropped(ge world, int x, int y, int z, int metadata, int fortune)
	{
		return getBlockDropped((World) world, x, y, z, metadata, fortune);
	}

	public ArrayList getBlockDropped(World world, int x, int y, int z, int metadata, int fortune)
	{
		return super.getBlockDropped(world, x, y, z, metadata, fortune);
	}
}
