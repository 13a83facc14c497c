/*
 * Tests the sensor modules against the world set up by NorreRig. Each test places tiles or
 * entities around a rigged computer, reads through it or straight from a module, and compares the
 * printed result with a fixed string. The helpers place tiles, build iron-engine tiles and format
 * target lists and value lists. Some tests configure anonymous BaseSensor subclasses in an
 * instance initializer, and those initializers call initTargetFilters after setting names,
 * targetFilterMap and any fieldMap.
 */
package norreRix.shared.sensorModules;

import static org.junit.Assert.*;

import buildcraft.energy.EngineIron;
import buildcraft.energy.TileEngine;

import dan200.computer.api.Computer;

import eloraam.control.TileCPU;
import eloraam.machine.TileBatteryBox;

import forestry.energy.EngineCopper;

import ic2.common.TileEntityElectricBlock;
import ic2.common.TileEntityNuclearReactor;
import ic2.common.TileEntityReactorChamber;

import java.util.Arrays;
import java.util.HashMap;

import net.minecraft.src.buildcraft.factory.TileTank;

import norreRix.shared.NorreRig;
import norreRix.shared.SensorTarget;

import org.junit.Test;

import unnamed.Biome;
import unnamed.ItemStack;
import unnamed.br;
import unnamed.ej;
import unnamed.id;
import unnamed.ij;
import unnamed.lh;
import unnamed.mod_norreRix;
import unnamed.qj;
import unnamed.vz;

public class SensorModulesTest extends NorreRig {
	/**
	 * Shared prefix of a stack's printed entry, ending just before its size, so expected strings
	 * close it as IRON + "5]".
	 */
	static final String IRON="[id, 265, name, item.ingotIron, damage, 0, size, ";

	<T extends qj> T put(int x,int y,int z,T tile) {
		// Returns the same tile with its own static type, so callers can set fields on the placed
		// tile without a cast.
		world.setTile(x,y,z,tile);
		return tile;
	}
	TileEngine engine(int x,int y,int z,int liquidId) {
		// Places a TileEngine and gives it an EngineIron holding the given liquidId, which the
		// BuildCraft tests read back.
		TileEngine tile=put(x,y,z,new TileEngine());
		tile.engine=new EngineIron(tile);
		((EngineIron)tile.engine).liquidId=liquidId;
		return tile;
	}
	static String names(SensorTarget[] targets) {
		// A null array prints as "null", while an empty one prints as "", so tests can tell the
		// two apart.
		if(targets==null) return "null";
		String s="";
		for(SensorTarget t:targets) s+=t.name + " " + t.type + "; ";
		return s;
	}
	static String values(BaseSensor module,String fields,Object target) {
		// Splits a comma list into field names for getValues and prints the returned collection.
		return module.getValues(fields.split(","),target).toString();
	}

	@Test
	public void world() throws Exception {
		world.info.type=ej.c;
		world.raining=world.thundering=true;
		world.time=13000;
		world.setBiome(0,0,Biome.taiga);
		// Adds one entity each of kinds br, ij and the player, and the expected AnimalCount,
		// MobCount and PlayerCount are all 1.
		world.b(new br(world) {
			public br a(br mate) {
				return null;
			}
		});
		world.b(new ij(world));
		world.b(player);
		Computer pc=rig(0,64,0,1,31);
		String all="";
		// Reads indices 0 through 11 in order and joins them; the expected string has twelve
		// bracketed groups in that same order.
		for(int i=0;i<12;i++) all+=read(pc,i);
		assertEquals("[SeaLevel, 0.0][LightLevel, 4][RainStrength, 1.0][isRaining, true][isDaytime, false][isThunderStorm, true][SensorHeight, 65]"
				+ "[AnimalCount, 1][MobCount, 1][PlayerCount, 1][Biome, Taiga][BiomeName, Taiga, BiomeTemperature, 0.05, BiomeRainfall, 0.8, hasSnow, true]",all);
	}

