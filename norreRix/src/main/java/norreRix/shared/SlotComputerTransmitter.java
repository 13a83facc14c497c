/*
 * Lets a slot take the transmitter card item by id alone, so any frequency passes the check, blank
 * damage 0 included.
 */
package norreRix.shared;

import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.Slot;
import unnamed.mod_norreRix;

/**
 * Takes only transmitter cards.
 */
public class SlotComputerTransmitter extends Slot {
	public SlotComputerTransmitter(IInventory inventory,int index,int x,int y) {
		super(inventory,index,x,y);
	}
	@Override
	public boolean isItemValid(ItemStack itemstack) {
		return itemstack.itemID==mod_norreRix.ComputerTransmitterCard.itemID;
	}
}
