package unnamed;

/** Stand-in for Minecraft 1.2.5's item entity: a stack lying in the world. */
public class EntityItem extends tv
{
	public ItemStack item;
	public double motionX, motionY, motionZ;

	public EntityItem(ge world, double x, double y, double z, ItemStack item)
	{
		super(world);
		this.item = item;
		c(x, y, z, 0F, 0F);
	}
}
