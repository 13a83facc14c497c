/*
 * An item with subtypes keyed by damage. Each damage value gets its own name key, the base name
 * plus "." plus the damage, and the icon index 64 + damage, so damage 2 uses icon 66.
 */
package norreRix.shared;

import forge.ITextureProvider;

import unnamed.Item;
import unnamed.ItemStack;

public class ItemChip extends Item implements ITextureProvider {

	public ItemChip(int id)
	{
		super(id);
		setHasSubtypes(true);
		setMaxDamage(0);
	}
	public String getTextureFile()
	{
		return "/norreRix/textures/items.png";
	}
	@Override
	public String getItemName(ItemStack itemstack)
	{
		return super.getItemName() + "." + itemstack.getItemDamage();
	}
	public int getIconFromDamage(int i)
	{
		return 4 * 16 + i;
	}
}
