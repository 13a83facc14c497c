/*
 * Loads Transformers with BuildCraft and IC2 once per class, then checks the mod in a new world
 * per test: its config, ids and recipes, the IC2 version check, EU-to-MJ conversion in electric
 * engines, MJ-to-EU conversion in pneumatic generators, and the HV pipe. The helpers place blocks
 * as the player would, run world ticks and activate blocks, and all of them act on the world and
 * player fields that world() renews. Tests that change the config restore the defaults (ratio 2/5,
 * all options on) in finally blocks or at the end, because TransformersCore's statics are shared
 * by every later test.
 */
package Transformers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import buildcraft.api.BuildCraftAPI;
import buildcraft.api.Orientations;
import buildcraft.api.PowerProvider;
import buildcraft.transport.TileGenericPipe;

import ic2.api.Direction;
import ic2.api.ElectricItem;
import ic2.api.EnergyNet;
import ic2.api.Items;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.BuildCraftCore;
import unnamed.BuildCraftEnergy;
import unnamed.BuildCraftTransport;
import unnamed.EntityItem;
import unnamed.ModLoader;
import unnamed.World;
import unnamed.gi;
import unnamed.id;
import unnamed.kp;
import unnamed.mod_IC2;
import unnamed.ph;
import unnamed.qj;
import unnamed.vz;

/**
 * Transformers' loading, engines, generators and HV pipe, and the rules they rest on, with
 * mod_Transformers loaded by the stand-in ModLoader together with the stand-in BuildCraft and IC2,
 * in a new stand-in world each.
 */
public class TransformersTest
{
	/**
	 * Renewed before each test, so no tile or entity from one test is present in the next.
	 */
	private World w;
	private gi player;

	@BeforeClass
	public static void loadMods() throws Exception
	{
		// The config is deleted only before the first load in the JVM, so the defaults the first
		// test checks are written fresh; once mods are loaded, the file is left as it is.
		if (ModLoader.mods.isEmpty())
			Files.deleteIfExists(Paths.get("config/Transformers.cfg"));
		ModLoader.loadMods();
	}

	@Before
	public void world()
	{
		w = new World();
		player = new gi(w, "tester");
	}

	/** Places the stack's block on top of the block below x, y, z, as a player using it there. */
	private qj place(kp stack, int x, int y, int z)
	{
		// Uses the item's own placement code on the block below (y - 1) from its top face (side
		// 1), so facing and tile creation run as they would in play.
		stack.a().a(stack, player, w, x, y - 1, z, 1);
		return w.b(x, y, z);
	}

	private TileICEngine engine(int kind, int x, int y, int z)
	{
		return (TileICEngine) place(new kp(TransformersCore.electricEngine, 1, kind), x, y, z);
	}

	private TileBCGenerator generator(int tier, int x, int y, int z)
	{
		return (TileBCGenerator) place(new kp(TransformersCore.pneumGenerator, 1, tier), x, y, z);
	}

	private static ElectricEngine of(TileICEngine tile)
	{
		return (ElectricEngine) tile.engine;
	}

	private void tick(int n)
	{
		for (int i = 0; i < n; i++)
			w.tick();
	}

	private boolean use(int x, int y, int z)
	{
		// Runs the activation of the block currently at that position, with the test's player as
		// user; the boolean is whether the block handled the click.
		return vz.m[w.a(x, y, z)].a(w, x, y, z, player);
	}

	private static int charge(kp stack)
	{
		// A simulated discharge of Integer.MAX_VALUE at tier 5, ignoring the transfer limit,
		// drains nothing and returns the whole charge held.
		return ElectricItem.discharge(stack, Integer.MAX_VALUE, 5, true, true);
	}

	/** Rewrites the ratio in the config file and has the mod load again. */
	private static void reload(int numerator, int denominator)
	{
		// Values are written as strings, then saved and re-read by modsLoaded, which goes through
		// the same config path as a real start.
		TransformersCore.config.getOrCreateIntProperty("EU to MJ numerator", "general", 2).value = "" + numerator;
		TransformersCore.config.getOrCreateIntProperty("EU to MJ denominator", "general", 5).value = "" + denominator;
		TransformersCore.config.save();
		TransformersCore.modsLoaded();
	}

