/*
 * Loads every mod once per class, then checks Infestation in fresh worlds: the properties file and
 * its id rules, guinea pig breeding, riding, drops and droppings, droppings used as fertiliser,
 * the generic block and its model name, the stream player driven by a computer, client packets,
 * first-login logging and the radar. The static helpers build players in a world, collect server
 * log messages, read and build packets on the mod's channel, and list entities. The config test
 * rewrites and then deletes Infestation.properties, so the load that follows brings back the
 * defaults the other tests expect.
 */
package infestation;

import static org.junit.Assert.*;

import dan200.computer.api.Computer;

import forge.IBonemealHandler;
import forge.MinecraftForge;

import infestation.block.BlockGeneric;
import infestation.block.BlockStreamPlayer;
import infestation.creature.EntityGuineaPig;
import infestation.creature.gp.Cuy;
import infestation.creature.gp.Texel;
import infestation.item.ItemGeneric;
import infestation.item.ItemGuineaPigCrap;
import infestation.item.ItemStreamPlayer;
import infestation.tile.TileGeneric;
import infestation.tile.TileRadar;
import infestation.tile.TileStreamPlayer;
import infestation.util.Packet250Helper;
import infestation.util.PacketHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import net.minecraft.server.MinecraftServer;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.EntityItem;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.World;
import unnamed.fp;
import unnamed.gi;
import unnamed.gl;
import unnamed.id;
import unnamed.kr;
import unnamed.mod_Infestation;
import unnamed.ph;
import unnamed.qj;
import unnamed.tv;
import unnamed.vz;

