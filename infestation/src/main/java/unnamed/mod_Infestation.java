/*
 * Server-side entry point for the mod. load registers the packet channel and reads and rewrites
 * the config. It then creates and registers blocks, items, tiles, entities, spawns and recipes
 * before calling Common.initialize. onPacket250Received reads a leading int ID and hands the rest
 * of the payload to PacketHandler. Client logins retry getFreeIDs until it succeeds once, and it
 * logs up to 100 null indices of vz.m.
 */
package unnamed;

import infestation.Common;
import infestation.Version;
import infestation.block.BlockGeneric;
import infestation.block.BlockStreamPlayer;
import infestation.creature.EntityGuineaPig;
import infestation.creature.gp.Abyssinian;
import infestation.creature.gp.AbyssinianSatin;
import infestation.creature.gp.American;
import infestation.creature.gp.AmericanSatin;
import infestation.creature.gp.Coronet;
import infestation.creature.gp.Cuy;
import infestation.creature.gp.Peruvian;
import infestation.creature.gp.PeruvianSatin;
import infestation.creature.gp.Silkie;
import infestation.creature.gp.SilkieSatin;
import infestation.creature.gp.Teddy;
import infestation.creature.gp.TeddySatin;
import infestation.creature.gp.Texel;
import infestation.creature.gp.WhiteCrested;
import infestation.item.ItemGeneric;
import infestation.item.ItemGuineaPigCrap;
import infestation.item.ItemGuineaPigEgg;
import infestation.item.ItemStreamPlayer;
import infestation.tile.TileGeneric;
import infestation.tile.TileRadar;
import infestation.tile.TileStreamPlayer;
import infestation.util.Packet250Helper;
import infestation.util.PacketHandler;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

import net.minecraft.server.MinecraftServer;

public class mod_Infestation extends BaseMod {

	/**
	 * Set by the constructor, so it holds the most recently constructed instance.
	 */
	public static mod_Infestation instance;

	public mod_Infestation() {
		instance = this;
	}

