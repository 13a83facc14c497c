/*
 * The item form of BlockSensor. The item damage becomes the placed block's metadata, so damage 0
 * places a sensor and damage 1 a controller. The name key "tile." + names[damage] and the icon 8 +
 * damage are also chosen by damage.
 */
package norreRix.shared;

import unnamed.ItemBlock;
import unnamed.ItemStack;

public class ItemComputerSensorBlock extends ItemBlock {
	public BlockSensor block;
	private String names[] = {
		"sensor", "controller"
};
	public ItemComputerSensorBlock(int id)
	{
		super(id);
		setHasSubtypes(true);
		setMaxDamage(0);
	}
	@Override
	public int getPlacedBlockMetadata(int i)
	{
		return i;
	}
	@Override
	public String getItemName(ItemStack itemstack)
	{
		return "tile." + names[itemstack.getItemDamage()];
	}
	public int getIconFromDamage(int md)
	{
		return 8 + md;
	}
}
