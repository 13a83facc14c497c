package infestation.item;

import forge.ITextureProvider;

import infestation.Common;
import infestation.CoreProxy;
import infestation.Version;
import infestation.util.Packet250Helper;
import infestation.util.PacketHandler;

import java.io.IOException;
import java.util.Properties;

import unnamed.ge;
import unnamed.id;
import unnamed.ih;
import unnamed.kb;
import unnamed.kp;

public class ItemStreamPlayer extends id implements ITextureProvider {
	public static int id = 2440;
	public static void loadID(Properties props)
	{
		id = Integer.parseInt(props.getProperty("itemIDStreamPlayer", id+""));
	}
	public static void saveID(Properties props)
	{
		props.setProperty("itemIDStreamPlayer", id + "");
	}
	
    public String texturePath = "";

	@Override
    public String getTextureFile()
    {
    	return texturePath;
    }


	public ItemStreamPlayer(int i, String texturePath) {
		super(i);
        this.texturePath = texturePath;
		this.d(3);
		this.bQ = 1;
	}

	// Have to instance an object of this class to access this method
	@Override
    public boolean a(kp itemstack, ih entityplayer, ge world, int x, int y, int z, int side) {
        // Side 0 is rejected, so the block is placed only against the top or one of the four side
        // faces.
        if (side == 0) {
            return false;
        }

        if (!world.d(x, y, z).a()) {
            return false;
        }

        if (side == 1) {
            y++;
        }

        if (side == 2) {
            z--;
        }

        if (side == 3) {
            z++;
        }

        if (side == 4) {
            x--;
        }

        if (side == 5) {
            x++;
        }

        if (!entityplayer.d(x, y, z)) {
            return false;
        }

        if (!Common.blockStreamPlayer.c(world, x, y, z)) {
            return false;
        }

        if (side == 1) {
            // Turns the player's yaw into one of 16 steps. The & 0xf wraps the result into 0 to
            // 15, so 16 becomes 0.
            int dir = kb.b(((entityplayer.bs + 180F) * 16F) / 360F + 0.5D) & 0xf;
            world.b(x, y, z, Common.blockStreamPlayer.bO, dir); //setBlockAndMetadataWithNotify
        } else {
            world.b(x, y, z, Common.blockStreamPlayer.bO, side); //setBlockAndMetadataWithNotify
        }

        itemstack.a--;

		// Unlike ItemGeneric, every client sends this packet, including in single player.
		if (!Version.serverSide) {
			try // send data to server via packet (will still be send even if not in multiplayer, but not send via network)
			{
				Packet250Helper packet = new Packet250Helper(true);
				// The server's TileDescription reader must read fields in this order: x, y, z,
				// volume, playing (1 when on), URL. ItemGeneric writes only a string after z.
				packet.dos.writeInt(PacketHandler.ID.TileDescription);

				packet.dos.writeInt(x);
				packet.dos.writeInt(y);
				packet.dos.writeInt(z);
				// A new player starts with volume 100, not playing and an empty URL.
				packet.dos.writeInt(100); // volume
				packet.dos.writeInt(0); // playing
				packet.dos.writeUTF("");
				CoreProxy.sendToServer(packet.getPacket(), Version.basemodmp);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

        return true;
    }

}