	@Test
	public void loadReadsTheConfigChecksVersionsAndRegisters() throws Exception
	{
		List<String> lines = ModLoader.registered.get(TransformersCore.instance);
		assertTrue(lines.contains("block 200 tile.electricEngine (BlockElectricEngine)"));
		assertTrue(lines.contains("block 201 tile.pneumaticGenerator (BlockPneumaticGenerator)"));
		assertTrue(id.d[200] instanceof ItemElectricEngine && id.d[201] instanceof ItemPneumaticGenerator);
		assertTrue(lines.contains("pipe item 4585 (PipePowerWoodHV)"));
		assertTrue(lines.contains("GUI handler TransformersGuiHandler"));
		// Five tile entities and nine recipes are expected with every option enabled.
		assertEquals(5, lines.stream().filter(l -> l.startsWith("tile entity ")).count());
		assertEquals(9, lines.stream().filter(l -> l.contains("recipe ")).count());
		boolean ic2Recipe = false;
		// Looks for the engine recipe with result id 200 and damage 3 whose first pattern row is
		// "XYX".
		for (ModLoader.Recipe r : ModLoader.recipes)
			ic2Recipe |= r.result.c == 200 && r.result.h() == 3 && r.ingredients[0].equals("XYX");
		assertTrue(ic2Recipe);

		String config = new String(Files.readAllBytes(Paths.get("config/Transformers.cfg")));
		assertTrue(config.contains("EU to MJ numerator=2") && config.contains("EU to MJ denominator=5") && config.contains("powerPipeHV=4329"));
		assertTrue(TransformersCore.shouldLoad);
		// The iron engine's fuel time is scaled by the ratio: 20000 * 2 / 5 = 8000.
		assertEquals(20000 * 2 / 5, BuildCraftAPI.ironEngineFuel.get(vz.D.bO).totalBurningTime);

		// Another IC2 version: shouldLoad is cleared and no recipes are added.
		int recipes = ModLoader.recipes.size();
		// This new mod_IC2 reports another version, and that version is what modsLoaded checks
		// against, as the assertions below show.
		new mod_IC2()
		{
			public String getVersion() { return "v1.96"; }
		};
		try
		{
			TransformersCore.modsLoaded();
			assertFalse(TransformersCore.shouldLoad);
			assertEquals(recipes, ModLoader.recipes.size());
		}
		finally
		{
			// A plain mod_IC2 is created again and the mod reloaded, so later tests see shouldLoad
			// true.
			new mod_IC2();
			TransformersCore.modsLoaded();
		}
		assertTrue(TransformersCore.shouldLoad);

		// No version check: the recipes are added; no engines nor HV pipe: the generators' still are.
		String[] options = { "Check if the correct versions are installed", "Enable electric engines", "Enable HV Conductive Pipe" };
		for (String option : options)
			TransformersCore.config.getOrCreateBooleanProperty(option, "general", true).value = "false";
		TransformersCore.config.save();
		// shouldLoad, electricEngine and powerPipeHV are cleared, so the reload cannot count on
		// state left by the earlier load.
		TransformersCore.shouldLoad = false;
		TransformersCore.electricEngine = null;
		TransformersCore.powerPipeHV = null;
		recipes = ModLoader.recipes.size();
		TransformersCore.modsLoaded();
		// With the version check off, the recipes are added even though nothing was checked; with
		// engines and the HV pipe off, only the generators' four are added.
		assertEquals(recipes + 4, ModLoader.recipes.size());
		for (String option : options)
			TransformersCore.config.getOrCreateBooleanProperty(option, "general", true).value = "true";
		TransformersCore.config.save();
		TransformersCore.modsLoaded();
	}

