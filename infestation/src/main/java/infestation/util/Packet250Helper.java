/*
 * Wraps a gl with byte streams for writing or reading its payload. The first two constructors
 * start a fresh gl on Version.packetChannel for writing through dos. The gl constructor reads
 * pack.c through dis and leaves baos and dos null.
 */
package infestation.util;

import infestation.Version;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import unnamed.gl;

public class Packet250Helper {
	private gl packet = null;
	
	public ByteArrayOutputStream baos = null;
	public DataOutputStream dos = null;
	public ByteArrayInputStream bais = null;
	public DataInputStream dis = null;
	
	public Packet250Helper() {
		this.packet = new gl();
		this.packet.a = Version.packetChannel;
		
		this.baos = new ByteArrayOutputStream();
		this.dos = new DataOutputStream(this.baos);
	}
	
	public Packet250Helper(boolean isChunkDataPacket) {
		this.packet = new gl();
		this.packet.a = Version.packetChannel;
		this.packet.p = isChunkDataPacket;
		
		this.baos = new ByteArrayOutputStream();
		this.dos = new DataOutputStream(this.baos);
	}
	
	public Packet250Helper(gl pack) {
		this.packet = pack;
		
		this.bais = new ByteArrayInputStream(pack.c);
		this.dis = new DataInputStream(this.bais);
	}

	public gl getPacket() {
		// Call only on a write-side helper, since baos is null otherwise; it copies just the bytes
		// written so far, and b is set to their count.
		this.packet.c = this.baos.toByteArray();
		this.packet.b = this.packet.c.length;
		return this.packet;
	}
	
}