	@Test
	public void proximity() throws Exception {
		Computer pc=rig(0,64,0,2,32);
		assertEquals("[No Available Targets.]",read(pc,"LivingEntities"));
		ij mob=new ij(world);
		mob.c(3,64,0,0F,0F);
		world.b(mob);
		player.c(0,66,0,0F,0F);
		player.M=5;
		world.b(player);
		assertEquals("[name, null, type, ij, health, 20, maxhealth, 20, distance, 3, id, " + mob.bd + ", name, Steve, level, 5, type, gi, health, 20, maxhealth, 20, distance, 2, id, " + player.bd + "]",
				read(pc,"LivingEntities"));
		// Index 0 gives the location entry of the first listed target, the mob at 3,64,0.
		assertEquals("[name, 3,64,0, type, ij, x, 3, y, 64, z, 0]",read(pc,0));
		assertEquals("[no results]",read(pc,2));
	}

	@Test
	public void inventory() throws Exception {
		Computer pc=rig(0,64,0,3,33);
		world.b(0,64,-2,vz.chest.bO,0);
		world.b(1,64,0,vz.chest.bO,0);
		world.b(2,64,0,vz.chest.bO,0);
		((lh)world.b(0,64,-2)).a(0,new ItemStack(id.n,5,0));
		((lh)world.b(1,64,0)).a(0,new ItemStack(id.n,10,0));
		((lh)world.b(2,64,0)).a(3,new ItemStack(id.n,64,0));
		// The chests at 1,64,0 and 2,64,0 are reported as one 54-slot inventory holding 10 + 64 =
		// 74 items, while the chest at 0,64,-2 is reported on its own with 27 slots.
		assertEquals("[EmptySlots, 26, UsedSlots, 1, Size, 27, TotalItems, 5, EmptySlots, 52, UsedSlots, 2, Size, 54, TotalItems, 74]",read(pc,"InventoryInfo"));
		assertEquals("[Size, 27, TotalItems, 5, Size, 54, TotalItems, 74]",read(pc,"InventoryInfo","all","Size","TotalItems"));
		// The stack in slot 3 of the joined pair is listed as slot 30, which is 27 + 3, after the
		// first chest's 27 slots.
		assertEquals("[0, " + IRON + "5], 0, " + IRON + "10], 30, " + IRON + "64]]",read(pc,"InventoryContent"));
		assertEquals("[name, 0,64,-2, type, lh, x, 0, y, 64, z, -2]",read(pc,"TargetInfo"));
		// A further lone chest adds a third entry of Size 27.
		world.b(1,64,2,vz.chest.bO,0);
		assertEquals("[Size, 27, Size, 54, Size, 27]",read(pc,"InventoryInfo","all","Size"));
	}

	@Test
	public void ic2() throws Exception {
		Computer pc=rig(0,64,0,4,34);
		TileEntityNuclearReactor reactor=put(0,64,3,new TileEntityNuclearReactor());
		put(1,64,3,new TileEntityReactorChamber());
		put(0,65,3,new TileEntityReactorChamber());
		reactor.heat=500;
		// The stack placed at matrix[4][5] is listed under the key "4,5" in the ReactorContent
		// reading.
		reactor.matrix[4][5]=new ItemStack(id.n,1,0);
		TileEntityElectricBlock storage=put(0,64,-3,new TileEntityElectricBlock());
		storage.tier=1;
		storage.maxStorage=40000;
		storage.energy=1000;
		world.tick();
		assertEquals("[heat, 500, maxheat, 12000, output, 0, lastOutput, 0, addedToEnergyNet, false, size, 2]",read(pc,"Reactor"));
		// Reading the reactor leaves size 2, one per adjacent chamber, in the repository of the
		// module for card type 4.
		assertEquals(2,((BaseSensor)mod_norreRix.cardMgr.getCardDataByType(4).getCardModule()).repository.get("size"));
		assertEquals("[tier, 1, maxStorage, 40000, energy, 1000, output, 0, redstoneMode, 0, addedToEnergyNet, false]",read(pc,"EUStorage"));
		assertEquals("[4,5, " + IRON + "1]]",read(pc,"ReactorContent"));
	}