	@Test
	public void engineTakesEuFromTheNetAndSendsMjToWhatItFaces()
	{
		// The generator is under the engine and the HV pipe is east of it, so on placement the
		// engine turns to face the pipe (XPos).
		TileBCGenerator generator = generator(0, 0, 63, 0);
		TileGenericPipe pipe = (TileGenericPipe) place(new kp(TransformersCore.powerPipeHV), 1, 64, 0);
		TileICEngine engine = engine(0, 0, 64, 0);
		assertEquals(Orientations.XPos, engine.engine.orientation);

		tick(1);
		// The MJ goes into the generator, which sends it as EU over the net into the engine.
		generator.getPowerProvider().receiveEnergy(100, Orientations.YPos);
		tick(5);
		assertTrue(of(engine).icEnergy > 0);
		// The engine holds energy but gives none to the pipe while it has no redstone signal.
		assertEquals(0, pipe.getPowerProvider().energyStored, 0);
		w.setPower(0, 64, 0, true);
		tick(10);
		assertEquals(10, pipe.getPowerProvider().energyStored, 0);

		int icEnergy = of(engine).icEnergy;
		// EU offered on the face the engine outputs to is refused in full: all 20 come back and
		// the store is unchanged.
		assertEquals(20, engine.injectEnergy(Direction.XP, 20));
		assertEquals(icEnergy, of(engine).icEnergy);
		// 33 EU is one above the LV engine's maximum input of 32, so the engine is destroyed and
		// the block becomes air.
		engine.injectEnergy(Direction.YN, 33);
		assertEquals(0, w.a(0, 64, 0));
	}

	@Test
	public void engineDischargesTheItemInItsSlot()
	{
		TileICEngine engine = engine(0, 0, 64, 0);
		kp battery = Items.getItem("reBattery");
		// The battery is charged in simulate=false mode so it really holds 1000 before it goes
		// into slot 0.
		ElectricItem.charge(battery, 1000, 1, true, false);
		engine.a(0, battery);
		tick(1);
		// One tick draws 32 EU from the slot; 32 * 2 / 5 gives 12 MJ (remainder 4).
		assertEquals(1000 - 32, charge(battery));
		assertEquals(12, of(engine).icEnergy);
		of(engine).icEnergy = 195;
		tick(1);
		// With the store at 195, only part of the next 32 fits; transduce returns the 22 EU that
		// did not fit and they go back into the battery, so the charge is 1000 - 32 - 32 + 22 and
		// the store stops at 199.
		assertEquals(1000 - 32 - 32 + 22, charge(battery));
		assertEquals(199, of(engine).icEnergy);
	}

	@Test
	public void networkEventsAdjustTheEvEngineOutput()
	{
		TileICEngine engine = engine(3, 0, 64, 0);
		ElectricEngineEV ev = (ElectricEngineEV) engine.engine;
		// The pairs trace the EV output from its starting value of 10: event 5 adds 100 (110), 1
		// adds 1 (111), 3 adds 10 (121), 2 takes 1 (120), 4 takes 10 (110), 6 takes 100 (10),
		// another 6 stops at 1, and 1 gives 2.
		int[] events = { 5, 1, 3, 2, 4, 6, 6, 1 };
		int[] outputs = { 110, 111, 121, 120, 110, 10, 1, 2 };
		for (int i = 0; i < events.length; i++)
		{
			engine.onNetworkEvent(player, events[i]);
			assertEquals(outputs[i], ev.tickOutput);
		}
		// Ten more steps of +100 stop at MAX_OUTPUT (819), and at that output the piston speed is
		// 1.0.
		for (int i = 0; i < 10; i++)
			engine.onNetworkEvent(player, 5);
		assertEquals(819, ElectricEngineEV.MAX_OUTPUT);
		assertEquals(819, ev.tickOutput);
		assertEquals(1.0f, ev.getPistonSpeed(), 1e-6);
	}

