/*
 * Implements one block id that acts as two machines, chosen by metadata: 0 is a sensor unit backed
 * by TileEntityComputerSensor, and 1 or more is a controller backed by TileEntitySensorController.
 * Metadata decides the shape, the textures, the tile entity created, what a right-click does and
 * what is dropped. Right-clicking with a transmitter or sensor card moves one card from the hand
 * into a tile entity slot and tells the tile entity about it; an empty hand or any other item
 * opens a GUI. Redstone changes, scheduled ticks and display ticks call updateReading on sensor
 * units. On removal, the tile entity's frequency is unregistered and its inventory is spilled into
 * the world.
 */
package norreRix.shared;

import forge.IConnectRedstone;
import forge.ITextureProvider;
import forge.MinecraftForge;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AxisAlignedBB;
import unnamed.World;
import unnamed.EntityPlayer;
import unnamed.EntityItem;
import unnamed.IBlockAccess;
import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.Block;
import unnamed.BlockContainer;
import unnamed.EntityLivingBase;
import unnamed.Material;
import unnamed.TileEntity;
import unnamed.mod_norreRix;

public class BlockSensor extends BlockContainer implements ITextureProvider, IConnectRedstone {

	/**
	 * updateTick writes this field from the redstone state. It is a field of the block object, so
	 * all placed blocks with this id share it.
	 */
	protected boolean isPowered;
	public ItemComputerSensorBlock item;
	/**
	 * Sets how many display ticks randomDisplayTick skips between reading updates. With 15, the
	 * counter climbs from 0 to 15 over 15 calls, and the 16th call resets it and updates.
	 */
	public int sensorFreqSec=15;
	/**
	 * This counter lives on the block object, so calls from every placed block with this id
	 * advance the same counter.
	 */
	private int sensorFreqSec_tmp=0;
	/**
	 * Picks the drop positions, chunk sizes and motions in dropContainerContent.
	 */
	private Random random=new Random();
    
	public BlockSensor(int id) {
		super(id,Material.rock);
        setHardness(2.0F);
        setResistance(1.0F);
        setUnlocalizedName("computersensor");
        initDefaults();
	}

	// Render bounds per metadata; collision and selection boxes are computed separately below

    public void setBlockBoundsBasedOnState(IBlockAccess blockAccess, int x, int y, int z) {
		int meta=blockAccess.getBlockMetadata(x, y, z);
   	 	// Meta 0, the sensor unit, is a post 0.4 wide and 0.8 high, centred in the cell. A
   	 	// controller, or any other meta, fills the whole cell.
   	 	if(meta==0) {
   	 		this.setBlockBounds(0.3F,0.0F,0.3F,0.7F,0.8f,0.7F);
   	 	} else if (meta==1) {
   	 		this.setBlockBounds(0.0F,0.0F,0.0F,1.0f,1.0f,1.0F);
   	     
   		}  
   	 	else {
   	 		this.setBlockBounds(0.0F,0.0F,0.0F,1.0f,1.0f,1.0F);
  	   }
     }

 
    // get the block's collision box (prevents mobs from moving into block)
    public AxisAlignedBB getCollisionBoundingBoxFromPool(World world,int x, int y, int z) {
		int meta=world.getBlockMetadata(x, y, z);
		// The bounds are refreshed before they are read because minX..maxZ are fields of the
		// shared block object and may still hold the shape of a block at another position.
		setBlockBoundsBasedOnState(world, x, y, z);
    	if(meta==0) {
   	 		// The far corner uses the maxX..maxZ fields that setBlockBoundsBasedOnState has just set
   	 		// for this metadata. For meta 0 that gives x+0.3 to x+0.7.
   	 		return AxisAlignedBB.getBoundingBoxFromPool((double)x+0.3,(double)y+this.minY,(double)z+0.3,
					(double)x + this.maxX, (double)y + this.maxY, (double)z + this.maxZ);
   	 	} else if (meta==1) {
  	 		// Controllers use the full cell from the bounds just set.
  	 		return AxisAlignedBB.getBoundingBoxFromPool((double)x+this.minX,(double)y+this.minY,(double)z+this.minZ,
 	 			(double)x + this.maxX, (double)y + this.maxY, (double)z + this.maxZ);
    	 		
    	} 
		// This line is reached for meta 2 and above. With the bounds set above, it also covers the
		// full cell.
		return AxisAlignedBB.getBoundingBoxFromPool((double)x+this.minX,(double)y+this.minY,(double)z+this.minZ,
				 (double)x + this.maxX, (double)y + this.maxY, (double) z + this.maxZ);
    }

