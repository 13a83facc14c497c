/*
 * Describes a sensor module for BuildCraft machines by filling the base sensor's parallel tables
 * and then calling initTargetFilters. Each field list names the values to read. getCustomValue
 * strips the first character of a name and computes the value itself, which matches the
 * ':totalBurnTime' and ':tankcapacity' entries. getEngineInfo is a separate reflective dump that
 * returns alternating field names and values for any object.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class SensorModule_BC extends BaseSensor implements ISensorCardModule {
	private Class engineClass = null;
	public SensorModule_BC(){
		this.name = "BuildCraft SensorModule";
    	shortName = "BC";
    	
    	// Each position here lines up with the same position in targetFilterMap and fieldMap. All
    	// three hold 11 entries, and index 0 is the TargetInfo slot with an empty filter and no
    	// fields.
    	names = new String[] { "TargetInfo","CombustionEngine","SteamEngine","RedstoneEngine","Quarry","MiningWell","Refinery","LiquidTank","Filler","Builder","Pump" };
    	
    	targetFilterMap = new String[] { "","buildcraft.energy.TileEngine:engine=buildcraft.energy.EngineIron","buildcraft.energy.TileEngine:engine=buildcraft.energy.EngineStone","buildcraft.energy.TileEngine:engine=buildcraft.energy.EngineWood","net.minecraft.src.buildcraft.factory.TileQuarry","net.minecraft.src.buildcraft.factory.TileMiningWell","net.minecraft.src.buildcraft.factory.TileRefinery","net.minecraft.src.buildcraft.factory.TileTank","net.minecraft.src.buildcraft.builders.TileFiller","net.minecraft.src.buildcraft.builders.TileBuilder","net.minecraft.src.buildcraft.factory.TilePump" };
    	fieldMap = new String[] {
    		"",
    		"isRedstonePowered,lastPower,engine.energy,engine.maxEnergy,engine.maxEnergyExtracted,engine.heat,engine.MAX_HEAT,engine.energyStage,engine.penatlyCooling,engine.liquidQty,engine.MAX_LIQUID,engine.liquidId,engine.coolantQty,engine.COOLANT_THRESHOLD,engine.coolantId,engine.burnTime,:totalBurnTime",
    		"isRedstonePowered,lastPower,engine.energy,engine.maxEnergy,engine.maxEnergyExtracted,engine.energyStage,engine.progress,engine.burnTime,engine.totalBurnTime",
    		"isRedstonePowered,lastPower,engine.energy,engine.maxEnergy,engine.maxEnergyExtracted,engine.energyStage,engine.progress",
    		"speed,headPosX,headPosY,headPosZ,MAX_ENERGY,inProcess",
    		"speed,headPosX,headPosY,headPosZ,MAX_ENERGY,inProcess",
    		"LIQUID_PER_SLOT,liquidId,quantity,isActive",
    		"stored,liquidId,:tankcapacity",
    		"currentPatternId,done",
    		"done,builderRobot.wait,builderRobot.destX,builderRobot.destY,builderRobot.destZ,bluePrintBuilder.bluePrint.name,bluePrintBuilder.bluePrint.author,bluePrintBuilder.bluePrint.version",
    		"tubeY,aimY,liquidId"
    	};
    	
    	repository = new HashMap<String,Object>();
    	// The liquid id key starts out null. getCustomValue's totalBurnTime branch reads it and
    	// adds nothing until it holds a non-null value.
    	repository.put("engine.liquidId", null); 
    
    	sensorRange = 2;
    	
    	initTargetFilters();
	}
	
	/**
	 * Returns a two-element list of the stripped name and its value. The list is empty when the
	 * name is not recognised or a lookup fails, and reflection errors are printed and swallowed.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected ArrayList getCustomValue(String f,Object te){
		ArrayList r = new ArrayList();
		System.out.println("DEBUG] getCustomValue f:" + f + ", obj:" + te.getClass().getName());
		try{
			String name = f.substring(1);
			if("totalBurnTime".equalsIgnoreCase(name)){
				// Burn time comes from the static ironEngineFuel map, read with a null receiver.
				// The map is keyed by the engine's current liquid id.
				Field fld = this.getTargetField("buildcraft.api.BuildCraftAPI", "ironEngineFuel");
				if(fld!=null){
					Object fuelMap = fld.get(null);
					if(fuelMap!=null && this.repository.get("engine.liquidId")!=null){
						// The fuel map is looked up by an Integer key. The stored id goes through
						// toString so that any whole-number type parses.
						Object currentFuel=((HashMap)fuelMap).get(Integer.valueOf(this.repository.get("engine.liquidId").toString()));
						r.add(name);
						if(currentFuel!=null){
							Field total = this.getTargetField(currentFuel.getClass(), "totalBurningTime");
							if(total!=null){
								Utils.logDebug("getCustomValue total=" + total.get(currentFuel));
								// The stored time is unboxed and divided by 1000 with integer
								// division, so 25000 gives 25 and 999 gives 0. A null value or one
								// with empty text yields 0.
								if(total.get(currentFuel)!=null && total.get(currentFuel).toString().length()!=0) r.add((int)total.get(currentFuel)/1000);
								else r.add(0);
							}else r.add(0);
						}else{
							r.add(0);
						}
					}
					
				}
			}else if("tankcapacity".equalsIgnoreCase(name)){
				// The capacity comes from calling getTankCapacity on the target tile itself, and
				// the result passes through value() before it is added.
				Method m = this.getTargetMethod("net.minecraft.src.buildcraft.factory.TileTank", "getTankCapacity");
				if(m!=null){
					
					r.add(name);
					r.add(value(m.invoke(te)));
				}
			}
		}catch(IllegalArgumentException iae){
			iae.printStackTrace();
		}catch(IllegalAccessException iase){
			iase.printStackTrace();
		}catch(InvocationTargetException ite){
			ite.printStackTrace();
		}
		return r;
	}
	
	/**
	 * Returns a flat array of alternating field names and string values read from te. With null
	 * fields it lists every public field, inherited ones included, and then every field the class
	 * itself declares, so a public field declared on the class appears in both passes. Otherwise
	 * it reads just the named fields.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Object[] getEngineInfo(Object te,String[] fields){
		// A null tile yields a one-element message array instead of pairs.
		if(te==null)
			return new Object[]{"Invalid Engine Tile"};
		ArrayList result = new ArrayList();
		try{
			if(fields==null){
				for(Field field:te.getClass().getFields()){
					if (!field.isAccessible()) field.setAccessible(true);
					result.add(field.getName());
					result.add(String.valueOf(field.get(te)));
				}
				for(Field fld:te.getClass().getDeclaredFields()){
					if (!fld.isAccessible()) fld.setAccessible(true);
					result.add(fld.getName());
					result.add(String.valueOf(fld.get(te)));
				}
			}else{
				for(String fieldName:fields){
					result.add(fieldName);
					Field field = null;
					try{
						// getField finds public fields, inherited ones too, and the declared
						// lookup then covers non-public fields of the class itself. A name found
						// by neither is paired with "nil", so the output stays in pairs.
						field = te.getClass().getField(fieldName);
					}catch(NoSuchFieldException nsfe){
						try{
							field = te.getClass().getDeclaredField(fieldName);
						}catch(NoSuchFieldException nsfe2){
							result.add("nil");
						}
					}
					if(field!=null){
						if (!field.isAccessible()) field.setAccessible(true);
						// String.valueOf turns a null field value into the text "null".
						result.add(String.valueOf(field.get(te)));
					}
				}
			}
			
		}catch(IllegalArgumentException iae){
			iae.printStackTrace();
		}catch(IllegalAccessException iace){
			iace.printStackTrace();
		}
		return result.toArray(new Object[result.size()]);
	}
}
