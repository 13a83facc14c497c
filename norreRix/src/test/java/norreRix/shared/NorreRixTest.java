/*
 * Drives the mod as a player would on the rig's fresh world: placing blocks, right-clicking with a
 * held stack, clicking screen slots and calling the controller from a computer. Each test then
 * checks tile state, chat, drops, names and icons. The channel and controller maps are static and
 * outlive each world, and the tests use different frequencies from one another. The card manager
 * is shared too, so a test that changes it puts it back.
 */
package norreRix.shared;

import static org.junit.Assert.*;

import dan200.computer.api.Computer;

import forge.MinecraftForge;

import norreRix.api.ISensorCardModule;
import norreRix.api.sensorCardData;
import norreRix.shared.sensorModules.BaseSensor;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.Slot;
import unnamed.ge;
import unnamed.ih;
import unnamed.kp;
import unnamed.mod_norreRix;
import unnamed.ph;
import unnamed.qj;

public class NorreRixTest extends NorreRig {
	/**
	 * Renders each stack as id:damage x size, so a sensor card of damage 2 shows as 6800:2x1. The
	 * list elements must be ItemStacks, since each is cast both ways.
	 */
	static String stacks(List list) {
		String s="";
		for(Object o:list) s+=((kp)o).c + ":" + ((kp)o).h() + "x" + ((ItemStack)o).stackSize + " ";
		return s.trim();
	}

	@Test
	public void loadWritesConfigAndRegistersBlockItemsAndCards() throws Exception {
		// The rig takes block id 180 before loading, so the sensor block gets 181 and the config
		// written records 181.
		assertEquals(181,block.blockID);
		String cfg=new String(Files.readAllBytes(Paths.get("config/norreRix.config")));
		for(String line:new String[] {"computerSensor=181","maxSensorRange=10","maxPrivateChannels=2","maxPublicChannels=2","autoAssign=true","advancedUI=true"})
			assertTrue(line,cfg.contains(line));
		assertEquals(10,Config.MAX_SENSOR_RANGE);
		assertTrue(Item.itemsList[181] instanceof ItemComputerSensorBlock);
		// The items sit at the config's ids 6800 to 6802, even though load passes each id minus
		// 256 to the constructor.
		assertTrue(Item.itemsList[6800] instanceof ItemComputerSensorCard);
		assertTrue(Item.itemsList[6801] instanceof ItemWiFiTransmitter);
		assertTrue(Item.itemsList[6802] instanceof ItemChip);
		List<String> reg=ModLoader.registered.get(mod_norreRix.instance);
		assertTrue(reg.containsAll(Arrays.asList("block 181 tile.computersensor (BlockSensor)","tile entity ComputerSensor (TileEntityComputerSensor)",
				"tile entity SensorController (TileEntitySensorController)","GUI handler mod_norreRix")));
		assertSame(mod_norreRix.instance,MinecraftForge.getGuiHandler(mod_norreRix.instance));
		String modules="";
		// Damage 0 is the blank card and has no module; every other damage adds a space and its
		// module's class name.
		for(int i=0;i<=8;i++) {
			ISensorCardModule m=mod_norreRix.cardMgr.getCardDataByType(i).getCardModule();
			modules+=m==null ? "blank" : " " + m.getClass().getSimpleName();
		}
		assertEquals("blank WorldSensor SensorModule_Proximity SensorModule_INV SensorModule_IC2 SensorModule_BC SensorModule_RP2 SensorModule_Forestry SensorModule_Reflect",modules);
		// There are nine entries, so damage 9 is out of range.
		assertNull(mod_norreRix.cardMgr.getCardDataByType(9));
	}

