/*
 * Keeps a model name that is saved with the tag, restored from it and pushed to nearby players
 * whenever it changes, and offers an entity search over a box that goes column by column.
 * Description and update packets both go through handleUpdatePacket, which reads the name and
 * hands it to setModelName, so every change is broadcast again. getUpdatePacket writes the
 * TileDescription ID, the l, m and n ints and then the name.
 */
package infestation.tile;

import infestation.CoreProxy;
import infestation.Version;
import infestation.util.Packet250Helper;
import infestation.util.PacketHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.fp;
import unnamed.kb;
import unnamed.lx;
import unnamed.ph;
import unnamed.qj;

public class TileRadar extends qj implements ISynchronizedTile
{

	/** Modelname des Rendertiles */
	public String modelName = null;

	
	public TileRadar()
	{
		this.modelName = "Keyboard_01";
	}
	
	
	
	public List getEntitiesWithinAABB(Class entityClass, fp box)
    {
		// Each bound is padded by 2 and divided by 16 before kb.b, so the scan also reaches
		// neighbouring columns; for example box.a = 30 gives (30 - 2) / 16 = 1.75 and box.d = 40
		// gives 42 / 16 = 2.625.
		int minChunkX = kb.b((box.a - 2.0D) / 16.0D);
        int maxChunkX = kb.b((box.d + 2.0D) / 16.0D);
        int minChunkZ = kb.b((box.c - 2.0D) / 16.0D);
        int maxChunkZ = kb.b((box.f + 2.0D) / 16.0D);
        ArrayList entities = new ArrayList();

        for (int chunkX = minChunkX; chunkX <= maxChunkX; ++chunkX)
        {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; ++chunkZ)
            {
                // Only indices for which k.q().a returns true are queried, and their matches are
                // all appended to the one shared list.
                if (k.q().a(chunkX, chunkZ))
                {
                	k.d(chunkX, chunkZ).a(entityClass, box, entities);
                }
            }
        }

        return entities;
    }
	

	/**
	 * Writes a tile entity to NBT.
	 */
	public void b(ph tag)
	{
		super.b(tag);
		tag.a("ModelName", this.modelName);
	}

	/**
	 * Reads a tile entity from NBT.
	 */
	public void a(ph tag)
	{
		super.a(tag);
		setModelName(tag.j("ModelName"));
	}	

	public void setModelName(String modelName) 
	{
		this.modelName = modelName;
		// Runs on every call, including the tag read in a(), so loading a radar also broadcasts
		// it; this tile passes 100 where the stream player passes 400.
		CoreProxy.sendToPlayers(getUpdatePacket().getPacket(), l, m, n, 100, Version.basemodmp);
	}

	public String getModelName() 
	{
		return modelName;
	}	

	public void handleUpdatePacket(Packet250Helper packetHelper) 
	{
		try
		{
			setModelName(packetHelper.dis.readUTF());
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public lx d()
	{
		return getUpdatePacket().getPacket();
	}

	public Packet250Helper getUpdatePacket() 
	{
		Packet250Helper packetHelper = null;

		try
		{
			packetHelper = new Packet250Helper(true);
			packetHelper.dos.writeInt(PacketHandler.ID.TileDescription);
			packetHelper.dos.writeInt(l);
			packetHelper.dos.writeInt(m);
			packetHelper.dos.writeInt(n);
			packetHelper.dos.writeUTF(modelName);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		return packetHelper;
	}

	public void handleDescriptionPacket(Packet250Helper packetHelper) 
	{
		// Description packets take exactly the same path as update packets.
		handleUpdatePacket(packetHelper);
	}

	public void handleInfoPacket(Packet250Helper packetHelper) 
	{
		// NO NEED HERE
	}

}
