package infestation.tile;

import infestation.CoreProxy;
import infestation.Version;
import infestation.util.Packet250Helper;
import infestation.util.PacketHandler;

import java.io.IOException;

import unnamed.lx;
import unnamed.ph;
import unnamed.qj;

public class TileGeneric extends qj
implements ISynchronizedTile
{

	/** Modelname des Rendertiles */
	public String modelName = null;

	public TileGeneric()
	{
		this.modelName = "Keyboard_01";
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
		CoreProxy.sendToPlayers(getUpdatePacket().getPacket(), l, m, n, 400, Version.basemodmp);
	}

	public String getModelName() 
	{
		return modelName;
	}	




	///////////////////////////////////////////////////////////////////////////////////
	//  P A C K E T   S Y N C H R O N I Z A T I O N   //   P A C K E T   S Y N C H R O N I Z A T I O N   //   P A C K E T   S Y N C H R O N I Z A T I O N   //
	///////////////////////////////////////////////////////////////////////////////////








	@Override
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


	@Override
	public lx d()
	{
		return getUpdatePacket().getPacket();
	}


	@Override
	public void handleDescriptionPacket(Packet250Helper packetHelper) 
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

	@Override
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

	@Override
	public void handleInfoPacket(Packet250Helper packetHelper)
	{
		// DONT NEED THIS ATM
	}

}
