/*
 * Describes a sensor module for IndustrialCraft2 reactors and energy storage blocks by filling the
 * base sensor's parallel name, filter and field tables, and loads the reactor class for later
 * reflective access. Reactor size is the count of chamber tiles that getAvailableTargetsCount
 * finds at the reactor's position. Both the maximum heat and the width of the content grid derive
 * from that count. getCustomValue answers the ':size' and ':Content' entries. Reactor contents are
 * read by calling getMatrixCoord on each slot and are returned as alternating "x,y" labels and
 * item info.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.SensorTarget;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ModLoader;
import unnamed.ge;
import unnamed.kp;
import unnamed.qj;

public class SensorModule_IC2 extends BaseSensor implements ISensorCardModule {
	private Class reactorClass = null;
	public SensorModule_IC2(){
		this.name = "IndustrialCraft2 SensorModule";
    	shortName = "IC2";
    	
    	// The five names line up by index with targetFilterMap and fieldMap. Reactor and
    	// ReactorContent share the reactor class filter and differ only in the fields they read.
    	names = new String[] { "TargetInfo","Reactor","EUStorage","WirelessEUStorage","ReactorContent" };
    	
    	targetFilterMap = new String[] { "","ic2.common.TileEntityNuclearReactor","ic2.common.TileEntityElectricBlock","pwnedgod.wirelessstorage.PG_TileEntityWirelessStorage" ,"ic2.common.TileEntityNuclearReactor"};
    	fieldMap = new String[] {"","heat,maxheat,output,lastOutput,addedToEnergyNet,:size","tier,maxStorage,energy,output,redstoneMode,addedToEnergyNet","field_43923_int,field_84932_int,field_21394_int,field_44983_str,discharging,charging,field_78647_int,field_53333_str",":Content"};
    	
    	repository = new HashMap<String,Object>();
    	// The size key is seeded so that getCustomValue's containsKey check passes and the
    	// computed size is saved here.
    	repository.put("size", null);
    	
    	sensorRange = 10;
    	
    	initTargetFilters();
    	
    	// A missing class is logged and leaves reactorClass null. getNuclearReactorValue tries to
    	// load it again, while both getReactorContent overloads return null in that state.
    	try{
    		reactorClass = Class.forName("ic2.common.TileEntityNuclearReactor");
    	}catch(ClassNotFoundException cnfe){
    		ModLoader.getLogger().warning("Can't find Reactor Class.  reason:" + cnfe.getLocalizedMessage());
    	}catch(SecurityException se){
    		
    	}
	}
	
	/**
	 * Counts chamber tiles by passing the chamber class and 1 to getAvailableTargetsCount at the
	 * given position. If the chamber class can't be loaded, the count is 0.
	 */
	@SuppressWarnings({ "rawtypes"})
	private int getReactorSize(ge world,int x,int y,int z){
		int chambers = 0;
		Class chamberClass = null;
		try{
			chamberClass = Class.forName("ic2.common.TileEntityReactorChamber");
			if(chamberClass!=null){
				chambers = this.getAvailableTargetsCount(world, x, y, z, 1,chamberClass);
			}
		}catch(ClassNotFoundException cnfe){
			
		}
		return chambers;
	}
	
	/**
	 * Builds name/value pairs for the requested fields of a reactor tile. "chambers" and "maxheat"
	 * are computed rather than read. Any other name is looked up first among the reactor class's
	 * own fields and then among its public ones, and a name found in neither gets "nil".
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private ArrayList getNuclearReactorValue(String[] fields,qj te){
		if(reactorClass==null){
			try{
				reactorClass = Class.forName("ic2.common.TileEntityNuclearReactor");
	    	}catch(ClassNotFoundException cnfe){
				cnfe.printStackTrace();
			}
    	}
		ArrayList r = new ArrayList();
		
		try{
			// Size is computed once before the loop and reused for both computed names.
			int chambers = this.getReactorSize(te.k, te.l, te.m, te.n);
			for(String s:fields){
				r.add(s);
				if(s.equalsIgnoreCase("chambers")){
					r.add(chambers);
				}else if(s.equalsIgnoreCase("maxheat")){
					// Each chamber adds 1000 to a base of 10000, so 3 chambers give 13000.
					r.add(chambers*1000 + 10000);
				}else{
					Field field = null;
					try{
						field = reactorClass.getDeclaredField(s); 
					}catch(NoSuchFieldException nsfe){
						try{
							field = reactorClass.getField(s);
						}catch(NoSuchFieldException nsfe2){
							
						}catch(SecurityException se){
							
						}
					}
					if(field!=null){
						if(!field.isAccessible()) field.setAccessible(true);
						Class fieldType = field.getType();
						// Only the boxed Short type is matched here, and its value is turned into
						// an Integer. The listed types are added unchanged, and any other type is
						// stored as its text.
						if(fieldType==Short.class){
							r.add(Integer.valueOf(field.get(te).toString()));
						}else if(fieldType==Boolean.class || fieldType==String.class || fieldType==boolean.class || fieldType==double.class || fieldType==float.class || fieldType==Float.class || fieldType==Double.class || fieldType==Integer.class || fieldType==int.class){
							r.add(field.get(te));
						}else{
							r.add(field.get(te).toString());
						}
						
						System.out.println("Reading:" + s + ":" + field.getType().getSimpleName() + "=" + field.get(te));
					}else{
						r.add("nil");
					}
				}
			}
		}catch(IllegalArgumentException iae){
			iae.printStackTrace();
		}catch(IllegalAccessException iace){
			iace.printStackTrace();
		}catch(Exception ee){
			System.out.println("Exception:" + ee.getLocalizedMessage());
		}
		return r;
	}
	
	/**
	 * Strips the first character of f, so ":size" becomes "size". Content appends the reactor's
	 * slot pairs, and size returns "size" with the count and stores the count in the repository
	 * when that key was seeded. Other names give an empty list.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected ArrayList getCustomValue(String f,Object te){
		ArrayList r = new ArrayList();
		String name = f.substring(1);
		System.out.println("DEBUG] getCustomValue f:" + f + ", obj:" + te.getClass().getName());
		if("Content".equalsIgnoreCase(name)){
			System.out.println("DEBUG] getCustomValue getreactorcontent");
			// The tile is wrapped in a SensorTarget so that the overload taking one is used, and
			// that overload unwraps the tile again.
			r.addAll(this.getReactorContent(new SensorTarget((qj)te)));
		}else if("size".equalsIgnoreCase(name)){
			System.out.println("DEBUG] getCustomValue getreactorsize");
			if(te instanceof qj){
				qj tile = (qj)te;
				r.add("size");
				int size = this.getReactorSize(tile.k, tile.l, tile.m, tile.n);
				r.add(size);
				if(repository!=null && repository.containsKey(name)){
					repository.put(name, size);
					System.out.println("DEBUG] saved to repository:" + name + " = "  + repository.get(name));
				}
			}
			
		}else if("maxheat".equalsIgnoreCase(name)){
			
		}
		
		return r;
	}
	
	/**
	 * Scans a grid chambers+3 columns wide and 6 rows tall; with 2 chambers, x runs from 0 to 4,
	 * which gives 30 slots. Each non-null slot adds its "x,y" label followed by getItemInfo for
	 * the item. A reflection error is printed and stops the scan, and whatever was collected is
	 * returned.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private ArrayList getReactorContent(SensorTarget reactor){
		if(reactorClass==null) return null;
		ArrayList r = new ArrayList();
		qj te = (qj)reactor.getTargetObj();
		int chambers = this.getReactorSize(te.k, te.l, te.m, te.n);
		try{
			Method getMatrixCoord = reactorClass.getMethod("getMatrixCoord", new Class[]{int.class,int.class});
			for(int x=0;x<chambers + 3;x++)
				for(int y=0;y<6;y++){
					
					kp item = (kp)getMatrixCoord.invoke(reactor.getTargetObj(),new Object[]{x,y});
					if(item!=null){
						System.out.println(x + "," + y + " - " + item.c + ":" + item.h() + ";" + item.a().b() + "," + item.toString());
						r.add(x+","+y);
						r.add(getItemInfo(item));
					}
				}
		}catch(NoSuchMethodException nsme){
			nsme.printStackTrace();
		}catch(SecurityException se){
			se.printStackTrace();
		}catch(IllegalAccessException iae){
			iae.printStackTrace();
		}catch(IllegalArgumentException iae){
			iae.printStackTrace();
		}catch(InvocationTargetException ite){
			ite.printStackTrace();
		}
		return r;
	}
	/**
	 * Runs the same scan as the SensorTarget overload, but takes the tile directly and logs the
	 * slot count it finds.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private ArrayList getReactorContent(qj te){
		if(reactorClass==null) return null;
		ArrayList r = new ArrayList();
		int chambers = this.getReactorSize(te.k, te.l, te.m, te.n);
		System.out.println("DEBUG] getReactorContent size:" + chambers);
		try{
			Method getMatrixCoord = reactorClass.getMethod("getMatrixCoord", new Class[]{int.class,int.class});
			for(int x=0;x<chambers + 3;x++)
				for(int y=0;y<6;y++){
					
					kp item = (kp)getMatrixCoord.invoke(te,new Object[]{x,y});
					if(item!=null){
						System.out.println(x + "," + y + " - " + item.c + ":" + item.h() + ";" + item.a().b() + "," + item.toString());
						r.add(x+","+y);
						r.add(getItemInfo(item));
					}
				}
		}catch(NoSuchMethodException nsme){
			nsme.printStackTrace();
		}catch(SecurityException se){
			se.printStackTrace();
		}catch(IllegalAccessException iae){
			iae.printStackTrace();
		}catch(IllegalArgumentException iae){
			iae.printStackTrace();
		}catch(InvocationTargetException ite){
			ite.printStackTrace();
		}
		System.out.println("DEBUG] getReactorContent return size:" + r.size());
		return r;
	}
	
	/**
	 * Lists every field declared by the reactor class as a name and its raw value read from te.
	 * The values are not converted to text.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
	private ArrayList getNuclearReactorAllValues(String[] fields,qj te){
		ArrayList r = new ArrayList();
		String className = "ic2.common.TileEntityNuclearReactor";
		try{
			Class clazz = Class.forName(className);
			Field[] declared = clazz.getDeclaredFields();
			for(Field f:declared){
				if(f!=null){
					if(!f.isAccessible()) f.setAccessible(true);
					System.out.println("FIELD " + f.getName() + " = " + f.getType() + " = " + f.get(te));
					r.add(f.getName());
					r.add(f.get(te));
				}
			}
			
		}catch(ClassNotFoundException cnfe){
			cnfe.printStackTrace();
		}catch(IllegalArgumentException iae){
			iae.printStackTrace();
		}catch(IllegalAccessException iace){
			iace.printStackTrace();
		}catch(Exception ee){
			System.out.println("Exception:" + ee.getLocalizedMessage());
		}
		
		
		return r;
	}
}
