/*
 * A sensor card item whose damage value picks a card type from SensorCardMgr, with damage 0 for
 * the blank card. Using the card on a block, or in the air on the server, passes the action to
 * that type's ISensorCardModule, but only when the module reports it is usable. The display name
 * comes from the card type's data, looked up through the manager on mod_norreRix.
 */
package norreRix.shared;

import norreRix.api.sensorCardData;

import forge.ITextureProvider;

import unnamed.World;
import unnamed.Item;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.mod_norreRix;

public class ItemComputerSensorCard extends Item implements ITextureProvider {
	protected int sensorCardType=0;
	protected int activeSensor=0;
	protected SensorCardMgr cardMgr;
	public static int shiftedIndex;
	protected String[] sensors={
		"Blank Sensor Card"};
	public ItemComputerSensorCard(int id,SensorCardMgr cardMgr) {
		super(id);
		this.setHasSubtypes(true);
		this.setMaxDamage(0);
		this.maxStackSize=32;
		this.cardMgr=cardMgr;
	}
	
	public boolean onItemUseFirst(ItemStack itemstack, EntityPlayer entityplayer, World world, int x,int y, int z,int side) {
		// A blank card, a missing manager or a missing stack returns true without calling the
		// module.
		if(cardMgr==null || itemstack==null || itemstack.getItemDamage()<=0) 
			return true;
		sensorCardData sc=cardMgr.getCardDataByType(itemstack.getItemDamage());
		if(sc==null || !sc.getCardModule().isUsable()) {
			return true;
		}
		return sc.getCardModule().onUse(itemstack, entityplayer, world, x, y, z, side);
	}
	
	public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer) {
       	if(world.isRemote)
    		return null;
		if(cardMgr==null)  
			return itemstack;
		sensorCardData card=cardMgr.getCardDataByType(itemstack.getItemDamage());
		if(card==null || card.getCardModule()==null || !card.getCardModule().isUsable()) {
   			return itemstack;
		}
		System.out.println("using card with:" + entityplayer.posX + "," + entityplayer.posY +"," + entityplayer.posZ + "," + 1);
		// In the air there is no target block, so the player's position is cast to int, which
		// rounds toward zero, and side 1 is passed instead.
		card.getCardModule().onUse(itemstack, entityplayer, world, (int) entityplayer.posX, (int) entityplayer.posY, (int) entityplayer.posZ, 1);
		return itemstack;
    }
    @Override
    public String getItemName(ItemStack itemstack){
    	  return mod_norreRix.cardMgr.getCardDataByType(itemstack.getItemDamage()).getSensorCardTypeName();
  	  }
	public int getIconFromDamage(int md) {
		// This method also sets the item's iconIndex field, to 32 for a blank card and 16
		// otherwise, before it returns 0 or the damage.
		if(md==0) {
			setIconIndex(32);
			return 0;
		}
		setIconIndex(16);
		return md;
	}
	@Override
	public String getTextureFile() {
		return  "/norreRix/textures/items.png";
	}
	
	public static int getShiftedIndex()
	{
		return shiftedIndex;
	}

}
