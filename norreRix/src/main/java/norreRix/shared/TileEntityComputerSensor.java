package norreRix.shared;

import norreRix.api.sensorCardData;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.Inventory;
import unnamed.ItemStack;
import unnamed.TileEntity;
import unnamed.kp;
import unnamed.mod_norreRix;
import unnamed.ph;

/**
 * The sensor unit (metadata 0). Slot 0 holds the sensor card, whose module it reads with, and
 * slot 1 the transmitter card, whose damage is the channel frequency it joins.
 */
public class TileEntityComputerSensor extends TileEntity implements IInventory {
	// the sensors that joined each channel frequency
	public static HashMap<Integer,ArrayList<TileEntityComputerSensor>> channels=new HashMap<Integer,ArrayList<TileEntityComputerSensor>>();
	public int channelFreq=0;
	public ItemWiFiTransmitter wifiCard;
	public int operationMode=0;
	public Object[] lastReading;
	public sensorCardData sensorCard;
	public String owner;
	protected Inventory inventory=new Inventory(2);

	public void setOwner(String owner) {
		this.owner=owner;
	}
	/**
	 * Leaves the current channel, then, unless the card is removed or missing, joins the one of
	 * the card's damage. A controller registered on a channel rebuilds its sensors map.
	 */
	public void updateChannelFreq(boolean removed,ItemStack card) {
		unregisterFreq();
		if(removed || card==null) {
			return;
		}
		channelFreq=card.getItemDamage();
		if(!channels.containsKey(channelFreq)) {
			channels.put(channelFreq,new ArrayList<TileEntityComputerSensor>());
		}
		channels.get(channelFreq).add(this);
		relink();
	}
	/**
	 * The module is the card manager's for the card's damage; none when the card is removed.
	 */
	public void updateActiveSensor(boolean removed,ItemStack card) {
		sensorCard=(removed || card==null) ? null : mod_norreRix.cardMgr.getCardDataByType(card.getItemDamage());
	}
	public void unregisterFreq() {
		ArrayList<TileEntityComputerSensor> sensors=channels.get(channelFreq);
		if(sensors!=null && sensors.remove(this)) {
			relink();
		}
		channelFreq=0;
	}
	private void relink() {
		TileEntitySensorController controller=TileEntitySensorController.registeredFreqs.get(channelFreq);
		if(controller!=null) {
			controller.buildSensorsMap();
		}
	}

	public int getSizeInventory() {
		return inventory.c();
	}
	public ItemStack getStackInSlot(int slot) {
		return (ItemStack)inventory.g_(slot);
	}
	public ItemStack decrStackSize(int slot,int count) {
		return (ItemStack)inventory.a(slot,count);
	}
	public void setInventorySlotContents(int slot,ItemStack stack) {
		inventory.a(slot,stack);
	}
	public boolean isUseableByPlayer(EntityPlayer player) {
		return true;
	}
	// a card put into or taken out of a slot on the sensor's screen, or loaded
	public void onInventoryChanged() {
		updateActiveSensor(getStackInSlot(0)==null,getStackInSlot(0));
		updateChannelFreq(getStackInSlot(1)==null,getStackInSlot(1));
	}

	// NBT: the slots, and the channel and module they give
	public void a(ph tag) {
		super.a(tag);
		for(int i=0;i<inventory.c();i++) {
			inventory.a(i,kp.a(tag.m("Slot" + i)));
		}
		onInventoryChanged();
	}
	public void b(ph tag) {
		super.b(tag);
		for(int i=0;i<inventory.c();i++) {
			if(inventory.g_(i)!=null) {
				tag.a("Slot" + i,inventory.g_(i).b(new ph()));
			}
		}
	}
}