    // Boundary where the block can be selected for destruction 
    public AxisAlignedBB getSelectedBoundingBoxFromPool(World world,int x, int y, int z) {
		int meta=world.getBlockMetadata(x, y, z);
		// This follows the collision box, so the outline the player targets matches what blocks
		// movement. For meta 0 that is x+0.3..x+0.7 and y..y+0.8.
		setBlockBoundsBasedOnState(world, x, y, z);
        	 if(meta==0) {
        		 return AxisAlignedBB.getBoundingBoxFromPool((double)x+0.3,(double)y+this.minY,(double)z+0.3,
     					(double)x + this.maxX, (double)y + this.maxY, (double)z + this.maxZ);
      	 	} else if (meta==1) {
       	 	   return AxisAlignedBB.getBoundingBoxFromPool((double) x+this.minX, (double)y+this.minY,(double)z+this.minZ,
     	 			(double)x+this.maxX,(double)y+this.maxY,(double)z + this.maxZ);
    		} 
		return AxisAlignedBB.getBoundingBoxFromPool((double) x+this.minX, (double)y+this.minY,(double)z+this.minZ,
				 (double)x+this.maxX,(double)y+this.maxY,(double)z + this.maxZ);
     
     }

	/**
	 * Returns a render id kept on the mod class, so a custom renderer draws this block;
	 * renderAsNormalBlock returns false to match.
	 */
	public int getRenderType() {
		return mod_norreRix.myBlockRender;
	}
	/**
	 * Return the texture index for the specified side of the block
	 */
	public int getBlockTextureFromSideAndMetadata(int side, int meta) {
    	// Side 0 is the bottom and side 1 the top. Meta 0 has its own bottom and top textures and
    	// one texture shared by all four sides. Meta 1 gives every side its own index, with the
    	// top at 16 + 1 = 17. Any other meta only gives the top a separate texture, 16 + meta.
    	switch(meta) {
        case 0:
			switch(side) {
				case 0:
					return 32; // cardgap
				case 1: 
					return 34; // topgap
				default: 
					return 80 + meta; // side
			} 
        case 1:
        	switch(side) {
    		case 0:
    			return 0;
    		case 1:
    			return 16 + meta;
    		case 2: 
    			return 1;
    		case 3: 
    			return 2;
    		case 4: 
    			return 3;
    		case 5: 
    			return 4;
    		default: 
    			return 0;
    		}
        default:
        	switch(side) {
    		case 1:
    			return 16 + meta;
    		default:
    			return 0;
    		}
    	}
    }
	/**
	 * Returns the block id that should be dropped when the block breaks
	 */
    public int idDropped(int meta, Random random, int fortune) {
        // The block's own id is dropped, and damageDropped passes the metadata on as item damage.
        // A drop therefore keeps its sensor or controller kind, because ItemComputerSensorBlock
        // places that damage back as metadata.
        return blockID;
    }

    /**
     *  Determines the damage on the item the block drops.
     */
    protected int damageDropped(int meta) {
        return meta;
    }

