package unnamed;

/** Stand-in: the readable twin of the server's tile entity qj; worldObj and xCoord..zCoord follow k, l, m, n (set or loaded). */
public class TileEntity extends qj
{
	public World worldObj;
	public int xCoord, yCoord, zCoord;

	public void setWorldAndPos(ge world, int x, int y, int z)
	{
		super.setWorldAndPos(world, x, y, z);
		worldObj = world instanceof World ? (World) world : null;
		xCoord = x;
		yCoord = y;
		zCoord = z;
	}

	public void a(ph tag)
	{
		super.a(tag);
		xCoord = l;
		yCoord = m;
		zCoord = n;
	}
}