public class InfestationTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		// The properties file is removed first so the load writes the default ids that the first
		// test reads back.
		new File("Infestation.properties").delete();
		ModLoader.loadMods();
	}

	static gi player(World world, double x, double y, double z, ItemStack held)
	{
		gi player = new gi(world, "Steve");
		// Puts the player at the given point with yaw 90 and pitch 0; placement metadata in later
		// tests depends on this facing.
		player.c(x, y, z, 90F, 0F);
		player.k.a[0] = held;
		world.b(player);
		return player;
	}

	static List<String> logged()
	{
		final List<String> lines = new ArrayList<String>();
		// The handler is added to the server logger, so only messages logged after this call reach
		// the returned list.
		MinecraftServer.a.addHandler(new Handler()
		{
			public void publish(LogRecord record) { lines.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		return lines;
	}

	static Packet250Helper read(Object packet) throws IOException
	{
		Packet250Helper helper = new Packet250Helper((gl) packet);
		// Every packet the mod sends must be on the "nInfestation" channel.
		assertEquals("nInfestation", ((gl) packet).a);
		return helper;
	}

	/** A client packet holding these ints. */
	static Packet250Helper packet(int... values) throws IOException
	{
		Packet250Helper packet = new Packet250Helper(true);
		for (int v : values)
			packet.dos.writeInt(v);
		return packet;
	}

	static List<tv> entities(World world, Class type)
	{
		// The ±1000 box covers every position these tests use.
		return world.a(type, fp.b(-1000, -1000, -1000, 1000, 1000, 1000));
	}

	@Test
	public void loadWritesTheConfigAndRegistersEverything() throws Exception
	{
		Properties saved = new Properties();
		saved.load(new FileInputStream("Infestation.properties"));
		assertEquals("126", saved.getProperty("blockIDGeneric"));
		assertEquals("2439", saved.getProperty("itemIDGuineaPigThingy"));
		assertEquals("true", saved.getProperty("enableGuineaPig"));

		assertSame(Common.blockGeneric, vz.m[126]);
		assertSame(Common.blockStreamPlayer, vz.m[125]);
		// The egg is looked up at 256 + 2441, its configured id plus the 256 offset.
		assertSame(Common.itemGuineaPigEgg, id.d[256 + 2441]);
		assertEquals("GuineaPigCuy", kr.names.get(Cuy.class));
		List<String> lines = ModLoader.registered.get(mod_Infestation.instance);
		// Fifteen entities, each with one spawn entry, and two recipes are expected.
		assertEquals(15, lines.stream().filter(l -> l.startsWith("entity ")).count());
		assertEquals(15, lines.stream().filter(l -> l.startsWith("spawn ")).count());
		assertEquals(2, lines.stream().filter(l -> l.startsWith("recipe ")).count());
		assertTrue(lines.contains("tile entity StreamPlayer (TileStreamPlayer)"));
		assertTrue(lines.contains("tile entity Radar (TileRadar)"));
		assertSame(mod_Infestation.instance, ModLoader.channels.get("nInfestation"));
	}

	@Test
	public void configIdsFollowTheirRulesAndANonNumberStopsTheReading() throws Exception
	{
		Properties props = new Properties();
		// Each id is checked by its own rule: 124 for the generic block is refused and the default
		// 126 kept, while 130 for the stream player is accepted.
		props.setProperty("blockIDGeneric", "124");
		props.setProperty("blockIDStreamPlayer", "130");
		// "abc" is not a number, so reading stops there: the generic item keeps 2438, the stream
		// player item is not raised to 3000, and enableGuineaPig stays true.
		props.setProperty("itemIDGeneric", "abc");
		props.setProperty("itemIDStreamPlayer", "3000");
		props.setProperty("enableGuineaPig", "false");
		props.store(new FileOutputStream("Infestation.properties"), null);
		try
		{
			mod_Infestation.instance.loadConfigFile();
			assertEquals(126, BlockGeneric.id);
			assertEquals(130, BlockStreamPlayer.id);
			assertEquals(2438, ItemGeneric.id);
			assertEquals(2440, ItemStreamPlayer.id);
			assertTrue(Common.enableGuineaPig);
			Properties back = new Properties();
			back.load(new FileInputStream("Infestation.properties"));
			// The file is written back with the values in use, not the ones that were refused.
			assertEquals("126", back.getProperty("blockIDGeneric"));
			assertEquals("2438", back.getProperty("itemIDGeneric"));
		}
		finally
		{
			// The stream player id is set back to 125, the id the first test sees, before the file
			// is deleted and the defaults reloaded.
			BlockStreamPlayer.id = 125;
			new File("Infestation.properties").delete();
			mod_Infestation.instance.loadConfigFile();
		}
	}

	@Test
	public void twoGuineaPigsInLoveMateAndTheBabyTakesTheMatesBreed()
	{
		World world = new World();
		gi player = player(world, 0, 64, 0, null);
		Texel mom = new Texel(world);
		mom.c(0, 64, 0, 0F, 0F);
		world.b(mom);
		Cuy dad = new Cuy(world);
		dad.c(5, 64, 0, 0F, 0F);
		world.b(dad);
		// A stack of two is held; each feeding uses one, so after both pigs the player's hand is
		// empty.
		player.k.a[0] = new ItemStack(id.S, 2, 0);
		assertTrue(mom.b(player));
		assertTrue(dad.b(player));
		assertNull(player.U());

		// Sixty ticks are not enough for a baby; the 61st tick brings it.
		for (int i = 0; i < 60; i++)
			world.tick();
		assertEquals(2, entities(world, EntityGuineaPig.class).size());
		world.tick();
		List<tv> pigs = entities(world, EntityGuineaPig.class);
		assertEquals(3, pigs.size());
		EntityGuineaPig baby = (EntityGuineaPig) pigs.get(2);
		// The mother is a Texel and the father a Cuy, and the baby takes the mate's breed, so it
		// is a Cuy.
		assertEquals(Cuy.class, baby.getClass());
		assertTrue(baby.growingAge < 0);
		// The baby appears exactly where the mother stands.
		assertEquals(0.0, baby.f(0, 64, 0), 0.0);
		assertFalse(mom.r_());
		assertFalse(dad.r_());

		World pen = new World();
		// A third Texel that is not in love stays out, so the two set in love give one baby and
		// the count goes from 3 to 4.
		pen.b(new Texel(pen));
		Texel first = new Texel(pen);
		Texel second = new Texel(pen);
		pen.b(first);
		pen.b(second);
		first.inLove = second.inLove = 600;
		for (int i = 0; i < 61; i++)
			pen.tick();
		assertEquals(4, entities(pen, EntityGuineaPig.class).size());
	}

	@Test
	public void guineaPigsTooFarApartDoNotMate()
	{
		World world = new World();
		gi player = player(world, 0, 64, 0, new ItemStack(id.S, 2, 0));
		Texel mom = new Texel(world);
		world.b(mom);
		Texel dad = new Texel(world);
		// Twenty blocks apart, the two pigs in love still produce no baby after 100 ticks.
		dad.c(20, 64, 0, 0F, 0F);
		world.b(dad);
		mom.b(player);
		dad.b(player);
		for (int i = 0; i < 100; i++)
			world.tick();
		assertEquals(2, entities(world, EntityGuineaPig.class).size());
	}

	@Test
	public void aCuyIsRiddenByOnePlayerAndAGuineaPigDropsItsItem()
	{
		World world = new World();
		gi rider = player(world, 0, 64, 0, null);
		gi other = player(world, 0, 64, 0, null);
		Cuy cuy = new Cuy(world);
		world.b(cuy);
		assertTrue(cuy.b(rider));
		assertSame(rider, cuy.bg);
		assertSame(cuy, rider.ridingEntity);
		// A second player cannot mount a Cuy that already has a rider.
		assertFalse(cuy.b(other));

		cuy.die();
		List<tv> drops = entities(world, EntityItem.class);
		assertEquals(id.ap.bP, ((EntityItem) drops.get(0)).item.c);
	}

	@Test
	public void droppingsFallWhenTheTimerRunsOutAndTheTimerIsRolledAgain()
	{
		World world = new World();
		EntityGuineaPig pig = new EntityGuineaPig(world);
		world.b(pig);
		// With the timer at 2, the first tick drops nothing and the second drops one dropping; the
		// timer is then rolled again in [5000, 15000).
		pig.timeUntilNextCrap = 2;
		world.tick();
		assertEquals(0, entities(world, EntityItem.class).size());
		world.tick();
		List<tv> drops = entities(world, EntityItem.class);
		assertEquals(1, drops.size());
		assertEquals(256 + ItemGuineaPigCrap.id, ((EntityItem) drops.get(0)).item.c);
		assertSame(Common.itemGuineaPigCrap, ((EntityItem) drops.get(0)).item.a());
		assertTrue(pig.timeUntilNextCrap >= 5000 && pig.timeUntilNextCrap < 15000);
	}

	@Test
	public void theOffspringsBreedComesFromTheMateAlone()
	{
		World world = new World();
		assertEquals(Cuy.class, new Texel(world).a(new Cuy(world)).getClass());
		assertEquals(Texel.class, new Cuy(world).a(new Texel(world)).getClass());
		// When the mate is the base class, or null, the offspring is the base class.
		assertEquals(EntityGuineaPig.class, new Cuy(world).a(new EntityGuineaPig(world)).getClass());
		assertEquals(EntityGuineaPig.class, new Cuy(world).a((unnamed.br) null).getClass());
	}

	@Test
	public void anEggSpawnsARandomBreedAtThePlayerAndUsesOneEgg()
	{
		World world = new World();
		gi player = player(world, 3, 70, 4, new ItemStack(Common.itemGuineaPigEgg, 2, 0));
		player.useItem(world);
		// One of the two eggs is used, and the pig spawned is one of the breeds, never the base
		// class, at the player's exact position.
		assertEquals(1, player.U().a);
		List<tv> pigs = entities(world, EntityGuineaPig.class);
		assertEquals(1, pigs.size());
		assertNotEquals(EntityGuineaPig.class, pigs.get(0).getClass());
		assertEquals(0.0, pigs.get(0).f(3, 70, 4), 0.0);
	}

	@Test
	public void droppingsFertiliseAndTheStackShrinks()
	{
		World world = new World();
		gi player = player(world, 0, 64, 0, new ItemStack(Common.itemGuineaPigCrap, 10, 0));
		world.b(0, 64, 0, vz.y.bO, 0);
		world.b(2, 64, 0, vz.af.bO, 0);
		world.b(4, 64, 0, vz.bs.bO, 0);
		world.b(6, 64, 0, vz.az.bO, 0);
		world.b(8, 63, 0, vz.u.bO, 0);
		world.b(10, 64, 0, vz.stone.bO, 0);

		// Five of the six blocks react to a dropping and each uses one; the stone at x = 10 does
		// not, so ten become five.
		assertTrue(player.useItemOn(world, 0, 64, 0, 1));
		assertEquals(vz.log.bO, world.a(0, 64, 0));
		assertTrue(player.useItemOn(world, 2, 64, 0, 1));
		assertEquals(vz.hugeMushroom.bO, world.a(2, 64, 0));
		assertTrue(player.useItemOn(world, 4, 64, 0, 1));
		assertEquals(7, world.c(4, 64, 0));
		assertTrue(player.useItemOn(world, 6, 64, 0, 1));
		assertEquals(7, world.c(6, 64, 0));
		assertTrue(player.useItemOn(world, 8, 63, 0, 1));
		// This use acts on the block above the one clicked, and the result may be one of three
		// plants.
		int id = world.a(8, 64, 0);
		assertTrue(id == vz.X.bO || id == vz.yellowFlower.bO || id == vz.redRose.bO);
		assertFalse(player.useItemOn(world, 10, 64, 0, 1));
		assertEquals(5, player.U().a);
	}

	@Test
	public void forgesBonemealHandlerIsAskedFirst()
	{
		World world = new World();
		gi player = player(world, 0, 64, 0, new ItemStack(Common.itemGuineaPigCrap, 3, 0));
		final List<Integer> asked = new ArrayList<Integer>();
		// The handler accepts only x = 500; there Forge's answer alone counts, so the block is
		// left as it was but a dropping is still used.
		MinecraftForge.registerBonemealHandler(new IBonemealHandler()
		{
			public boolean onUseBonemeal(unnamed.ge w, int blockID, int x, int y, int z)
			{
				asked.add(blockID);
				return x == 500;
			}
		});
		world.b(500, 64, 0, vz.y.bO, 0);
		assertTrue(player.useItemOn(world, 500, 64, 0, 1));
		assertEquals(vz.y.bO, world.a(500, 64, 0));
		assertEquals(2, player.U().a);
		assertEquals(Integer.valueOf(vz.y.bO), asked.get(0));
	}

	@Test
	public void theGenericBlockIsPlacedDropsItsItemAndSyncsItsModel() throws Exception
	{
		World world = new World();
		gi player = player(world, 0.5, 66, 0.5, new ItemStack(Common.itemGeneric, 1, 0));
		world.b(0, 64, 0, vz.stone.bO, 0);
		assertTrue(player.useItemOn(world, 0, 64, 0, 1));
		assertEquals(Common.blockGeneric.bO, world.a(0, 65, 0));
		// Placed on the top face with the player's yaw at 90, the block gets metadata 12.
		assertEquals(12, world.c(0, 65, 0));
		assertNull(player.U());
		assertEquals(Common.itemGeneric.bP, ((ItemStack) Common.blockGeneric.getBlockDropped(world, 0, 65, 0, 12, 0).get(0)).c);

		TileGeneric tile = (TileGeneric) world.b(0, 65, 0);
		ph tag = new ph();
		tile.setModelName("Chair_02");
		tile.b(tag);
		// The list is cleared so the packet read below is the first one sent after the tile is
		// loaded.
		player.a.sent.clear();
		TileGeneric loaded = (TileGeneric) qj.createAndLoad(tag);
		assertEquals("Chair_02", loaded.getModelName());
		Packet250Helper packet = read(player.a.sent.get(0));
		// The description packet holds the id, the tile's x, y and z, then the model name as UTF.
		assertEquals(PacketHandler.ID.TileDescription, packet.dis.readInt());
		assertEquals(0, packet.dis.readInt());
		assertEquals(65, packet.dis.readInt());
		assertEquals(0, packet.dis.readInt());
		assertEquals("Chair_02", packet.dis.readUTF());
	}

	@Test
	public void placementTakesOnlyTheTopOrAWallOfASolidBlock()
	{
		World world = new World();
		gi player = player(world, 0.5, 66, 0.5, new ItemStack(Common.itemGeneric, 1, 0));
		// After this, a top-face placement gives metadata 8 instead of 12.
		player.bs = 0F;
		world.b(0, 64, 0, vz.stone.bO, 0);
		world.b(5, 64, 0, vz.X.bO, 0);
		// The bottom face (side 0) and the top of the block at x = 5 are refused, and the stack
		// keeps its one item.
		assertFalse(Common.itemGeneric.a(player.U(), player, world, 0, 64, 0, 0));
		assertFalse(Common.itemGeneric.a(player.U(), player, world, 5, 64, 0, 1));
		assertEquals(1, player.U().a);
		// A wall face (side 4) places the block at x - 1 with metadata 4.
		assertTrue(Common.itemGeneric.a(player.U(), player, world, 0, 64, 0, 4));
		assertEquals(4, world.c(-1, 64, 0));
		player.U().a = 1;
		assertTrue(Common.itemGeneric.a(player.U(), player, world, 0, 64, 0, 1));
		assertEquals(8, world.c(0, 65, 0));
	}

	@Test
	public void theStreamPlayerIsDrivenByAComputerAndTellsPlayersInRange() throws Exception
	{
		World world = new World();
		gi near = player(world, 10, 64, 0, new ItemStack(Common.itemStreamPlayer, 1, 0));
		// The far player is 401 blocks away on x, outside the range; the near one at 10 gets a
		// packet for each of the three calls.
		gi far = player(world, 401, 64, 0, null);
		world.b(0, 64, 0, vz.stone.bO, 0);
		// Used on side 3 of the stone, the player goes at z + 1 with metadata 3.
		assertTrue(near.useItemOn(world, 0, 64, 0, 3));
		TileStreamPlayer tile = (TileStreamPlayer) world.b(0, 64, 1);
		assertEquals(3, world.c(0, 64, 1));
		Computer computer = new Computer();
		computer.attach(tile, "left");

		computer.call("left", "setURL", "http://radio.example/stream");
		computer.call("left", "setVolume", 40.0);
		computer.call("left", "On");
		// The volume given as the double 40.0 comes back as the int 40, and a title not yet known
		// reads as an empty string.
		assertArrayEquals(new Object[] { 40 }, computer.call("left", "getVolume"));
		assertArrayEquals(new Object[] { "http://radio.example/stream" }, computer.call("left", "getURL"));
		assertArrayEquals(new Object[] { "" }, computer.call("left", "getInfoTitle"));
		assertEquals("streamplayer_setURL", computer.events.get(0)[0]);
		assertArrayEquals(new Object[] { "streamplayer_setVolume", 40 }, computer.events.get(1));
		assertArrayEquals(new Object[] { "streamplayer_on" }, computer.events.get(2));
		assertEquals(3, near.a.sent.size());
		assertEquals(0, far.a.sent.size());
		Packet250Helper packet = read(near.a.sent.get(2));
		// The 16 skipped bytes are the packet id and x, y, z; then come the volume and playing
		// flag (1 = on).
		packet.dis.skipBytes(16);
		assertEquals(40, packet.dis.readInt());
		assertEquals(1, packet.dis.readInt());

		ph tag = new ph();
		tile.b(tag);
		TileStreamPlayer loaded = (TileStreamPlayer) qj.createAndLoad(tag);
		assertEquals("http://radio.example/stream", loaded.streamUrl);
		assertEquals(40, loaded.volume);
		assertTrue(loaded.playing);

		computer.call("left", "Off");
		assertFalse(tile.playing);
		// A call with no arguments throws, and its message starts with the method's name followed
		// by " needs".
		for (String method : new String[] { "setVolume", "setURL" })
			try
			{
				computer.call("left", method);
				fail();
			}
			catch (Exception e)
			{
				assertTrue(e.getMessage().startsWith(method + " needs"));
			}
	}

	@Test
	public void packetsReachPlayersInACubeAroundTheTile()
	{
		World world = new World();
		// The corner player is 400 away on every axis and still gets the packet, while 401 on z
		// gets nothing, so the range is a cube and not a distance.
		gi corner = player(world, 400, 464, -400, null);
		gi out = player(world, 0, 64, 401, null);
		TileStreamPlayer tile = new TileStreamPlayer();
		world.setTile(0, 64, 0, tile);
		tile.setStreamData("u", 10, false);
		assertEquals(1, corner.a.sent.size());
		assertEquals(0, out.a.sent.size());
	}

	@Test
	public void packetsFromAClientGoToTheTileAtTheirPosition() throws Exception
	{
		World world = new World();
		gi player = player(world, 1, 3, 3, null);
		List<String> log = logged();
		TileStreamPlayer tile = new TileStreamPlayer();
		world.setTile(1, 2, 3, tile);
		Computer computer = new Computer();
		computer.attach(tile, "top");

		// A client packet holds the id, the tile's x, y, z, the volume and the playing flag as
		// ints, then the URL; the tile at that position takes these values.
		Packet250Helper description = packet(PacketHandler.ID.TileDescription, 1, 2, 3, 70, 1);
		description.dos.writeUTF("http://a");
		ModLoader.receivePacket(player, description.getPacket());
		assertEquals("http://a", tile.streamUrl);
		assertEquals(70, tile.volume);
		assertTrue(tile.playing);

		Packet250Helper update = packet(PacketHandler.ID.TileUpdate, 1, 2, 3, 20, 0);
		update.dos.writeUTF("http://b");
		ModLoader.receivePacket(player, update.getPacket());
		assertEquals("http://b", tile.streamUrl);
		assertFalse(tile.playing);

		computer.events.clear();
		// An info packet carries title, a blank second string and genre; only the title and genre
		// raise computer events, and the title is then what getInfoTitle returns.
		Packet250Helper info = packet(PacketHandler.ID.TileInfo, 1, 2, 3, TileStreamPlayer.Info_ID.streamInfo);
		info.dos.writeUTF("Song");
		info.dos.writeUTF(" ");
		info.dos.writeUTF("Jazz");
		ModLoader.receivePacket(player, info.getPacket());
		assertArrayEquals(new Object[] { "streamplayer_info_title", "Song" }, computer.events.get(0));
		assertArrayEquals(new Object[] { "streamplayer_info_genre", "Jazz" }, computer.events.get(1));
		assertArrayEquals(new Object[] { "Song" }, computer.call("top", "getInfoTitle"));

		// An unknown id changes nothing and only logs an error naming it.
		ModLoader.receivePacket(player, packet(999).getPacket());
		assertTrue(log.contains("mod_Infestation Error! Packet from Client 999 is unknown"));

		Packet250Helper far = packet(PacketHandler.ID.TileUpdate, 1, 2, 3, 20, 1);
		far.dos.writeUTF("http://far");
		player.c(1, 64, 3, 0F, 0F);
		ModLoader.receivePacket(player, far.getPacket());
		assertEquals("http://b", tile.streamUrl);
	}

	@Test
	public void theFirstLoginLogsTheFirstFreeBlockIdsOnce()
	{
		World world = new World();
		gi player = player(world, 0, 64, 0, null);
		List<String> log = logged();
		ModLoader.clientLogin(player);
		// The second login logs nothing, so the ids are logged only once.
		ModLoader.clientLogin(player);
		assertEquals(1, log.size());
		// Takes the space-separated ids inside the trailing parentheses; there must be 100, and
		// each must name a free slot in vz.m.
		String ids = log.get(0).replaceAll(".*\\((.*) \\)", "$1");
		assertEquals(100, ids.split(" ").length);
		for (String i : ids.split(" "))
			assertNull(vz.m[Integer.parseInt(i)]);
	}

	@Test
	public void theRadarFindsEntitiesInABoxAcrossChunksAndSyncsItsModel() throws Exception
	{
		World world = new World();
		gi near = player(world, 100, 64, 0, null);
		gi far = player(world, 101, 64, 0, null);
		TileRadar radar = new TileRadar();
		world.setTile(0, 64, 0, radar);
		// Pigs at -10, 5 and 30 are in the box (x from -12 to 31) and the one at 60 is not; these
		// positions fall in different chunks.
		for (int x : new int[] { -10, 5, 30, 60 })
		{
			Texel pig = new Texel(world);
			pig.c(x, 64, 0, 0F, 0F);
			world.b(pig);
		}
		List found = radar.getEntitiesWithinAABB(EntityGuineaPig.class, fp.b(-12, 60, -5, 31, 70, 5));
		assertEquals(3, found.size());

		radar.setModelName("Dish");
		// Setting the model name sends one packet to the player at 100 blocks and none to the one
		// at 101.
		assertEquals(1, near.a.sent.size());
		assertEquals(0, far.a.sent.size());
		Packet250Helper packet = read(radar.d());
		assertEquals(PacketHandler.ID.TileDescription, packet.dis.readInt());
		// After the packet id, the 12 skipped bytes are x, y and z, which puts the model name
		// next.
		packet.dis.skipBytes(12);
		assertEquals("Dish", packet.dis.readUTF());
		Packet250Helper back = read(radar.d());
		// handleDescriptionPacket expects the stream just past the id and coordinates, so 16 bytes
		// are skipped; it restores the cleared name.
		back.dis.skipBytes(16);
		radar.modelName = "";
		radar.handleDescriptionPacket(back);
		assertEquals("Dish", radar.getModelName());
		ph tag = new ph();
		radar.b(tag);
		assertEquals("Dish", ((TileRadar) qj.createAndLoad(tag)).getModelName());
	}
}
