/*
 * Lets a slot take the sensor card item by id alone, so any damage is accepted, the blank card 0
 * included.
 */
package norreRix.shared;

import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.Slot;
import unnamed.mod_norreRix;

/**
 * Takes only sensor cards.
 */
public class SlotComputerSensor extends Slot {
	public SlotComputerSensor(IInventory inventory,int index,int x,int y) {
		super(inventory,index,x,y);
	}
	@Override
	public boolean isItemValid(ItemStack itemstack) {
		return itemstack.itemID==mod_norreRix.ComputerSensorCard.itemID;
	}
}
