/*
 * Declares how a tile builds its synchronization packet with getUpdatePacket and applies incoming
 * description, update and info packets, plus d() returning an lx.
 */
package infestation.tile;

import infestation.util.Packet250Helper;

import unnamed.lx;

public interface ISynchronizedTile
{
	public abstract void handleDescriptionPacket(Packet250Helper packetHelper);

	public abstract void handleUpdatePacket(Packet250Helper packetHelper);	
	
	public abstract void handleInfoPacket(Packet250Helper packetHelper);

	public abstract Packet250Helper getUpdatePacket();

	public abstract lx d();
}
