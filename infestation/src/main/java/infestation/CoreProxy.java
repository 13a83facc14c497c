/*
 * Gives blocks one static entry point for packet sending, GUI display, stream-player notifications
 * and animal helpers. Here the server send, both GUI openers and the stream-player callbacks do
 * nothing, getRandomGenericModelEntry returns an empty string and isMultiplayerWorld returns
 * false. sendToPlayers acts only when Version.serverSide is set. The four animal helpers each
 * forward to one method on their first argument.
 */
package infestation;

import forge.DimensionManager;

import infestation.streamplayer.IStreamPlayer;
import infestation.tile.TileGeneric;
import infestation.tile.TileStreamPlayer;

import unnamed.BaseMod;
import unnamed.br;
import unnamed.ge;
import unnamed.gi;
import unnamed.gl;
import unnamed.zp;

public class CoreProxy
{
	
	public static void sendToServer (gl packet, BaseMod mod) {
	}
	
	public static void sendToPlayers (gl packet250, int x, int y, int z,
			int maxDistance, BaseMod mod)
	{
		// A null packet returns at once, before any world is scanned.
		if (packet250 == null)
			return;
		
		// Version.serverSide starts false, so nothing is sent until it has been set.
		if (Version.serverSide) {
			ge[] worlds = DimensionManager.getWorlds ();
			for (int i = 0; i < worlds.length; i++) {
				for (int j = 0; j < worlds [i].d.size();
						j++) {
					gi entityplayer = (gi)worlds [i].d.get (j);
					// Each axis is tested on its own, so the region is a box rather than a sphere.
					// With maxDistance 16, a player 16 away on every axis still passes.
					if (Math.abs (entityplayer.bm - x) <= maxDistance &&
							Math.abs (entityplayer.bn - y) <= maxDistance &&
							Math.abs (entityplayer.bo - z) <= maxDistance)
						entityplayer.a.b (packet250);
				}
			}
			
		}
	}
	
	public static void displayGUIStreamPlayer(TileStreamPlayer tileStreamPlayer) {}
	
	public static void displayGUIGeneric(TileGeneric tileGeneric) {}
	
	public static String getRandomGenericModelEntry() {
		return "";
	}
	
	public static boolean isMultiplayerWorld() {
		return false;
	}
	
	public static void onStreamPlayerChanged(int x, int y, int z, String url, int volume, boolean enable, IStreamPlayer streamPlayer) {}

	public static void onStreamPlayerStatusChanged(int x, int y, int z, int status) {
	}

	public static void onStreamPlayerDelete(int x, int y, int z) {}
	
	public static void resetEntityAnimalLove (br entityAnimal)
	{
		entityAnimal.s_ ();
	}
	
	public static boolean isEntityAnimalInLove (br entityAnimal)
	{
		return entityAnimal.r_ ();
	}
	
	public static boolean isValidEntityAnimalMate (br entityAnimal1, br entityAnimal2)
	{
		return entityAnimal1.b (entityAnimal2);
	}

	public static boolean isValidPathAvailable (zp pathNavigate, br entityAnimal, float speed) {
		return pathNavigate.a (entityAnimal, speed);
	}

}
