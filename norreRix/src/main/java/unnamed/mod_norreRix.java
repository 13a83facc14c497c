package unnamed;

import forge.IGuiHandler;
import forge.MinecraftForge;
import forge.NetworkMod;

import norreRix.shared.BlockSensor;
import norreRix.shared.Config;
import norreRix.shared.ContainerComputerSensor;
import norreRix.shared.ContainerSensorController;
import norreRix.shared.ItemChip;
import norreRix.shared.ItemComputerSensorBlock;
import norreRix.shared.ItemComputerSensorCard;
import norreRix.shared.ItemWiFiTransmitter;
import norreRix.shared.SensorCardMgr;
import norreRix.shared.TileEntityComputerSensor;
import norreRix.shared.TileEntitySensorController;

/**
 * The start: the config, the sensor block with its item block, the sensor, transmitter and chip
 * items, both tile entities, the GUI handler (1254 the sensor's container, 1255 the
 * controller's) and the card manager. Item ids in the config are the items' own ids.
 */
public class mod_norreRix extends NetworkMod implements IGuiHandler {
	public static mod_norreRix instance;
	public static SensorCardMgr cardMgr;
	public static int myBlockRender;
	public static Item ComputerSensorCard;
	public static Item ComputerTransmitterCard;

	public mod_norreRix() {
		instance=this;
	}
	public String getVersion() {
		return "1.0";
	}
	public void load() {
		new Config();
		BlockSensor sensor=new BlockSensor(Config.getOrSetBlockId("computerSensor",180));
		ModLoader.registerBlock(sensor,ItemComputerSensorBlock.class);
		cardMgr=new SensorCardMgr();
		ComputerSensorCard=new ItemComputerSensorCard(Config.getOrSetItemId("sensorCard",6800)-256,cardMgr);
		ComputerSensorCard.a("sensorCard");
		ComputerTransmitterCard=new ItemWiFiTransmitter(Config.getOrSetItemId("transmitterCard",6801)-256);
		ComputerTransmitterCard.a("wifiTransmitter");
		new ItemChip(Config.getOrSetItemId("chip",6802)-256).a("chip");
		ModLoader.registerTileEntity(TileEntityComputerSensor.class,"ComputerSensor");
		ModLoader.registerTileEntity(TileEntitySensorController.class,"SensorController");
		MinecraftForge.setGuiHandler(this,this);
	}
	public Object getGuiElement(int id,ih player,ge world,int x,int y,int z) {
		switch(id) {
			case 1254:
				return new ContainerComputerSensor((TileEntityComputerSensor)world.b(x,y,z),((EntityPlayer)player).inventory);
			case 1255:
				return new ContainerSensorController((TileEntitySensorController)world.b(x,y,z),((EntityPlayer)player).inventory);
		}
		return null;
	}
	/**
	 * The folder the game runs in.
	 */
	public static String getMCdataDir() {
		return ".";
	}
}