	@Test
	public void blockPlacesTakesCardsOpensScreensAndDrops() {
		TileEntityComputerSensor s=(TileEntityComputerSensor)place(0,64,0,0);
		TileEntitySensorController c=(TileEntitySensorController)place(3,64,0,1);
		assertEquals(1,world.getBlockMetadata(3,64,0));
		assertEquals("Steve",s.owner);
		assertEquals("Steve",c.owner);
		// The chat shows the transmitter and the card taken in that order, one message each.
		click(0,64,0,transmitter(7));
		click(0,64,0,card(1));
		assertEquals(Arrays.asList("Channel Frequency set to:7","Sensor set to:item.sensorCard"),player.chat);
		assertEquals("WorldSensor",s.sensorCard.getCardModule().getClass().getSimpleName());
		assertSame(mod_norreRix.ComputerTransmitterCard,s.wifiCard);
		click(0,64,0,null);
		ContainerComputerSensor gui=(ContainerComputerSensor)player.openContainer;
		// Clicking slot 1 lifts the transmitter, leaving channel 0; clicking again puts it back
		// from the cursor and rejoins 7.
		gui.slotClick(1,player);
		assertEquals(0,s.channelFreq);
		gui.slotClick(1,player);
		assertEquals(7,s.channelFreq);
		// Lifting the world card clears the module. The cursor is then replaced with a proximity
		// card, which the next click puts in.
		gui.slotClick(0,player);
		assertNull(s.sensorCard);
		player.inventory.cursor=card(2);
		gui.slotClick(0,player);
		assertEquals("SensorModule_Proximity",s.sensorCard.getCardModule().getClass().getSimpleName());
		click(3,64,0,null);
		assertTrue(player.openContainer instanceof ContainerSensorController);
		// The sensor drops its block along with both cards inside: card damage 2 and transmitter
		// 7. The controller drops only its block, at damage 1.
		assertEquals("181:0x1 6800:2x1 6801:7x1",stacks(block.getBlockDropped(world,0,64,0,0,0)));
		assertEquals("181:1x1",stacks(block.getBlockDropped(world,3,64,0,5,0)));
		assertEquals(1.0,block.getCollisionBoundingBoxFromPool(world,3,64,0).e-64,1e-6);
		assertEquals(0.7,block.getCollisionBoundingBoxFromPool(world,0,64,0).d,1e-6);
		assertEquals(0.8,block.getSelectedBoundingBoxFromPool(world,0,64,0).e-64,1e-6);
		assertEquals(0.3,block.getSelectedBoundingBoxFromPool(world,0,64,0).a,1e-6);
		assertEquals(80,block.getBlockTextureFromSideAndMetadata(2,0));
		assertEquals(17,block.getBlockTextureFromSideAndMetadata(1,1));
		assertEquals(18,block.getBlockTextureFromSideAndMetadata(1,2));
		s.lastReading=new Object[] {"last"};
		// assertSame shows updateReading hands back the very array held as lastReading.
		assertSame(s.lastReading,block.updateReading(world,0,64,0,2));
	}

	@Test
	public void controllerRegistersFrequencyAndLinksSensors() {
		TileEntityComputerSensor s=(TileEntityComputerSensor)place(0,64,0,0);
		click(0,64,0,transmitter(11));
		// This sensor is on frequency 12, so it must not appear in the controller registered on
		// 11.
		place(2,64,0,0);
		click(2,64,0,transmitter(12));
		TileEntitySensorController c=(TileEntitySensorController)place(0,100,0,1);
		click(0,100,0,transmitter(11));
		assertSame(c,TileEntitySensorController.registeredFreqs.get(11));
		// Keys are positions as x,y,z, kept sorted by the TreeMap.
		assertEquals("[0,64,0]",c.sensors.keySet().toString());
		place(4,64,0,0);
		click(4,64,0,transmitter(11));
		click(0,100,0,null);
		// Taking the controller's transmitter out unregisters 11 and empties the map. Putting it
		// back rebuilds the map from the channel list, which now has both sensors.
		player.openContainer.slotClick(0,player);
		assertNull(TileEntitySensorController.registeredFreqs.get(11));
		assertEquals("[]",c.sensors.keySet().toString());
		player.openContainer.slotClick(0,player);
		assertEquals("[0,64,0, 4,64,0]",c.sensors.keySet().toString());
		ph tag=new ph();
		s.b(tag);
		world.b(0,64,0,0,0);
		assertEquals("[4,64,0]",c.sensors.keySet().toString());
		// Loading runs onInventoryChanged, which rejoins channel 11 from the transmitter in slot 1
		// and makes the registered controller rebuild, so 0,64,0 shows up again.
		TileEntityComputerSensor loaded=(TileEntityComputerSensor)qj.createAndLoad(tag);
		assertEquals(11,loaded.channelFreq);
		assertEquals(11,loaded.getStackInSlot(1).getItemDamage());
		assertEquals("[0,64,0, 4,64,0]",c.sensors.keySet().toString());
		// Leaving the channel first keeps the loaded tile out of the static list. Afterwards 11 is
		// no longer registered and the controller's channelFreq is back to 0.
		loaded.unregisterFreq();
		world.b(0,100,0,0,0);
		assertNull(TileEntitySensorController.registeredFreqs.get(11));
		assertEquals(0,c.channelFreq);
	}

