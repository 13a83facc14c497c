/*
 * Reads Forestry engines and machines for the sensor card by reflection. The constructor fills the
 * index-aligned target arrays, and getEngineValues turns a list of field names into name and value
 * entries. Plain names are read from the tile itself. Dotted names are grouped by their first
 * segment, and the rest of each name is read from the object held in that tile field. Both kinds
 * of read go through getValues, and getFieldValue turns null or failed reads into "Nil".
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Forestry sensor module. Its names, targetFilterMap and fieldMap line up by index, as in the
 * other modules.
 */
public class SensorModule_Forestry extends BaseSensor implements ISensorCardModule {

	protected static HashMap methodMap;
	
	public SensorModule_Forestry(){
		name = "Forestry SensorModule";
		shortName = "Forestry";
		
		names = new String[] {"TargetInfo","EngineCopper","EngineTin","EngineBronze","Planter","Harvester","Carpenter","Fermenter"};
    	targetFilterMap = new String[] {"","forestry.energy.TileEngine:engine=forestry.energy.EngineCopper","forestry.energy.TileEngine:engine=forestry.energy.EngineTin","forestry.energy.TileEngine:engine=forestry.energy.EngineBronze","forestry.cultivation.TilePlanter","forestry.cultivation.TileHarvester","forestry.TileMachine:machine=forestry.factory.MachineCarpenter","forestry.TileMachine:machine=forestry.factory.MachineFermenter"};
    	fieldMap = new String[] {"","stagePiston,pistonSpeedServer,engine.maxEnergy,engine.maxEnergyExtracted,engine.storedEnergy,engine.heat,engine.maxHeat,engine.progress,engine.fuelItemId,engine.burnTime,engine.ashProduction,engine.ashForItem",
    			"stagePiston,pistonSpeedServer,engine.maxEnergy,engine.maxEnergyExtracted,engine.storedEnergy,engine.heat,engine.maxHeat,engine.progress,engine.isAddedToEnergyNet,engine.energyStored",
    			"stagePiston,pistonSpeedServer,engine.maxEnergy,engine.maxEnergyExtracted,engine.storedEnergy,engine.heat,engine.maxHeat,engine.progress,engine.burnTime,engine.totalTime,engine.shutdown,engine.fuelTank.capacity,engine.fuelTank.quantity,engine.fuelTank.liquidId,engine.fuelTank.liquidMeta,engine.heatingTank.capacity,engine.heatingTank.quantity,engine.heatingTank.liquidId,engine.heatingTank.liquidMeta",
    			"machine.isCleared,isUnbroken","isFinished,productSlot1,windfallSlot1","machine.consumeRecipe,machine.packageTime,machine.totalTime,machine.currentRecipe.packagingTime","machine.canInputSlot,machine.canOutputSlot"};
    			
		initTargetFilters();
		sensorRange = 2;
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected ArrayList getEngineValues(String[] fields,Object te){
		ArrayList r = new ArrayList();
		ArrayList tileFields = new ArrayList();
		HashMap subFields = new HashMap();
		// Example: "engine.fuelTank.capacity" is filed under "engine" as "fuelTank.capacity". Only
		// the first dot splits the name, so the rest is passed on whole.
		for(String f:fields){
			System.out.println("handle field:" + f);
			// A leading dot gives index 0, so such a name is treated as a plain tile field.
			if(f.indexOf(".")>0){
				String[] parts = f.split("\\.");
				// One list per parent name keeps the original order of its sub-fields, so
				// "engine.heat,engine.maxHeat" reads as heat then maxHeat.
				if(!subFields.containsKey(parts[0])) subFields.put(parts[0],new ArrayList());
				((ArrayList)subFields.get(parts[0])).add(f.substring(f.indexOf(".")+1));
			}else tileFields.add(f);
		}
		
		// The tile fields are read in one batch from the tile itself.
		if(tileFields.size()>0)
			r.addAll(getValues((String[])tileFields.toArray(new String[tileFields.size()]),te));
		
		// subFields is a HashMap, so the order of the parent groups in the result is not fixed
		// from call to call.
		for(String parentField:(Set<String>)subFields.keySet()){
			Field fld = null;
			Object obj = null;
			try{
				try{
					// Here the declared lookup comes first and public is the fallback, the reverse
					// of the BuildCraft module.
					fld = te.getClass().getDeclaredField(parentField);
				}catch(NoSuchFieldException nsfe){
					try{
						fld = te.getClass().getField(parentField);
					}catch(NoSuchFieldException nsfe2){
						System.out.println("SubField:" + parentField + " doesn't exist in:" + te.getClass().getSimpleName());
					}
				}
				
				// skip sub-objects that are missing or not set
				if(fld==null) continue;
				if(!fld.isAccessible()) fld.setAccessible(true);
				obj = fld.get(te);
				// A parent field holding null adds nothing for its sub-fields, not even their
				// names.
				if(obj==null) continue;
				System.out.println("Get Values for:" + parentField + "."  + ((ArrayList)subFields.get(parentField)).toString());
				System.out.println("using object:" + obj.getClass().getName());
				// Each group is read from the sub-object, not the tile, with the parent prefix
				// already removed.
				r.addAll(getValues((String[])((ArrayList)subFields.get(parentField)).toArray(new String[((ArrayList)subFields.get(parentField)).size()]),obj));
			}catch (SecurityException e) {
				e.printStackTrace();
			}catch (IllegalArgumentException e) {
				e.printStackTrace();
			}catch (IllegalAccessException e) {
				e.printStackTrace();
			} 
		}
		
		return r;
	}
	/**
	 * A null value, or a failed read, becomes the string "Nil".
	 */
	protected Object getFieldValue(Object obj,Field f){
		try{
			// The field is read a second time to return it, so a value that changes between the
			// two reads can differ from the one that was checked.
			if(f.get(obj)==null) return "Nil";
			else return f.get(obj);
		}catch(IllegalArgumentException ia){
			ia.printStackTrace();
			return "Nil";
		}catch(IllegalAccessException ie){
			ie.printStackTrace();
			return "Nil";
		}
	}

}
