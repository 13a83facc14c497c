package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's item block (server class dd): places its block, one step out from
 * the clicked side, with the metadata a(damage) gives, then calls the block's placement callbacks.
 */
public class dd extends id
{
	public final int placedBlockId;

	public dd(int i)
	{
		super(i);
		placedBlockId = i + 256;
	}

	public boolean a(kp stack, ih player, ge world, int x, int y, int z, int side)
	{
		x += ge.SIDES[side][0];
		y += ge.SIDES[side][1];
		z += ge.SIDES[side][2];
		vz block = vz.m[placedBlockId];
		if (stack.a == 0 || !block.c(world, x, y, z))
			return false;
		world.b(x, y, z, placedBlockId, a(stack.h()));
		block.e(world, x, y, z, side);
		block.a(world, x, y, z, (ne) player);
		stack.a--;
		return true;
	}
}
