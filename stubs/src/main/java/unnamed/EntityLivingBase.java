package unnamed;

/** Stand-in: the readable twin of the server's living entity ne, between ne and the player ih. */
public class EntityLivingBase extends ne
{
	public double posX, posY, posZ;

	public EntityLivingBase(ge world)
	{
		super(world);
	}

	protected void positionChanged()
	{
		posX = bm;
		posY = bn;
		posZ = bo;
	}
}
