/*
 * Places the generic block on the face a player clicks and gives the new tile a randomly chosen
 * model name. Side 0 is refused. The other sides shift the target to the neighbouring cell, and
 * placement fails if entityplayer.d or blockGeneric.c rejects that cell. When Version.serverSide
 * is false, a multiplayer world sends the model name to the server in a TileDescription packet,
 * while a single-player world sets it on the tile directly.
 */
package infestation.item;

import forge.ITextureProvider;

import infestation.Common;
import infestation.CoreProxy;
import infestation.Version;
import infestation.tile.TileGeneric;
import infestation.util.Packet250Helper;
import infestation.util.PacketHandler;

import java.io.IOException;
import java.util.Properties;

import unnamed.ge;
import unnamed.id;
import unnamed.ih;
import unnamed.kb;
import unnamed.kp;

public class ItemGeneric extends id implements ITextureProvider
{
	public static int id = 2438;
	public static void loadID(Properties props)
	{
		// Falls back to the current id when itemIDGeneric is absent; a non-numeric value makes
		// parseInt throw NumberFormatException.
		id = Integer.parseInt(props.getProperty("itemIDGeneric", id+""));
	}
	public static void saveID(Properties props)
	{
		props.setProperty("itemIDGeneric", id + "");
	}
	
    public String texturePath = "";

	@Override
    public String getTextureFile()
    {
    	return texturePath;
    }


	public ItemGeneric(int i, String texturePath) 
	{
		super(i);
        this.texturePath = texturePath;
		
		this.d(2);
		this.bQ = 1;
		
	}

	
	// Have to instance an object of this class to access this method
	@Override
    public boolean a(kp itemstack, ih entityplayer, ge world, int x, int y, int z, int side)
    {
        if (side == 0)
        {
            return false;
        }

        if (!world.d(x, y, z).a())
        {
            return false;
        }

        // Sides 1 to 5 move the target to the adjacent cell: 1 raises y, 2 and 3 lower and raise
        // z, and 4 and 5 lower and raise x.
        if (side == 1)
        {
            y++;
        }

        if (side == 2)
        {
            z--;
        }

        if (side == 3)
        {
            z++;
        }

        if (side == 4)
        {
            x--;
        }

        if (side == 5)
        {
            x++;
        }

        if (!entityplayer.d(x, y, z))
        {
            return false;
        }

        if (!Common.blockGeneric.c(world, x, y, z))
        {
            return false;
        }



        if (side == 1)
        {
            // For bs = 0 the argument to kb.b is 180 * 16 / 360 + 0.5 = 8.5; the & 0xf mask keeps
            // the stored value within 0 to 15.
            int dir = kb.b(((entityplayer.bs + 180F) * 16F) / 360F + 0.5D) & 0xf;

            world.b(x, y, z, Common.blockGeneric.bO, dir);
        }
        else
        {
            world.b(x, y, z, Common.blockGeneric.bO, side);
        }

        // The item is spent only after every check has passed and the block has been set.
        itemstack.a--;

		if (!Version.serverSide && CoreProxy.isMultiplayerWorld())
		{
			try // send data to server via packet
			{
				// The field order is the packet id, x, y, z, then the model name, and the server's
				// reader must read them in that order.
				Packet250Helper packet = new Packet250Helper(true);
				packet.dos.writeInt(PacketHandler.ID.TileDescription);

				packet.dos.writeInt(x);
				packet.dos.writeInt(y);
				packet.dos.writeInt(z);
				packet.dos.writeUTF(CoreProxy.getRandomGenericModelEntry());

				CoreProxy.sendToServer(packet.getPacket(), Version.basemodmp);
			}
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
		else if(!Version.serverSide && !CoreProxy.isMultiplayerWorld()) // single player
		{
			// The cast throws ClassCastException if the tile at this cell is not a TileGeneric.
			TileGeneric tileGeneric = (TileGeneric) world.b(x, y, z);
			tileGeneric.setModelName(CoreProxy.getRandomGenericModelEntry());
		}

        return true;
    }
	
}