	@Override public void load() {
		Version.basemodmp = this;

		Version.serverSide = true;

		ModLoader.registerPacketChannel(this, Version.packetChannel);

		//Load config file
		loadConfigFile();

		//Create blocks
		Common.blockGeneric = new BlockGeneric(BlockGeneric.id, TileGeneric.class, false)
				.a("generic")
				.s()
				.j();
		Common.blockStreamPlayer = new BlockStreamPlayer(BlockStreamPlayer.id, TileStreamPlayer.class, false)
				.a("streamPlayer")
				.s()
				.j();

		//Create items
		Common.itemGeneric = new ItemGeneric(ItemGeneric.id, "").a("tileGeneric");
		Common.itemGuineaPigCrap = new ItemGuineaPigCrap(ItemGuineaPigCrap.id, "").a("guineaPigCrap");
		Common.itemStreamPlayer = new ItemStreamPlayer(ItemStreamPlayer.id, "").a("streamPlayer");
		// This reads the config loaded above, so the egg item and the guinea pig entity IDs and
		// spawns exist only when the config enables them; loadConfigFile must run before this
		// point.
		if (Common.enableGuineaPig) {
			Common.itemGuineaPigEgg = new ItemGuineaPigEgg(ItemGuineaPigEgg.id, "").a("guineaPigEgg");
		}

		//Register blocks
		ModLoader.registerBlock(Common.blockGeneric);
		ModLoader.registerBlock(Common.blockStreamPlayer);

		//Register tiles
		ModLoader.registerTileEntity(TileGeneric.class, "Generic");
		ModLoader.registerTileEntity(TileStreamPlayer.class, "StreamPlayer");
		ModLoader.registerTileEntity(TileRadar.class, "Radar");

		//Register entities
		if (Common.enableGuineaPig) {
			ModLoader.registerEntityID(EntityGuineaPig.class, "GuineaPig", EntityGuineaPig.entityID);
			ModLoader.registerEntityID(Abyssinian.class, "GuineaPigAbyssinian", Abyssinian.entityID);
			ModLoader.registerEntityID(AbyssinianSatin.class, "GuineaPigAbyssinianSatin", AbyssinianSatin.entityID);
			ModLoader.registerEntityID(American.class, "GuineaPigAmerican", American.entityID);
			ModLoader.registerEntityID(AmericanSatin.class, "GuineaPigAmericanSatin", AmericanSatin.entityID);
			ModLoader.registerEntityID(Coronet.class, "GuineaPigCoronet", Coronet.entityID);
			ModLoader.registerEntityID(Cuy.class, "GuineaPigCuy", Cuy.entityID);
			ModLoader.registerEntityID(Peruvian.class, "GuineaPigPeruvian", Peruvian.entityID);
			ModLoader.registerEntityID(PeruvianSatin.class, "GuineaPigPeruvianSatin", PeruvianSatin.entityID);
			ModLoader.registerEntityID(Silkie.class, "GuineaPigSilkie", Silkie.entityID);
			ModLoader.registerEntityID(SilkieSatin.class, "GuineaPigSilkieSatin", SilkieSatin.entityID);
			ModLoader.registerEntityID(Teddy.class, "GuineaPigTeddy", Teddy.entityID);
			ModLoader.registerEntityID(TeddySatin.class, "GuineaPigTeddySatin", TeddySatin.entityID);
			ModLoader.registerEntityID(Texel.class, "GuineaPigTexel", Texel.entityID);
			ModLoader.registerEntityID(WhiteCrested.class, "GuineaPigWhiteCrested", WhiteCrested.entityID);
			ModLoader.addSpawn(EntityGuineaPig.class, 5, 1, 4, mu.b);
			ModLoader.addSpawn(Abyssinian.class, 4, 1, 4, mu.b);
			ModLoader.addSpawn(AbyssinianSatin.class, 3, 1, 4, mu.b);
			ModLoader.addSpawn(American.class, 2, 1, 4, mu.b);
			ModLoader.addSpawn(AmericanSatin.class, 1, 1, 4, mu.b);
			ModLoader.addSpawn(Coronet.class, 5, 1, 4, mu.b);
			ModLoader.addSpawn(Cuy.class, 4, 1, 4, mu.b);
			ModLoader.addSpawn(Peruvian.class, 3, 1, 4, mu.b);
			ModLoader.addSpawn(PeruvianSatin.class, 2, 1, 4, mu.b);
			ModLoader.addSpawn(Silkie.class, 1, 1, 4, mu.b);
			ModLoader.addSpawn(SilkieSatin.class, 5, 1, 4, mu.b);
			ModLoader.addSpawn(Teddy.class, 4, 1, 4, mu.b);
			ModLoader.addSpawn(TeddySatin.class, 3, 1, 4, mu.b);
			ModLoader.addSpawn(Texel.class, 2, 1, 4, mu.b);
			ModLoader.addSpawn(WhiteCrested.class, 1, 1, 4, mu.b);
		}

		//Create Recipes
		ModLoader.addRecipe(new kp(Common.itemGeneric, 1), new Object[] {
			"###", " # ", "# #",
			Character.valueOf('#'), vz.x
		});
		// Both recipes map '#' to vz.x and differ only in the top row ("###" versus "# #"), which
		// keeps the two shapes distinct.
		ModLoader.addRecipe(new kp(Common.itemStreamPlayer, 1), new Object[] {
			"# #", " # ", "# #",
			Character.valueOf('#'), vz.x
		});

		//Initialize
		Common.initialize();
	}