	@Test
	public void buildCraft() throws Exception {
		Computer pc=rig(0,64,0,5,35);
		engine(0,64,1,vz.D.bO).engine.energy=50;
		TileTank tank=put(0,64,-1,new TileTank());
		tank.stored=3000;
		tank.liquidId=8;
		tank.capacity=16000;
		assertEquals("[isRedstonePowered, false, lastPower, null, engine.energy, 50, engine.maxEnergy, 0, engine.maxEnergyExtracted, 0, engine.heat, 0, engine.MAX_HEAT, 0, engine.energyStage, Green, "
				+ "engine.penatlyCooling, 0, engine.liquidQty, 0, engine.MAX_LIQUID, 0, engine.liquidId, 11, engine.coolantQty, 0, engine.COOLANT_THRESHOLD, 0, engine.coolantId, 0, engine.burnTime, 0, totalBurnTime, 8]",
				read(pc,"CombustionEngine"));
		// The tank's stored, liquidId and capacity fields come back under the keys stored,
		// liquidId and tankcapacity.
		assertEquals("[stored, 3000, liquidId, 8, tankcapacity, 16000]",read(pc,"LiquidTank"));
	}

	@Test
	public void redPower2() throws Exception {
		Computer pc=rig(0,64,0,6,36);
		TileCPU cpu=put(0,64,1,new TileCPU());
		cpu.running=true;
		cpu.sliceCycles=1000;
		cpu.backplane=new Object[] {"ram",null,"ram"};
		TileBatteryBox box=put(1,64,1,new TileBatteryBox());
		box.Charge=30;
		box.Storage=500;
		box.Powered=true;
		assertEquals("[isRunning, true, sliceCycles, 1000, totalMemory, 24576]",read(pc,"CPU"));
		assertEquals("[Charge, 30, Storage, 500, ConMask, 0, Powered, true]",read(pc,"BatteryBox"));
	}

	@Test
	public void forestry() throws Exception {
		Computer pc=rig(0,64,0,7,37);
		forestry.energy.TileEngine tile=put(0,64,1,new forestry.energy.TileEngine());
		tile.engine=new EngineCopper();
		tile.engine.heat=20;
		tile.engine.fuelItemId=265;
		assertEquals("[stagePiston, 0, pistonSpeedServer, 0.0, engine.maxEnergy, 0, engine.maxEnergyExtracted, 0, engine.storedEnergy, 0, engine.heat, 20, engine.maxHeat, 0, "
				+ "engine.progress, 0.0, engine.fuelItemId, 265, engine.burnTime, 0, engine.ashProduction, 0, engine.ashForItem, 0]",read(pc,"EngineCopper"));
	}

	@Test
	public void reflect() {
		world.b(2,64,0,vz.chest.bO,0);
		hold(card(8));
		// With the card held, using it on the chest's block succeeds, while using it at 5,64,5,
		// where nothing was placed, fails.
		assertTrue(useFirst(2,64,0,1));
		assertFalse(useFirst(5,64,5,1));
	}

	@Test
	public void targetFilters() {
		BaseSensor m=new BaseSensor() {
			{
				names=new String[] {"Any","Chests","Engines","Missing"};
				targetFilterMap=new String[] {"","unnamed.lh,ic2.common.TileEntityReactorChamber","buildcraft.energy.TileEngine:engine=buildcraft.energy.EngineIron",
						"no.such.Tile,unnamed.lh:items=no.such.Class"};
				initTargetFilters();
			}
		};
		put(0,64,0,new lh());
		put(1,64,0,new lh());
		put(3,64,0,new lh());
		put(0,64,-1,new TileEntityReactorChamber());
		engine(0,65,0,0);
		put(-1,64,0,new TileEngine());
		// At range 1 the "Any" filter leaves out the sensor's own block 0,64,0 and the chest at
		// 3,64,0.
		assertEquals("-1,64,0 TileEngine; 0,64,-1 TileEntityReactorChamber; 1,64,0 lh; 0,65,0 TileEngine; ",names(m.getAvailableTargets(world,0,64,0,1,"Any")));
		// Filter index 1 gives the same result as the name "Chests".
		assertEquals("0,64,-1 TileEntityReactorChamber; 1,64,0 lh; ",names(m.getAvailableTargets(world,0,64,0,1,1)));
		// The lowercase name "chests" still selects the Chests filter, and range 3 brings in the
		// chest at 3,64,0.
		assertEquals("0,64,-1 TileEntityReactorChamber; 1,64,0 lh; 3,64,0 lh; ",names(m.getAvailableTargets(world,0,64,0,3,"chests")));
		// The ":engine=" condition keeps only the tile whose engine is an EngineIron, so the bare
		// TileEngine at -1,64,0 is excluded.
		assertEquals("0,65,0 TileEngine; ",names(m.getAvailableTargets(world,0,64,0,1,"Engines")));
		// "Missing" names only classes that don't exist, and like the unknown name "Nothing" it
		// yields null rather than an empty array.
		assertEquals("null",names(m.getAvailableTargets(world,0,64,0,1,"Missing")));
		assertEquals("null",names(m.getAvailableTargets(world,0,64,0,1,"Nothing")));
		// Only 1,64,0 counts, because the sensor's own block 0,64,0 is excluded.
		assertEquals(1,m.getAvailableTargetsCount(world,0,64,0,1,lh.class));
	}

