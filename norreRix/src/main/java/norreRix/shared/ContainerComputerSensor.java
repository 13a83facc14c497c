/*
 * Lays out the sensor unit's GUI: slot 0 holds a sensor card and slot 1 a transmitter card, both
 * from the tile entity, then nine hotbar slots in one row 18 pixels apart. Any player may
 * interact, and shift-click moves nothing.
 */
package norreRix.shared;

import unnamed.Container;
import unnamed.Slot;
import unnamed.EntityPlayer;
import unnamed.InventoryPlayer;
import unnamed.ItemStack;

public class ContainerComputerSensor extends Container {

	public ContainerComputerSensor(TileEntityComputerSensor sensor, InventoryPlayer playerInv)
	{
		super();

		// add sensor card chip
		addSlot(new SlotComputerSensor(sensor, 0, 36, 186));
		// add transmitter card
		addSlot(new SlotComputerTransmitter(sensor, 1, 10, 186));
		// add player hotbar
		for (int j = 0; j < 9; j++)
		{
			addSlot(new Slot(playerInv, j, 48 + j * 18, 220));
		}
	}
	private boolean validItem(ItemStack i) {
		return true;
	}
	public boolean canInteractWith(EntityPlayer entityplayer)
	{
		return true;
	}
	public ItemStack transferStackInSlot(int i)
	{
		return null;
	}
}
