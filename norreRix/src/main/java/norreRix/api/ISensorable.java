package norreRix.api;

import unnamed.World;

/**
 * Something a sensor can read, either by reading index or by world position.
 */
public interface ISensorable {
	public String getTargetName();
// names of the readings this target offers
	public String[] getAvailableReadings();
	public Object[] getReading(int readingId);
	public Object[] getReading(World world,int x,int y,int z, int side, Object[] params);

}