	@Test
	public void computerReadsSensorsThroughController() throws Exception {
		// Card 1 is the world module, on channel 21.
		Computer pc=rig(0,64,0,1,21);
		assertEquals("[0,64,0]",Arrays.toString(pc.call("left","getSensors")));
		// The info is the card type name, then the module short name, then the reading names.
		// Day/Night is the fifth name, index 4.
		assertEquals("[World SensorModule, World, Sea Level, Light Level, Rain Strength, Raining?, Day/Night, isThunderStorm, SensorHeight, AnimalCount, MobCount, PlayersCount, Biome]",
				Arrays.toString(pc.call("left","getSensorInfo","0,64,0")));
		assertEquals("[isDaytime, true]",read(pc,"Day/Night"));
		world.time=12000;
		// A number argument is used by its int value as the index, so 4.0 reads Day/Night; after
		// time 12000 it reads false.
		assertEquals("[isDaytime, false]",read(pc,4.0));
		assertEquals("[isDaytime, false]",Arrays.toString(((TileEntityComputerSensor)world.b(0,64,0)).lastReading));
		// Each call must throw: an unknown sensor, an unknown reading name, an index past the
		// eleven names, and info for an unknown sensor. fail throws an AssertionError, which
		// catching Exception does not swallow.
		for(Object[] bad:new Object[][] {{"getReading","1,1,1",4},{"getReading","0,64,0","Nope"},{"getReading","0,64,0",12},{"getSensorInfo","1,1,1"}}) {
			try {
				pc.call("left",(String)bad[0],Arrays.copyOfRange(bad,1,bad.length));
				fail(Arrays.toString(bad));
			} catch(Exception e) {
			}
		}
	}

	@Test
	public void cardUseHandsOverToUsableModule() {
		sensorCardData data=mod_norreRix.cardMgr.getCardDataByType(8);
		ISensorCardModule reflect=data.getCardModule();
		final List<String> used=new ArrayList<String>();
		final boolean[] usable= {true};
		// The Reflect card's module is swapped for a stub that records each use's position and
		// side; the finally block restores it.
		data.setCardModule(new BaseSensor() {
			public boolean isUsable() {
				return usable[0];
			}
			public boolean onUse(kp stack,ih player,ge w,int x,int y,int z,int side) {
				used.add(x + "," + y + "," + z + "," + side);
				return true;
			}
		});
		try {
			hold(card(8));
			// A click on a block reaches a usable module's onUse as 1,2,3,4.
			useFirst(1,2,3,4);
			player.c(5.5,6.2,-0.5,0F,0F);
			// Using the card in the air also reaches the module, recorded as 5,6,0 on side 1 for
			// this player position.
			player.useItem(world);
			usable[0]=false;
			// While the module reports itself unusable, neither kind of use is recorded.
			useFirst(1,2,3,4);
			player.useItem(world);
			usable[0]=true;
			// The blank card has no module, so its uses record nothing either.
			hold(card(0));
			useFirst(1,2,3,4);
			player.useItem(world);
			assertEquals(Arrays.asList("1,2,3,4","5,6,0,1"),used);
		} finally {
			data.setCardModule(reflect);
		}
	}

