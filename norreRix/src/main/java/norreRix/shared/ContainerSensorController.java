/*
 * Lays out the controller's GUI: one transmitter card slot, backed by tile entity slot 0, then
 * nine hotbar slots. Any player may interact, and shift-click transfer returns null, so nothing
 * moves.
 */
package norreRix.shared;

import unnamed.Container;
import unnamed.Slot;
import unnamed.EntityPlayer;
import unnamed.InventoryPlayer;
import unnamed.ItemStack;

public class ContainerSensorController extends Container {
	public ContainerSensorController(TileEntitySensorController te, InventoryPlayer playerInv)
	{
		super();
		// add transmitter card
		addSlot(new SlotComputerTransmitter(te, 0, 10, 186));
		// add player hotbar
		for (int j = 0; j < 9; j++)
		{
			addSlot(new Slot(playerInv, j, 48 + j * 18, 220));
		}
	}
	@Override
	public boolean canInteractWith(EntityPlayer entityplayer)
	{
		return true;
	}
	@Override
	public ItemStack transferStackInSlot(int i)
	{
		return null;
	}
}