	@Test
	public void rightClickOpensTheEngineContainer()
	{
		TileICEngine engine = engine(0, 0, 64, 0);
		of(engine).icEnergy = 100;
		assertTrue(use(0, 64, 0));
		ContainerElectricEngine container = (ContainerElectricEngine) player.openContainer;
		// The LV engine container has two engine slots (battery and upgrade) followed by the 36
		// player slots.
		assertEquals(2 + 36, container.e.size());
		assertTrue(container.e.get(1) instanceof SlotTransformerUpgrade);
		// Bar 0 follows icEnergy: 6 at 100, then 12 at 200 after one tick, once the player has
		// been added to the world.
		assertEquals(6, (int) player.progressBars.get(0));
		w.b(player);
		of(engine).icEnergy = 200;
		tick(1);
		assertEquals(12, (int) player.progressBars.get(0));

		player.k.a(9, Items.getItem("reBattery"));
		player.k.a(10, Items.getItem("transformerUpgrade"));
		// Container slots 2 and 3 are player inventory slots 9 and 10; a shift-click moves the
		// battery into engine slot 0 and the upgrade into slot 1.
		container.a(2);
		container.a(3);
		assertTrue(engine.g_(0).a(Items.getItem("reBattery")));
		assertEquals(1, engine.transformerUpgrades());
		assertNull(player.k.g_(9));
		// Shift-clicking engine slot 0 sends the battery back to the player, where it lands in
		// inventory slot 8.
		container.a(0);
		assertNull(engine.g_(0));
		assertTrue(player.k.g_(8).a(Items.getItem("reBattery")));

		engine(3, 5, 64, 0);
		assertTrue(use(5, 64, 0));
		container = (ContainerElectricEngine) player.openContainer;
		// The EV engine container has only the battery slot before the player slots, and it sends
		// four more bars (1 to 4).
		assertEquals(1 + 36, container.e.size());
		assertFalse(container.e.get(1) instanceof SlotTransformerUpgrade);
		assertEquals(10, (int) player.progressBars.get(1));
		assertEquals(5, (int) player.progressBars.get(2));
		assertEquals(64, (int) player.progressBars.get(3));
		assertEquals(0, (int) player.progressBars.get(4));
		player.k.a(9, Items.getItem("reBattery"));
		container.a(1);
		assertNull(player.k.g_(9));
		assertTrue(container.engine.g_(0).a(Items.getItem("reBattery")));
	}

	@Test
	public void engineBlockTurnsDropsAndRechecksRedstone()
	{
		TileICEngine engine = engine(0, 0, 64, 0);
		generator(0, 0, 64, 1);
		place(new kp(TransformersCore.powerPipeHV), 1, 64, 0);
		player.k.a(0, new kp(BuildCraftCore.wrenchItem));
		// With the wrench, each use turns the engine to the next side that has a receiver: first
		// ZPos toward the generator at z = 1, then back to XPos toward the pipe.
		assertTrue(use(0, 64, 0));
		assertEquals(Orientations.ZPos.ordinal(), engine.orientation);
		assertTrue(use(0, 64, 0));
		assertEquals(Orientations.XPos, engine.engine.orientation);
		player.k.a(0, new kp(BuildCraftTransport.pipePowerWood));
		// Holding a wooden power pipe, or sneaking with an empty hand, gives no use and opens no
		// container.
		assertFalse(use(0, 64, 0));
		player.k.a(0, null);
		player.sneaking = true;
		assertFalse(use(0, 64, 0));
		assertNull(player.openContainer);

		w.setPower(0, 64, 0, true);
		assertTrue(engine.isRedstonePowered);
		engine.a(0, Items.getItem("reBattery"));
		engine.a(1, Items.getItem("transformerUpgrade"));
		// Removing the block drops both the battery and the upgrade as item entities.
		w.b(0, 64, 0, 0, 0);
		assertEquals(2, w.entities.stream().filter(e -> e instanceof EntityItem).count());

		ArrayList list = new ArrayList();
		// The creative list holds one engine per kind 0 to 3, the last with damage 3.
		TransformersCore.electricEngine.addCreativeItems(list);
		assertEquals(4, list.size());
		assertEquals(3, ((kp) list.get(3)).h());
	}