    /**
     * Always drops a single item.
     */
    public int quantityDropped(int meta, int fortune, Random random) {
        return 1;
    }


    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer entityplayer) {
        int md=world.getBlockMetadata(x, y, z);
    	// On a client world the click is accepted but nothing happens, so slot changes and GUI
    	// opening happen only on the server.
    	if(world.isRemote && MinecraftForge.isClient()) {
    	 return true;
    	}
         // MD=0 is sensor unit, md=1+ is controller
    	switch(md) {
	     	case 0:
					// A transmitter card goes in only when its damage is above zero and slot 1 is
					// empty. The damage holds a frequency, as the controller branch below writes
					// it. A blank card, or a full slot, does nothing and does not open the GUI.
					if(entityplayer.getCurrentEquippedItem()!=null && 
							entityplayer.getCurrentEquippedItem().getItem().itemID ==
								mod_norreRix.ComputerTransmitterCard.itemID) {
		   	      		TileEntityComputerSensor te=(TileEntityComputerSensor)world.getBlockTileEntity(x, y, z);
		   	      		if(entityplayer.getCurrentEquippedItem().getItemDamage()>0 && 
								te.getStackInSlot(1)==null) {
								// splitStack(1) removes one card from the held stack, and that
								// single card is what goes into the slot.
								ItemStack card=entityplayer.getCurrentEquippedItem().splitStack(1);
					       		te.setInventorySlotContents(1,card);
					       		// The chat message reports channelFreq as it stands after this
					       		// call.
					       		te.updateChannelFreq(false,card);
					       		te.wifiCard=(ItemWiFiTransmitter)card.getItem();
					       		entityplayer.addChatMessage("Channel Frequency set to:" + te.channelFreq);
							}
				       
		   		  }
		   		else if(entityplayer.getCurrentEquippedItem()!=null && 
						entityplayer.getCurrentEquippedItem().getItem().itemID ==
							mod_norreRix.ComputerSensorCard.itemID) {
		   	      	TileEntityComputerSensor te=(TileEntityComputerSensor)world.getBlockTileEntity(x, y, z);
		   	      	// A sensor card goes in only when its damage, which selects its card type, is
		   	      	// above zero and slot 0 is empty.
		   	      	if(entityplayer.getCurrentEquippedItem().getItemDamage()>0 && 
							te.getStackInSlot(0)==null) {
						ItemStack card=entityplayer.getCurrentEquippedItem().splitStack(1);
			       		te.setInventorySlotContents(0,card);
			       		te.updateActiveSensor(false,card);
			       		entityplayer.addChatMessage("Sensor set to:" + card.getItem().getItemName());
					}
		       
		   		  }
				else{
					// This line is reached only when the hand is empty or holds neither card.
					// Holding a card never opens the GUI, even when it cannot be inserted.
					entityplayer.openGui(mod_norreRix.instance, 1254, world, x, y, z);
		    		}
		    	break;
	     	default:
	     		if(entityplayer.getCurrentEquippedItem()!=null && 
						entityplayer.getCurrentEquippedItem().getItem().itemID ==
							mod_norreRix.ComputerTransmitterCard.itemID) {
	     			TileEntitySensorController te=(TileEntitySensorController)world.getBlockTileEntity(x, y, z);
		   	      	// A blank transmitter card, with damage 0, is given the controller's
		   	      	// channelFreq as its damage when that value is above zero. The sensor branch
		   	      	// above then accepts that card.
		   	      	if(entityplayer.getCurrentEquippedItem().getItemDamage()==0) {
		   	      		// store the controller's frequency on the blank card in hand
		   	      		if(te.channelFreq>0) entityplayer.getCurrentEquippedItem().setItemDamage(te.channelFreq);
		   	      	} else if(entityplayer.getCurrentEquippedItem().getItemDamage()>0 && 
		   	      			te.getStackInSlot(0)==null) {
		   	      		ItemStack card=entityplayer.getCurrentEquippedItem().splitStack(1);
			       		te.setInventorySlotContents(0,card);
			       		// The registered frequency is the damage of the inserted card. The sensor
			       		// map is rebuilt after registration so that it includes the new frequency.
			       		te.registerFreq(te.getStackInSlot(0).getItemDamage());
			       		te.buildSensorsMap();
					}
	     		} else {
					entityplayer.openGui(mod_norreRix.instance, 1255, world, x, y, z);
		        }
	    		break;
    	}
        // Always returns true, so every click counts as handled, including one that changed
        // nothing.
        return true;
    }
  
	/**
	 * Display ticks serve as a slow timer. The shared counter skips sensorFreqSec calls, then
	 * resets and refreshes a sensor unit on the next call, using mode 3.
	 */
	public void randomDisplayTick(World world, int x, int y, int z, Random random) {
		if(sensorFreqSec_tmp< sensorFreqSec) {
			sensorFreqSec_tmp++;
			return;
		}
		sensorFreqSec_tmp=0;	
		if(world.getBlockMetadata(x, y, z)==0) {
			this.updateReading(world, x, y, z,3);
		}
	}
	
	public String getTextureFile() {
		return "/norreRix/textures/terrain.png";
	}

	public	boolean isOpaqueCube() {
        return false;
    }
	
    public boolean renderAsNormalBlock() {
        return false;
    }

    /**
     * Meta 0 creates a sensor tile entity and meta 1 to 16 a controller. Any other value falls to
     * the no-argument version, which prints a line and returns null.
     */
    public TileEntity getBlockEntity(int md) {
    	if(md==0) {
    		return new TileEntityComputerSensor();
   		}
		if (md >=1 && md<=16) {
    		return new TileEntitySensorController();
    	}
    	return getBlockEntity();
     }
	
    public int tickRate()
    {
        // The delay in ticks that onNeighborBlockChange uses when it schedules an update.
        return 10;
    }

    @Override
    public boolean canProvidePower(){ return true;}
    
    
    /**
     * Called every time an adjacent block changes.
     */
    public  void onNeighborBlockChange(World world, int x, int y, int z, int blockId)
    {
  		// A sensor unit is refreshed with mode 2 when it is unpowered and mode 1 when it is
  		// powered, directly or indirectly.
  		if(world.getBlockMetadata(x, y, z)==0) {
			if (!world.isBlockIndirectlyGettingPowered(x, y, z) && !world.isBlockGettingPowered(x, y, z))
			{
				this.updateReading(world, x, y, z,2);	
			} else {
				this.updateReading(world, x, y, z,1);
			}
  		} 
		// schedule an update when a neighbouring power source changes while powered

            if (blockId > 0 && Block.blocksList[blockId].canProvidePower())
            {
                // The cell above counts as a power source as well, the same check updateTick uses.
                // A scheduled update leads to updateTick, which recomputes isPowered.
                boolean powered = world.isBlockGettingPowered(x, y, z) || world.isBlockGettingPowered(x, y + 1, z);

                if (powered)
                {
                    world.scheduleBlockUpdate(x, y, z, blockID,this.tickRate());
                }
            }
    }

    /**
     * Called by ItemBlocks after a block is placed
     */
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entityliving) {
    	// An owner is recorded only when a player places the block. A controller is handed
    	// the player, a sensor the username; both store the username.
    	if(entityliving instanceof EntityPlayer) {
    		TileEntity te=world.getBlockTileEntity(x, y, z);
    		if(te!=null && te instanceof TileEntitySensorController) {
    			((TileEntitySensorController)te).setOwner((EntityPlayer)entityliving);
        		} else if (te!=null && te instanceof TileEntityComputerSensor) {
        			((TileEntityComputerSensor)te).setOwner(((EntityPlayer)entityliving).username);
        		}
    	}
    }

    public void onBlockEvent(World world, int x, int y, int z, int meta) {
	    	switch(meta) {
	    		case 0:
	    			TileEntityComputerSensor te=(TileEntityComputerSensor)world.getBlockTileEntity(x, y, z);
	    			break;
	    		case 1:
	    			break;
	    		// Any event value other than 0 or 1 is only logged to standard output.
	    		default:
	    			System.out.println("Sensor Block:Invalid meta data:" + meta);
	    	}
    }
 
    /**
     * Sensor units refresh with mode 3, the same mode the display-tick timer uses. isPowered is
     * then recomputed on the server; on a client world it is always set to false.
     */
    public void updateTick(World world, int x, int y, int z, Random random) {
    	if(world.getBlockMetadata(x, y, z)==0) {
			this.updateReading(world, x, y, z,3);
		}
    	if (!world.isRemote && (world.isBlockGettingPowered(x, y, z) || world.isBlockGettingPowered(x, y + 1, z)))
        {
            this.isPowered = true;
        }
        else
        {
            this.isPowered = false;
        }

    }
   
    /**
     * Spawns a red particle one block above, then returns the tile entity's stored lastReading.
     * Every caller checks for meta 0 first, so the cast to the sensor tile entity holds.
     */
    public Object[] updateReading(World world, int x, int y, int z,int mode) {
		world.spawnParticle("reddust", x, y+1, z, 0, 1, 0);
		TileEntityComputerSensor te=(TileEntityComputerSensor)world.getBlockTileEntity(x, y, z);
		if(te.operationMode<mode) {
				return te.lastReading; 
			}
		return te.lastReading;
    }

	public boolean canConnectRedstone(IBlockAccess blockAccess, int x, int y, int z, int dir) {
		return true;
	}
	
	public TileEntity getBlockEntity() {
		System.out.println("Default get block entity: ****");
		return null;
	}
	
	/**
	 * Each non-empty slot is spilled at one random point inside the cell, between 0.1 and 0.9 on
	 * each axis. The items drop in chunks that are capped at what remains; for example, a stack of
	 * 45 might drop as 22 and then 23. The stack read from the inventory has its stackSize counted
	 * down to 0.
	 */
	private void dropContainerContent(World world,int x, int y,int z,IInventory inventory) {
		for(int slotID=0;slotID<inventory.getSizeInventory();slotID++) {
	    	ItemStack itemstack = inventory.getStackInSlot(slotID);
	        if(itemstack!=null) {
				        float offsetX = random.nextFloat() * 0.8F + 0.1F;
				        float offsetY = random.nextFloat() * .8F + 0.1F;
				        float offsetZ = random.nextFloat() * 0.8F + 0.1F;
			        while(itemstack.stackSize>0) {
				        	// nextInt(21) gives 0..20, so each chunk holds 10 to 30 items.
				        	int amount=random.nextInt(21) + 10;
				        	if(amount>itemstack.stackSize) amount=itemstack.stackSize;
				        	itemstack.stackSize-= amount;
						EntityItem entityitem = new EntityItem(world, (float)x + offsetX, (float)y + offsetY, (float)z + offsetZ,new ItemStack(itemstack.itemID,amount, itemstack.getItemDamage()));
						// Adds a small Gaussian spread on every axis, plus an upward push of 0.2
						// on y.
						float motionScale = 0.05F;
					    entityitem.motionX = (float)random.nextGaussian() * motionScale;
	
					    entityitem.motionY = (float)random.nextGaussian() * motionScale + 0.2F;
	
					    entityitem.motionZ = (float)random.nextGaussian() * motionScale;
	
					    world.spawnEntityInWorld(entityitem);
			        }
	           }
		}
 	}
	/**
	 * Collects the non-null slots in slot order. Empty slots are skipped, so list positions do not
	 * match slot ids.
	 */
	public ArrayList getContainerContent(IInventory inventory) {
		ArrayList list=new ArrayList();
		for(int slotID=0;slotID<inventory.getSizeInventory();slotID++) {
        	ItemStack itemstack = inventory.getStackInSlot(slotID);
            if(itemstack!=null) { 
            	list.add(itemstack);
            }
		}
		return list;
	}
    // returns the block itself plus the contents of its inventory
	@SuppressWarnings("unchecked")
	public ArrayList getBlockDropped(World world, int x, int y,int z, int metadata, int fortune) {
	    ArrayList ret = new ArrayList();
	    TileEntity te=null;
	    // Meta 0 drops a sensor item with damage 0. Any positive meta drops a controller item with
	    // damage 1, so meta 2 comes back as meta 1. Negative meta adds nothing.
	    if(metadata==0) {
	    	ret.add(new ItemStack(this, 1,0));
	    	te=((TileEntityComputerSensor)world.getBlockTileEntity(x, y, z));
	    	if(te!=null) { 
	    		((TileEntityComputerSensor)te).unregisterFreq();
	    		ret.addAll(getContainerContent((IInventory)te));
		    	}
    	} else if (metadata>0) {
    		ret.add(new ItemStack(this, 1,1));
    		te=(TileEntitySensorController)world.getBlockTileEntity(x, y, z);
	    	if(te!=null) {
	    		((TileEntitySensorController)te).unregisterFreq();
	    		ret.addAll(getContainerContent((IInventory)te));
	    		}
     	}
		return ret;
	}

    /**
     * Frees the frequency and spills the inventory before the base call, so the tile entity can
     * still be read here.
     */
    @Override
    public void onBlockRemoval(World world, int x, int y,int z) 
    {
       	int meta=world.getBlockMetadata(x, y, z);
        if(meta==0) {
        		TileEntityComputerSensor te=(TileEntityComputerSensor)world.getBlockTileEntity(x, y, z);
            	if(te!=null) {
            		te.unregisterFreq();
            		dropContainerContent(world,x, y,z,te);
            	}
        } else if(meta>0) {
        		TileEntitySensorController te=(TileEntitySensorController)world.getBlockTileEntity(x, y, z);
            	if(te!=null) {
            		te.unregisterFreq();
            		dropContainerContent(world,x, y,z,te);
            		}
       	}
        super.onBlockRemoval(world, x, y,z);
    }
 
    /**
     * Only meta 0 and 1 are handled: the frequency is unregistered, the inventory is spilled and
     * the block item is dropped. For higher metas te stays null and nothing is dropped here.
     */
    public void onBlockDestroyed(World world, int x, int y,int z, int metadata) {
    	TileEntity te=null;
    	switch(metadata) {
	    	case 0:
	    		te=(TileEntityComputerSensor)world.getBlockTileEntity(x, y, z);
	        	if(te!=null) {
	        		((TileEntityComputerSensor)te).unregisterFreq();
	        	}
	    		break;
	    	case 1:
	    		te=(TileEntitySensorController)world.getBlockTileEntity(x, y, z);
	        	if(te!=null) {
	        		((TileEntitySensorController)te).unregisterFreq();
	        		}
	    		break;
    	}
    	if(te!=null) {
     		dropContainerContent(world,x, y,z,((IInventory) te));
    		dropBlockAsItem(world,x, y,z, metadata,1);
    	}
   	
    }  
    /**
     * Adds two creative entries, damage 0 for a sensor and damage 1 for a controller, matching the
     * two names in ItemComputerSensorBlock.
     */
    public void addCreativeItems(ArrayList itemList) {
    	itemList.add(new ItemStack(this, 1, 0));
    	itemList.add(new ItemStack(this, 1, 1));
    }
    
}
