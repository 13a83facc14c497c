package norreRix.shared;

import dan200.computer.api.IComputerAccess;
import dan200.computer.api.IPeripheral;

import norreRix.api.sensorCardData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeMap;

import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.Inventory;
import unnamed.ItemStack;
import unnamed.TileEntity;
import unnamed.kp;
import unnamed.ph;

/**
 * The controller (metadata 1 to 16). Slot 0 holds the transmitter card whose frequency it
 * registers; the sensors on that channel, named by their position "x,y,z", are what computers
 * read through it as a ComputerCraft peripheral.
 */
public class TileEntitySensorController extends TileEntity implements IInventory, IPeripheral {
	// the controller registered on each frequency
	public static HashMap<Integer,TileEntitySensorController> registeredFreqs=new HashMap<Integer,TileEntitySensorController>();
	public int channelFreq=0;
	public String owner;
	protected Inventory inventory=new Inventory(1);
	protected TreeMap<String,TileEntityComputerSensor> sensors=new TreeMap<String,TileEntityComputerSensor>();

	public void setOwner(EntityPlayer player) {
		owner=player.username;
	}
	public void registerFreq(int freq) {
		unregisterFreq();
		channelFreq=freq;
		registeredFreqs.put(freq,this);
	}
	public void unregisterFreq() {
		if(registeredFreqs.get(channelFreq)==this) {
			registeredFreqs.remove(channelFreq);
		}
		channelFreq=0;
		sensors.clear();
	}
	public void buildSensorsMap() {
		sensors.clear();
		ArrayList<TileEntityComputerSensor> list=TileEntityComputerSensor.channels.get(channelFreq);
		if(channelFreq<=0 || list==null) {
			return;
		}
		for(TileEntityComputerSensor sensor:list) {
			if(!sensor.l()) {
				sensors.put(sensor.xCoord + "," + sensor.yCoord + "," + sensor.zCoord,sensor);
			}
		}
	}

	public String getType() {
		return "sensorcontroller";
	}
	public String[] getMethodNames() {
		return new String[] {"getSensors","getSensorInfo","getReading"};
	}
	/**
	 * getSensors gives the sensor names; getSensorInfo(name) the card's type name, the module's
	 * short name and its reading names; getReading(name, reading, args...) the reading, by index or
	 * name, kept as the sensor's lastReading.
	 */
	public Object[] callMethod(IComputerAccess computer,int method,Object[] arguments) throws Exception {
		if(method==0) {
			return sensors.keySet().toArray();
		}
		if(arguments.length<method) {
			throw new Exception("Expected a sensor name" + (method==2 ? " and a reading" : ""));
		}
		TileEntityComputerSensor sensor=sensors.get(String.valueOf(arguments[0]));
		if(sensor==null) {
			throw new Exception("Unknown sensor: " + arguments[0]);
		}
		sensorCardData card=sensor.sensorCard;
		if(card==null || card.getCardModule()==null) {
			throw new Exception("No sensor card in: " + arguments[0]);
		}
		String[] names=card.getSensors();
		if(method==1) {
			ArrayList info=new ArrayList();
			info.add(card.getSensorCardTypeName());
			info.add(card.getCardModule().getModuleShortName());
			info.addAll(Arrays.asList(names));
			return info.toArray();
		}
		int reading=-1;
		if(arguments[1] instanceof Number) {
			reading=((Number)arguments[1]).intValue();
		} else {
			for(int i=0;i<names.length;i++) {
				if(names[i].equalsIgnoreCase(String.valueOf(arguments[1]))) {
					reading=i;
				}
			}
		}
		Object[] result=reading<0 ? null : card.getCardModule().getReading(sensor.worldObj,sensor.xCoord,sensor.yCoord,sensor.zCoord,reading,Arrays.copyOfRange(arguments,2,arguments.length));
		if(result==null) {
			throw new Exception("Unknown reading: " + arguments[1]);
		}
		sensor.lastReading=result;
		return result;
	}
	public boolean canAttachToSide(int side) {
		return true;
	}
	public void attach(IComputerAccess computer,String computerSide) {
	}
	public void detach(IComputerAccess computer) {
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
	// a transmitter put into or taken out of the slot on the controller's screen
	public void onInventoryChanged() {
		if(getStackInSlot(0)==null) {
			unregisterFreq();
		} else {
			registerFreq(getStackInSlot(0).getItemDamage());
		}
		buildSensorsMap();
	}

	// NBT: the slot; a card in it registers its frequency again, as on the screen
	public void a(ph tag) {
		super.a(tag);
		inventory.a(0,kp.a(tag.m("Slot0")));
		onInventoryChanged();
	}
	public void b(ph tag) {
		super.b(tag);
		if(getStackInSlot(0)!=null) {
			tag.a("Slot0",getStackInSlot(0).b(new ph()));
		}
	}
}
