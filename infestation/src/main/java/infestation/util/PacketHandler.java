/*
 * Routes a received payload to the tile at the coordinates it names. Each handler expects the
 * packet ID to be read already, then reads x, y and z as three ints. If world.i accepts them and
 * the tile implements ISynchronizedTile, it passes on the same helper, so the tile reads its
 * fields from where the coordinates end. The description and update paths also require canChange
 * for the sender, while the info path takes only a world.
 */
package infestation.util;

import infestation.tile.ISynchronizedTile;

import java.io.IOException;

import unnamed.ge;
import unnamed.ih;
import unnamed.qj;

public class PacketHandler {
	
	public static class ID {
		/**
		 * onPacket250Received compares the first int of each payload against these values; a
		 * packet ID of 0 matches none of them.
		 */
		public static int TileDescription = 500;
		public static int TileUpdate = 501;
		public static int TileInfo = 502;
	}
	
	public static void handleDescriptionPacket(Packet250Helper packet, ih player) throws IOException {
		
		int x = packet.dis.readInt();
		int y = packet.dis.readInt();
		int z = packet.dis.readInt();
		ge world = player.bi;
		
		if (world.i(x, y, z) && canChange(player, x, y, z)) {
			qj tile = world.b(x, y, z);
			if (tile instanceof ISynchronizedTile) {
				((ISynchronizedTile)tile).handleDescriptionPacket(packet);
			}
		}
	}
	
	public static void handleUpdatePacket(Packet250Helper packet, ih player) throws IOException {
		
		int x = packet.dis.readInt();
		int y = packet.dis.readInt();
		int z = packet.dis.readInt();
		ge world = player.bi;
		
		if (world.i(x, y, z) && canChange(player, x, y, z)) {
			qj tile = world.b(x, y, z);
			if (tile instanceof ISynchronizedTile) {
				((ISynchronizedTile)tile).handleUpdatePacket(packet);
			}
		}
	}
	
	/** A client may change only a tile it may edit and stands within reach of. */
	private static boolean canChange(ih player, int x, int y, int z) {
		return player.d(x, y, z) && player.f(x + 0.5D, y + 0.5D, z + 0.5D) <= 8D;
	}
	
	public static void handleInfoPacket(Packet250Helper packet, ge world) throws IOException {
		
		int x = packet.dis.readInt();
		int y = packet.dis.readInt();
		int z = packet.dis.readInt();
		
		if (world.i(x, y, z)) {
			
			qj tile = world.b(x, y, z);
			if (tile instanceof ISynchronizedTile) {
				((ISynchronizedTile)tile).handleInfoPacket(packet);
			}
		}
	}
	
}