	@Test
	public void cardDataItemNamesAndIcons() {
		String names="";
		for(int i=0;i<=8;i++) names+=mod_norreRix.cardMgr.getCardDataByType(i).getName() + " ";
		assertEquals("sensorcard.blank card.WorldSensor card.SensorModule.Proximity card.SensorModule.INV card.SensorModule.IC2 card.SensorModule.BC card.SensorModule.RP2 card.SensorModule.Forestry card.SensorModule.Reflect ",names);
		ItemComputerSensorCard cards=(ItemComputerSensorCard)mod_norreRix.ComputerSensorCard;
		assertEquals("Blank Sensor Card",cards.getItemName(card(0)));
		assertEquals("IndustrialCraft2 SensorModule",cards.getItemName(card(4)));
		// getIconFromDamage returns the damage but also sets iconIndex: 32 after damage 0 and 16
		// after damage 5.
		assertEquals(0,cards.getIconFromDamage(0));
		assertEquals(32,cards.iconIndex);
		assertEquals(5,cards.getIconFromDamage(5));
		assertEquals(16,cards.iconIndex);
		ItemChip chip=(ItemChip)Item.itemsList[6802];
		assertEquals("item.chip.2",chip.getItemName(new ItemStack(chip,1,2)));
		assertEquals(67,chip.getIconFromDamage(3));
		ItemComputerSensorBlock blocks=(ItemComputerSensorBlock)Item.itemsList[181];
		assertEquals("tile.controller",blocks.getItemName(new ItemStack(block,1,1)));
		assertEquals(8,blocks.getIconFromDamage(0));
	}

	@Test
	public void cardInsertionRules() {
		TileEntityComputerSensor s=(TileEntityComputerSensor)place(0,64,0,0);
		TileEntitySensorController c=(TileEntitySensorController)place(3,64,0,1);
		// Blank cards of either kind are refused by the sensor, so both slots stay empty.
		click(0,64,0,transmitter(0));
		click(0,64,0,card(0));
		assertNull(s.getStackInSlot(0));
		assertNull(s.getStackInSlot(1));
		ItemStack three=new ItemStack(mod_norreRix.ComputerSensorCard,3,2);
		// From a stack of three, only one card goes in and two stay in the stack. A second card,
		// damage 3, does not replace it.
		click(0,64,0,three);
		click(0,64,0,card(3));
		assertEquals("6800:2x1",stacks(Arrays.asList(s.getStackInSlot(0))));
		assertEquals(2,three.stackSize);
		ItemStack blank=transmitter(0);
		click(3,64,0,blank);
		// A blank transmitter clicked on a controller with no channel stays blank.
		assertEquals(0,blank.getItemDamage());
		click(3,64,0,transmitter(41));
		click(3,64,0,transmitter(42));
		// With 41 registered, the 42 transmitter leaves it on 41, and a blank clicked afterwards
		// is written with 41.
		click(3,64,0,blank);
		assertEquals(41,c.channelFreq);
		assertEquals(41,blank.getItemDamage());
		// None of these clicks opened a screen.
		assertNull(player.openContainer);
		ContainerComputerSensor gui=new ContainerComputerSensor(s,player.inventory);
		// The screen's slots check only the item, so blank cards of the right kind are valid
		// there, though a click on the block refuses them.
		assertTrue(((Slot)gui.e.get(0)).isItemValid(card(0)));
		assertFalse(((Slot)gui.e.get(0)).isItemValid(transmitter(1)));
		assertTrue(((Slot)gui.e.get(1)).isItemValid(transmitter(0)));
		assertFalse(((Slot)gui.e.get(1)).isItemValid(card(1)));
	}
}