	@Test
	public void engineIsSavedAndLoaded()
	{
		// The only receiver is the pipe at z = 1, so the engine faces ZPos, and the saved
		// orientation must bring this back.
		place(new kp(TransformersCore.powerPipeHV), 0, 64, 1);
		TileICEngine engine = engine(3, 0, 64, 0);
		ElectricEngineEV ev = (ElectricEngineEV) engine.engine;
		ev.energy = 123;
		ev.icEnergy = 45;
		// Event 3 adds 10 to the starting output of 10, so the loaded copy must show 20.
		engine.onNetworkEvent(player, 3);
		engine.a(0, Items.getItem("reBattery"));
		ph tag = new ph();
		engine.b(tag);

		// createAndLoad rebuilds the tile from the tag alone, so every asserted field must come
		// from the saved data.
		TileICEngine loaded = (TileICEngine) qj.createAndLoad(tag);
		ElectricEngineEV copy = (ElectricEngineEV) loaded.engine;
		assertEquals(Orientations.ZPos.ordinal(), loaded.orientation);
		assertEquals(Orientations.ZPos, copy.orientation);
		assertEquals(123, copy.energy);
		assertEquals(45, copy.icEnergy);
		assertEquals(20, copy.tickOutput);
		assertEquals(ev.pistonSpeed, copy.pistonSpeed, 0);
		assertTrue(loaded.g_(0).a(Items.getItem("reBattery")));
	}

	@Test
	public void generatorTurnsMjIntoEuOnTheNet()
	{
		TileICEngine engine = engine(0, 1, 64, 0);
		TileBCGenerator generator = generator(0, 0, 64, 0);
		Class[] tiers = { TileBCGeneratorLV.class, TileBCGeneratorMV.class, TileBCGeneratorHV.class, TileBCGeneratorEV.class };
		for (int tier = 0; tier < 4; tier++)
			assertEquals(tiers[tier], generator(tier, 10 + tier, 64, 10).getClass());
		EnergyNet net = EnergyNet.getForWorld(w);
		// The generator joins the energy net only on its first tick, not on placement.
		assertFalse(net.tiles.contains(generator));
		tick(1);
		assertTrue(net.tiles.contains(generator));

		PowerProvider provider = generator.getPowerProvider();
		provider.receiveEnergy(100, Orientations.XNeg);
		tick(1);
		// One tick draws 12 MJ from the generator, and the engine beside it ends with 12 MJ.
		assertEquals(100 - 12, provider.energyStored, 0);
		assertEquals(12, of(engine).icEnergy);
		ph tag = new ph();
		generator.b(tag);
		// The stored MJ survives a save and load.
		assertEquals(100 - 12, ((TileBCGenerator) qj.createAndLoad(tag)).getPowerProvider().energyStored, 0);

		player.k.a(0, new kp(BuildCraftCore.wrenchItem));
		// The wrench turns the engine to XNeg, toward the generator; the next tick takes another
		// 14 MJ while the engine's store stays at 12.
		use(1, 64, 0);
		assertEquals(Orientations.XNeg, engine.engine.orientation);
		tick(1);
		assertEquals(100 - 12 - 14, provider.energyStored, 0);
		assertEquals(12, of(engine).icEnergy);

		w.b(0, 64, 0, 0, 0);
		// Removing the generator's block takes it off the net.
		assertFalse(net.tiles.contains(generator));
	}

	@Test
	public void hvPipePushesItsMjIntoConnectedPipes()
	{
		TileICEngine sink = engine(0, 3, 64, 0);
		TileGenericPipe hv = (TileGenericPipe) place(new kp(TransformersCore.powerPipeHV), 0, 64, 0);
		place(new kp(BuildCraftTransport.pipePowerWood), 1, 64, 0);
		generator(0, 2, 64, 0);
		// The HV pipe is given 100 MJ; the wood power pipe to the east, the generator and the
		// engine beyond it form the path for that energy.
		hv.getPowerProvider().receiveEnergy(100, Orientations.YPos);
		tick(1);
		// One tick moves 6.5 MJ out through XPos, and displayPower records the same amount on that
		// side.
		assertEquals(100 - 6.5, hv.getPowerProvider().energyStored, 1e-4);
		assertEquals(6.5, hv.pipe.transport.displayPower[Orientations.XPos.ordinal()], 1e-4);
		tick(4);
		assertTrue(of(sink).icEnergy > 0);

		PipePowerWoodHV pipe = (PipePowerWoodHV) hv.pipe;
		w.setMetadata(0, 64, 0, Orientations.ZNeg.ordinal());
		pipe.prepareTextureFor(Orientations.ZNeg);
		// With metadata pointing to ZNeg, preparing for that side gives texture 1 * 16 + 15; any
		// other side gives 7 * 16 + 6 from getMainBlockTexture.
		assertEquals(1 * 16 + 15, pipe.getBlockTexture());
		pipe.prepareTextureFor(Orientations.XPos);
		assertEquals(7 * 16 + 6, pipe.getMainBlockTexture());
	}