	@Test
	public void genericReading() {
		BaseSensor m=new BaseSensor() {
			{
				names=new String[] {"TargetInfo","Tank"};
				targetFilterMap=new String[] {"","net.minecraft.src.buildcraft.factory.TileTank"};
				// In the tank filter's fields, "missing" is a field the tile lacks and reads as
				// null, "k.F" reads false, and ":custom" goes to getCustomValue.
				fieldMap=new String[] {"","stored,liquidId,missing,k.F,:custom"};
				repository=new HashMap<String,Object>();
				repository.put("liquidId",null);
				sensorRange=2;
				initTargetFilters();
			}
			protected java.util.ArrayList getCustomValue(String f,Object te) {
				return new java.util.ArrayList(Arrays.asList(f,te.getClass().getSimpleName()));
			}
		};
		assertEquals("[No Available Targets.]",Arrays.toString(m.getReading(world,0,64,0,1,null)));
		TileTank tank=put(0,64,2,new TileTank());
		tank.stored=5;
		tank.liquidId=8;
		assertEquals("[stored, 5, liquidId, 8, missing, null, k.F, false, :custom, TileTank]",Arrays.toString(m.getReading(world,0,64,0,1,null)));
		// Reading liquidId also overwrites the null that was preset for it in the repository.
		assertEquals(8,m.repository.get("liquidId"));
		assertEquals("[name, 0,64,2, type, TileTank, x, 0, y, 64, z, 2]",Arrays.toString(m.getReading(world,0,64,0,0,null)));
		assertNull(m.getReading(world,0,64,0,2,null));
		TileTank far=put(0,64,50,new TileTank());
		far.stored=7;
		// A target that was set directly is read even though it lies 50 blocks away, past
		// sensorRange 2.
		m.setTarget(new SensorTarget(far));
		assertEquals("[stored, 7, liquidId, 0, missing, null, k.F, false, :custom, TileTank]",Arrays.toString(m.getReading(world,0,64,0,1,null)));
		// Asking for range 50 is expected to return 10.
		assertEquals(10,m.setRange(50));
	}

	@Test
	public void customValueRules() {
		SensorModule_BC bc=new SensorModule_BC();
		// ":totalBurnTime" on its own returns nothing, but with engine.liquidId before it the same
		// tile yields totalBurnTime 0.
		assertEquals("[]",values(bc,":totalBurnTime",engine(0,64,0,99)));
		assertEquals("[engine.liquidId, 99, totalBurnTime, 0]",values(bc,"engine.liquidId,:totalBurnTime",world.b(0,64,0)));
		SensorModule_RP2 rp2=new SensorModule_RP2();
		TileCPU cpu=new TileCPU();
		cpu.memory=new byte[] {0,5,0,7};
		// The bytes {0,5,0,7} contain two non-zero values.
		assertEquals("[totalMemory, 8192, NonZeroBytesInternalRAM, 2]",values(rp2,":totalMemory,:NonZeroBytesInternalRAM",cpu));
		SensorModule_IC2 ic2=new SensorModule_IC2();
		TileEntityNuclearReactor reactor=put(0,64,5,new TileEntityNuclearReactor());
		put(0,64,6,new TileEntityReactorChamber());
		ic2.repository.remove("size");
		assertEquals("[size, 1]",values(ic2,":size",reactor));
		assertFalse(ic2.repository.containsKey("size"));
		assertEquals("[]",values(new BaseSensor(),":any",reactor));
	}
}
