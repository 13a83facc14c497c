package norreRix.api;

import norreRix.shared.SensorTarget;

import unnamed.ge;
import unnamed.ih;
import unnamed.kp;

/**
 * Behaviour of one kind of sensor card: reports named readings for a block position,
 * lists the targets found there, keeps a target and a range, and acts when the card item is used.
 */
public interface ISensorCardModule {
	public String getName(int position);
	public String getModuleName();
	public String getModuleShortName();

	public String[] getNames();
	
	public Object[] getReading(ge world, int x, int y, int z, int method,Object[] params);
	public boolean hasGUI(int md);
	public Object getGui(int md);
	public SensorTarget[] getAvailableTargets(ge world, int x, int y, int z, int range, String reading);
	public SensorTarget[] getAvailableTargets(ge world, int x, int y, int z, int range,int reading);
	
	public boolean setTarget(SensorTarget target);
	public int setRange(int range);
	public int getRange();
	public SensorTarget getTarget();
	public boolean isUsable();
	public boolean onUse(kp itemstack,ih entityplayer,ge world,int x,int y, int z,int side);
	public String getFieldsForReading(int i);
	public String getTargetsForReading(int i);
}