	@Test
	public void namesAndTexturesByMetadata()
	{
		assertEquals("tile.electricEngine", TransformersCore.electricEngine.getBlockName());
		assertEquals("tile.pneumaticGenerator", TransformersCore.pneumGenerator.getBlockName());
		String[] engines = { "LVEngine", "MVEngine", "HVEngine", "EVEngine" };
		String[] generators = { "PGeneratorLV", "PGeneratorMV", "PGeneratorHV", "PGeneratorEV" };
		String[] sprites = { "base_esteam", "base_ecomb", "base_emach", "base_evar" };
		int[] sides = { 8, 14, 20, 30 };
		for (int kind = 0; kind < 4; kind++)
		{
			assertEquals(engines[kind], id.d[200].a(new kp(TransformersCore.electricEngine, 1, kind)));
			assertEquals(generators[kind], id.d[201].a(new kp(TransformersCore.pneumGenerator, 1, kind)));
			assertEquals("/Transformers/sprites/" + sprites[kind] + ".png", engine(kind, kind, 64, 0).engine.getTextureFile());
			// The top face (side 1) of a generator is texture 0 for every tier; side 3 varies by
			// tier as in sides.
			assertEquals(0, TransformersCore.pneumGenerator.a(1, kind));
			assertEquals(sides[kind], TransformersCore.pneumGenerator.a(3, kind));
		}
		// Damage 4 is outside the four kinds, so the item has no name and side 2 gives texture
		// 255.
		assertNull(id.d[200].a(new kp(TransformersCore.electricEngine, 1, 4)));
		assertEquals(255, TransformersCore.pneumGenerator.a(2, 4));
		assertEquals("/Transformers/sprites/blocks.png", ((BlockPneumaticGenerator) TransformersCore.pneumGenerator).getTextureFile());
	}

	@Test
	public void ratioIsReducedByItsGreatestCommonDivisor()
	{
		try
		{
			// 4/10 is stored as 2/5 and 12/8 as 3/2, each divided by their greatest common
			// divisor.
			reload(4, 10);
			assertEquals(2, TransformersCore.numerator);
			assertEquals(5, TransformersCore.denominator);
			reload(12, 8);
			assertEquals(3, TransformersCore.numerator);
			assertEquals(2, TransformersCore.denominator);
		}
		finally
		{
			// The default 2/5 is restored even if an assertion fails, because the other tests'
			// numbers depend on it.
			reload(2, 5);
		}
	}

	@Test
	public void tickInputAndMaxInputFollowTheOutputAndRatio()
	{
		ElectricEngine[] engines = { new ElectricEngineLV(null), new ElectricEngineMV(null), new ElectricEngineHV(null) };
		// At the 2/5 ratio, LV, MV and HV draw 2, 12 and 25 EU a tick, and each accepts at most
		// 32.
		int[] tickInputs = { 2, 12, 25 };
		for (int i = 0; i < engines.length; i++)
		{
			assertEquals(tickInputs[i], engines[i].getTickInput());
			assertEquals(32, engines[i].getMaxInput());
		}
		ElectricEngineEV ev = new ElectricEngineEV(null);
		// The EV engine's maximum input steps up with its output: 13 gives 32, 14 gives 128, 52
		// and 205 give 512, and 206 gives 2048.
		int[] outputs = { 13, 14, 52, 205, 206 };
		int[] maxInputs = { 32, 128, 512, 512, 2048 };
		for (int i = 0; i < outputs.length; i++)
		{
			ev.tickOutput = outputs[i];
			assertEquals(maxInputs[i], ev.getMaxInput());
		}
	}