	/**
	 * Loads Infestation.properties from the working directory into Common, then writes the file
	 * back from Common.saveConfig. A missing file is therefore created with whatever saveConfig
	 * puts into the empty Properties. Every exception is swallowed, so a failed read skips or cuts
	 * short Common.loadConfig without stopping load.
	 */
	public void loadConfigFile() {
		Properties props = new Properties();
		FileInputStream propFile = null;

		try {
			propFile = new FileInputStream("Infestation.properties");
			props.load(propFile);
			Common.loadConfig(props);
		} catch (Exception exp) {
		} finally {
			if (propFile != null) {
				try { propFile.close(); } catch (IOException ex) { }
			}
		}

		// The output opens only after the finally above has closed the input. Opening a
		// FileOutputStream truncates the file even if saveConfig or store then throws.
		FileOutputStream propFileo = null;
		try {
			propFileo = new FileOutputStream("Infestation.properties");
			Common.saveConfig(props);
			props.store(propFileo, null);
		} catch (Exception exp) {
		} finally {
			if (propFileo != null) {
				try { propFileo.close(); } catch (IOException ex) { }
			}
		}
	}

	public void log(String text) {
		Logger logger = null;

		// A message goes to the MinecraftServer.a logger at info when that is non-null, to
		// ModLoader's logger at fine, and to System.out every time.
		if (MinecraftServer.a != null) {
			logger = MinecraftServer.a;
		}
		if (logger != null) {
			logger.info("mod_Infestation " + text);
		}

		logger = ModLoader.getLogger();
		if (logger != null) {
			ModLoader.getLogger().fine("mod_Infestation " + text);
		}

		System.out.println("mod_Infestation " + text);
	}

	@Override
	public void onPacket250Received(ih source, gl payload) {
		// Wraps the payload for reading, so dis starts at its first byte.
		Packet250Helper packet = new Packet250Helper(payload);
		int packetID = 0;

		// get packet id
		try {
			// A payload shorter than four bytes makes readInt throw, which leaves packetID at 0;
			// that matches no ID, so the unknown-packet message is logged as well.
			packetID = packet.dis.readInt();
		} catch (IOException e) {
			e.printStackTrace();
			log("Error! Packet from Client has not enough data!");
		}

		// Each handler keeps reading the same dis after the ID, so the ID has to be consumed
		// first.
		try {
			if (packetID == PacketHandler.ID.TileDescription) {
				PacketHandler.handleDescriptionPacket(packet, source);
			} else if (packetID == PacketHandler.ID.TileUpdate) {
				PacketHandler.handleUpdatePacket(packet, source);
			} else if (packetID == PacketHandler.ID.TileInfo) {
				PacketHandler.handleInfoPacket(packet, source.bi);
			} else {
				log("Error! Packet from Client " + packetID + " is unknown");
			}
		} catch (IOException e) {
			e.printStackTrace();
			log("Error! Invalid Packet from Client " + packetID + " " + source.toString());
		}

		// Reached even after errors, since both catch blocks only log.
		super.onPacket250Received(source, payload);
	}

	@Override
	public void onClientLogin(ih player) {
		// once becomes true only when getFreeIDs succeeds, so a login while vz.m is still null
		// triggers another attempt at the next login.
		if (!once) {
			once = getFreeIDs();
		}
		super.onClientLogin(player);
	}

	private boolean once = false;

	public boolean getFreeIDs() {
		try {
			if (vz.m == null) {
				return false;
			}

			String idText = "";
			int count = 0;
			// Starts at 1, skipping index 0, and collects the indices of null entries; if only 5
			// and 9 were null, idText would be "5 9 " and count 2.
			for (int i = 1; i < vz.m.length; i += 1) {
				if (vz.m[i] == null) {
					idText = idText + i + " ";
					count += 1;
				}

				// Stops at the hundredth null index, so idText lists at most 100 indices however
				// long the array is.
				if (count == 100) {
					break;
				}
			}

			log("First free 100 Block IDs Left (" + idText + ")");

			return true;
		} catch (Exception e) {
			log("Exception in getFreeIDs()");
			return false;
		}
	}

	@Override
	public String getVersion() {
		return Version.text;
	}

}
