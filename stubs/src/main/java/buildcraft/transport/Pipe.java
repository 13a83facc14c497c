package buildcraft.transport;

import buildcraft.api.Orientations;

import unnamed.ge;

/**
 * Stand-in for BuildCraft 3.1.5's pipe, the kind-specific part of a pipe tile: its transport and
 * logic, the item it was placed from, and the tile, world and position it sits in.
 */
public abstract class Pipe
{
	public final PipeTransportPower transport;
	public final PipeLogicWood logic;
	public final int itemID;
	public TileGenericPipe container;
	public ge worldObj;
	public int xCoord, yCoord, zCoord;

	public Pipe(PipeTransportPower transport, PipeLogicWood logic, int itemID)
	{
		this.transport = transport;
		this.logic = logic;
		this.itemID = itemID;
	}

	public void setTile(TileGenericPipe tile)
	{
		container = tile;
		transport.container = tile;
		worldObj = tile.k;
		xCoord = tile.l;
		yCoord = tile.m;
		zCoord = tile.n;
	}

	public void updateEntity()
	{
		transport.updateEntity();
	}

	public int getBlockTexture() { return 0; }

	public int getMainBlockTexture() { return 0; }

	public void prepareTextureFor(Orientations connection) {}
}
