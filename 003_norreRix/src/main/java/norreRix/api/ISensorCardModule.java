package norreRix.api;

import norreRix.shared.SensorTarget;

import unnamed.World;
import unnamed.EntityPlayer;
import unnamed.ItemStack;

/**
 * Behaviour of one kind of sensor card: reports named readings for a block position and side,
 * lists the targets found there, keeps a target and a range, and acts when the card item is used.
 */
public interface ISensorCardModule {
	public String getName(int position);
	public String getModuleName();
	public String getModuleShortName();

	public String[] getNames();
	
	public Object[] getReading(World world, int x, int y, int z, int side,Object[] params);
	public boolean hasGUI(int md);
	public Object getGui(int md);
	public SensorTarget[] getAvailableTargets(World world, int x, int y, int z, int side, String fieldName);
	public SensorTarget[] getAvailableTargets(World world, int x, int y, int z, int side,int md);
	
	public boolean setTarget(SensorTarget target);
	public int setRange(int range);
	public int getRange();
	public SensorTarget getTarget();
	public boolean isUsable();
	public boolean onUse(ItemStack itemstack,EntityPlayer entityplayer,World world,int x,int y, int z,int side);
	public String getFieldsForReading(int i);
	public String getTargetsForReading(int i);
}
