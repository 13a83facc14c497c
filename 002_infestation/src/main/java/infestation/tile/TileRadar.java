package infestation.tile;

import infestation.CoreProxy;
import infestation.Version;
import infestation.util.PacketHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.Packet230ModLoader;
import unnamed.fo;
import unnamed.jz;
import unnamed.lv;
import unnamed.pf;
import unnamed.qh;

public class TileRadar extends qh implements ISynchronizedTile
{

	/** Modelname des Rendertiles */
	public String modelName = null;

	
	public TileRadar()
	{
		this.modelName = "Keyboard_01";
	}
	
	
	
	public List getEntitiesWithinAABB(Class par1Class, fo par2AxisAlignedBB)
    {
		int minChunkX = jz.b((par2AxisAlignedBB.a - 2.0D) / 16.0D);
        int maxChunkX = jz.b((par2AxisAlignedBB.d + 2.0D) / 16.0D);
        int minChunkZ = jz.b((par2AxisAlignedBB.c - 2.0D) / 16.0D);
        int maxChunkZ = jz.b((par2AxisAlignedBB.f + 2.0D) / 16.0D);
        ArrayList entities = new ArrayList();

        for (int chunkX = minChunkX; chunkX <= maxChunkX; ++chunkX)
        {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; ++chunkZ)
            {
                if (k.q().a(chunkX, chunkZ))
                {
                	k.d(chunkX, chunkZ).a(par1Class, par2AxisAlignedBB, entities);
                }
            }
        }

        return entities;
    }
	

	/**
	 * Writes a tile entity to NBT.
	 */
	public void b(pf tag)
	{
		super.b(tag);
		tag.a("ModelName", this.modelName);
	}

	/**
	 * Reads a tile entity from NBT.
	 */
	public void a(pf tag)
	{
		super.a(tag);
		setModelName(tag.j("ModelName"));
	}	

	public void setModelName(String modelName) 
	{
		this.modelName = modelName;
		CoreProxy.sendToPlayers(getUpdatePacket(), l, m, n, 100, Version.basemodmp);
	}

	public String getModelName() 
	{
		return modelName;
	}	

	public void handleUpdatePacket(Packet230ModLoader packetHelper) 
	{
		setModelName(packetHelper.dataString[0]);
	}
	
	public lv d()
	{
		Packet230ModLoader packetHelper = new Packet230ModLoader();
		packetHelper.modId = Version.modId;
		packetHelper.p = true;
		packetHelper.packetType = PacketHandler.ID.TileDescription;
		packetHelper.dataInt = new int[] {l,m,n};
		packetHelper.dataString = new String[] {modelName};
		
		return packetHelper;
	}

	public Packet230ModLoader getUpdatePacket() 
	{
		Packet230ModLoader packetHelper = new Packet230ModLoader();
		packetHelper.modId = Version.modId;
		packetHelper.p = true;
		packetHelper.packetType = PacketHandler.ID.TileDescription;
		packetHelper.dataInt = new int[] {l,m,n};
		packetHelper.dataString = new String[] {modelName};
		
		return packetHelper;
	}

	public void handleDescriptionPacket(Packet230ModLoader packetHelper) 
	{
		setModelName(packetHelper.dataString[0]);
	}

	public void handleInfoPacket(Packet230ModLoader packetHelper) 
	{
		// NO NEED HERE
	}

}