	@Test
	public void transduceKeepsRemaindersAndReturnsWhatDoesNotFit()
	{
		TileICEngine engine = engine(0, 0, 64, 0);
		// 32 EU * 2 = 64, and 64 / 5 gives 12 MJ with 4 kept in remainingICEnergy; the next 32
		// give (64 + 4) / 5 = 13 with 3 kept, for a total of 25.
		assertEquals(0, engine.transduce(32));
		assertEquals(12, of(engine).icEnergy);
		assertEquals(4, engine.remainingICEnergy);
		assertEquals(0, engine.transduce(32));
		assertEquals(25, of(engine).icEnergy);
		assertEquals(3, engine.remainingICEnergy);
		of(engine).icEnergy = 195;
		// At 195 only 10 of the 32 EU are taken (store up to 199) and 22 are returned; at 200 all
		// 32 are returned.
		assertEquals(32 - 10, engine.transduce(32));
		assertEquals(199, of(engine).icEnergy);
		of(engine).icEnergy = 200;
		assertEquals(32, engine.transduce(32));
	}

	@Test
	public void doWorkBanksEuAboveTheTierOutputAndSpendsItLater()
	{
		TileBCGenerator generator = generator(0, 0, 64, 0);
		tick(1);
		PowerProvider provider = generator.getPowerProvider();
		// Ten units are already held in remainingMJEnergy; after doWork, 1 remains, 22 MJ have
		// left the provider and 55 EU were made.
		generator.remainingMJEnergy = 10;
		provider.receiveEnergy(40, Orientations.YPos);
		generator.doWork();
		assertEquals(1, generator.remainingMJEnergy);
		assertEquals(40 - 22, provider.energyStored, 0);
		// The LV generator sends 32 EU and banks the other 23 in remainingICEnergy.
		assertEquals(55 - 32, generator.remainingICEnergy);
		provider.useEnergy(0, 100, true);
		provider.receiveEnergy(4, Orientations.YPos);
		// With only 4 MJ stored, doWork takes all 4 and also spends 22 from the bank, leaving 1.
		generator.doWork();
		assertEquals(0, provider.energyStored, 0);
		assertEquals(23 - 22, generator.remainingICEnergy);
	}

	@Test
	public void explosionThresholdGrowsFourfoldPerUpgrade()
	{
		TileICEngine engine = engine(0, 0, 64, 0);
		// Stone at x = 2 and x = 3 shows how far the explosion reaches.
		w.b(2, 64, 0, vz.stone.bO, 0);
		w.b(3, 64, 0, vz.stone.bO, 0);
		kp upgrades = Items.getItem("transformerUpgrade");
		upgrades.a = 2;
		engine.a(1, upgrades);
		// With two upgrades the limit is 32 * 4 * 4 = 512, so 512 EU is taken safely and 513
		// destroys the engine.
		engine.injectEnergy(Direction.YN, 32 * 16);
		assertEquals(TransformersCore.electricEngine.bO, w.a(0, 64, 0));
		engine.injectEnergy(Direction.YN, 32 * 16 + 1);
		assertEquals(0, w.a(0, 64, 0));
		// The blast removes the stone two blocks away and leaves the stone at three.
		assertEquals(0, w.a(2, 64, 0));
		assertEquals(vz.stone.bO, w.a(3, 64, 0));
	}

	@Test
	public void upgradeSlotTakesOnlyTransformerUpgrades()
	{
		SlotTransformerUpgrade slot = new SlotTransformerUpgrade(engine(0, 0, 64, 0), 1, 0, 0);
		assertTrue(slot.a(Items.getItem("transformerUpgrade")));
		assertFalse(slot.a(Items.getItem("electronicCircuit")));
		assertFalse(slot.a(Items.getItem("reBattery")));
	}
}
