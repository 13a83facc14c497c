package norreRix.shared;

import dan200.computer.api.Computer;
import dan200.computer.api.IPeripheral;

import java.io.File;
import java.util.Arrays;

import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.TileEntity;
import unnamed.World;
import unnamed.gi;
import unnamed.mod_norreRix;
import unnamed.na;
import unnamed.vz;

/** The mods loaded once (block id 180 taken first, no config yet), and a new world with a player for each test. */
public abstract class NorreRig {
	public static BlockSensor block;
	static {
		new File("config/norreRix.config").delete();
		new vz(180,na.m).a("taken");
		try {
			ModLoader.loadMods();
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
		for(vz b:vz.m) {
			if(b instanceof BlockSensor) block=(BlockSensor)b;
		}
	}
	public final World world=new World();
	public final gi player=new gi(world,"Steve");

	public ItemStack card(int damage) {
		return new ItemStack(mod_norreRix.ComputerSensorCard,1,damage);
	}
	public ItemStack transmitter(int freq) {
		return new ItemStack(mod_norreRix.ComputerTransmitterCard,1,freq);
	}
	public void hold(ItemStack stack) {
		player.k.a[player.k.c]=stack;
	}
	/** The held card's onItemUseFirst, called as a public method: Forge for 1.2.5 never calls it. */
	public boolean useFirst(int x,int y,int z,int side) {
		return ((ItemComputerSensorCard)mod_norreRix.ComputerSensorCard).onItemUseFirst(player.getCurrentEquippedItem(),player,world,x,y,z,side);
	}
	/** Places a sensor (0) or a controller (1) from its item, as the player. */
	public TileEntity place(int x,int y,int z,int damage) {
		hold(new ItemStack(block,1,damage));
		player.useItemOn(world,x,y-1,z,1);
		return world.getBlockTileEntity(x,y,z);
	}
	/** Right-click on the block with the stack in hand: the player's use of it there. */
	public void click(int x,int y,int z,ItemStack stack) {
		hold(stack);
		player.useItemOn(world,x,y,z,1);
	}
	/** A sensor with the card at x,y,z on the channel, and a computer with a controller on it at its "left". */
	public Computer rig(int x,int y,int z,int card,int freq) {
		place(x,y,z,0);
		click(x,y,z,card(card));
		click(x,y,z,transmitter(freq));
		place(x+30,y,z+30,1);
		click(x+30,y,z+30,transmitter(freq));
		Computer pc=new Computer();
		pc.attach((IPeripheral)world.b(x+30,y,z+30),"left");
		return pc;
	}
	/** The reading of the sensor at 0,64,0 as the computer gets it, as text. */
	public String read(Computer pc,Object... args) throws Exception {
		Object[] call=new Object[args.length+1];
		call[0]="0,64,0";
		System.arraycopy(args,0,call,1,args.length);
		return Arrays.deepToString(pc.call("left","getReading",call));
	}
}
