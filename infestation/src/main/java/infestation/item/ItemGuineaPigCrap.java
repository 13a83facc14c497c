/*
 * Applies growth effects to specific blocks, much like a fertiliser. Forge's bonemeal hook is
 * tried first. Fixed block ids then each get their own growth call, and one item is used only when
 * world.F is false. Any block that has a branch returns true even when nothing grew; other blocks
 * return false and keep the stack.
 */
package infestation.item;

import forge.ForgeHooks;
import forge.ITextureProvider;

import java.util.Properties;

import unnamed.ge;
import unnamed.ih;
import unnamed.it;
import unnamed.kp;
import unnamed.ly;
import unnamed.os;
import unnamed.pq;
import unnamed.ur;
import unnamed.vz;

public class ItemGuineaPigCrap extends ly implements ITextureProvider
{
	public static int id = 2439;
	public static void loadID(Properties props)
	{
		// Falls back to the current id when itemIDGuineaPigThingy is absent; a non-numeric value
		// makes parseInt throw NumberFormatException.
		id = Integer.parseInt(props.getProperty("itemIDGuineaPigThingy", id+""));
	}
	public static void saveID(Properties props)
	{
		props.setProperty("itemIDGuineaPigThingy", id + "");
	}
	
    public String texturePath = "";

	@Override
    public String getTextureFile()
    {
    	return texturePath;
    }

    public ItemGuineaPigCrap(int i, String texturePath) 
	{
        super(i);
        this.texturePath = texturePath;
        d(10);
        bQ = 64;
    }

	
	// Have to instance an object of this class to access this method
	@Override
    public boolean a(kp itemstack, ih entityplayer, ge world, int x, int y, int z, int side)
    {               
		int blockID = world.a(x, y, z);                       
		if(ForgeHooks.onUseBonemeal(world, blockID, x, y, z))
		{
            if(!world.F)
			{
                itemstack.a--;
            }
            return true;
        }
		if(blockID == vz.y.bO)
		{
			if(!world.F)
			{	
				((it)vz.y).b(world, x, y, z, world.r);
				itemstack.a--;
			}
			return true;
		}
		if(blockID == vz.af.bO || blockID == vz.ag.bO)
		{
			// Unlike the other branches, this one uses an item only when b(...) returns true.
			if(!world.F && ((ur)vz.m[blockID]).b(world, x, y, z, world.r))
			{
				itemstack.a--;
			}
			return true;
		}
		if(blockID == vz.bt.bO || blockID == vz.bs.bO)
		{
			if(!world.F)
			{
				((pq)vz.m[blockID]).g(world, x, y, z);
				itemstack.a--;
			}
			return true;
		}
		if(blockID == vz.az.bO)
		{
			if(!world.F)
			{
				((os)vz.az).g(world, x, y, z);
				itemstack.a--;
			}
			return true;
		}
		if(blockID == vz.u.bO)
		{
			if(!world.F)
			{
				itemstack.a--;
				// There are 128 attempts, and attempt r takes r / 16 random steps, so 0 steps for
				// r below 16 and 7 steps for r = 127. Each step moves x and z by -1, 0 or 1, and y
				// by ((0..2) - 1) * (0..2) / 2, which integer division also limits to -1, 0 or 1.
				grassLoop:
				for(int r = 0; r < 128; r++)
				{
					int x1 = x;
					int y1 = y + 1;
					int z1 = z;
					for(int s = 0; s < r / 16; s++)
					{
						x1 += c.nextInt(3) - 1;
						y1 += ((c.nextInt(3) - 1) * c.nextInt(3)) / 2;
						z1 += c.nextInt(3) - 1;
						if(world.a(x1, y1 - 1, z1) != vz.u.bO || world.e(x1, y1, z1))
						{
							continue grassLoop; // walked off the grass, skip this attempt
						}

					}

					// Only cells whose block id is 0 get planted: nine in ten get vz.X with value
					// 1, and the rest go to ForgeHooks.plantGrassPlant.
					if(world.a(x1, y1, z1) == 0)
					{
						if(c.nextInt(10) != 0)
						{
							world.b(x1, y1, z1, vz.X.bO, 1);
						}
						else
						{
							ForgeHooks.plantGrassPlant(world, x1, y1, z1);
						}
					}
				}

			}
			return true;
		}
		return false;
    }
	
}
