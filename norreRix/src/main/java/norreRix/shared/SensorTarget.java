package norreRix.shared;

import java.util.ArrayList;
import java.util.List;

import unnamed.ge;
import unnamed.qj;

/**
 * What a sensor module reads: an object (a tile or an entity) in a world at a position. Its name is
 * the position "x,y,z" and its type the object's simple class name.
 */
public class SensorTarget {
	public String name;
	public String type;
	protected ge world;
	protected Object obj;
	protected int x,y,z;

	public SensorTarget(ge world,Object obj,int x,int y,int z) {
		this.world=world;
		this.obj=obj;
		this.x=x;
		this.y=y;
		this.z=z;
		name=x + "," + y + "," + z;
		type=obj.getClass().getSimpleName();
	}
	public SensorTarget(qj tile) {
		this(tile.k,tile,tile.l,tile.m,tile.n);
	}
	public Object getTargetObj() {
		return obj;
	}
	/**
	 * The brief: name, type and position as name/value pairs.
	 */
	public List toList() {
		ArrayList list=new ArrayList();
		list.add("name");
		list.add(name);
		list.add("type");
		list.add(type);
		list.add("x");
		list.add(x);
		list.add("y");
		list.add(y);
		list.add("z");
		list.add(z);
		return list;
	}
}
