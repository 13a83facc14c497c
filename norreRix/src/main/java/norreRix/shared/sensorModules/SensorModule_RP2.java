/*
 * Configures a reflection-driven module with eight readings. Each reading maps to one or more
 * tile-entity class names and a comma-separated list of field names. getCustomValue answers the
 * names that need code instead of a plain field read; it drops the first character of the name,
 * matching the ':' prefix those names carry in fieldMap.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
* Sensor module reading data from RedPower2 machines and controls.
*/
public class SensorModule_RP2 extends BaseSensor implements ISensorCardModule
{
    public SensorModule_RP2()
    {
        this.name = "RedPower2 SensorModule";
        this.shortName = "RP2";
        names = new String[] { "TargetInfo", "BatteryBox", "Furnace","DiskDrive","Monitor","CPU","IOX","FrameMotor" };
        // An entry can hold several class names separated by commas, and each entry's index lines
        // up with the same index in names and fieldMap.
        targetFilterMap = new String[] { "", "eloraam.machine.TileBatteryBox", "eloraam.machine.TileBlueAlloyFurnace,eloraam.machine.TileBlueFurnace,eloraam.base.TileAlloyFurnace", "eloraam.control.TileDiskDrive","eloraam.control.TileDisplay","eloraam.control.TileCPU","eloraam.control.TileIOExpander","eloraam.machine.TileMotor" };
        fieldMap = new String[] { "", "Charge,Storage,ConMask,Powered", "cooktime,Active,burntime,totalburn", "hasDisk,Active,accessTime,sector", "cursX,cursY,cursMode,kbpos",":isRunning,sliceCycles,:totalMemory","WBuf,RBuf","MoveDir,MovePos,Powered,Active,Charged,LinkSize" };        
        sensorRange = 2;
        initTargetFilters();
    }

    /**
     * Returns [name, value] for a name it handles, or an empty list for any other name and when
     * the isRunning method cannot be found.
     */
    @Override
    protected ArrayList getCustomValue(String fieldName, Object tileEntity)
    {

        ArrayList result = new ArrayList();

        try
        {
            String name = fieldName.substring(1);
            if("isRunning".equalsIgnoreCase(name))
            {
                Method method = getTargetMethod("eloraam.control.TileCPU", "isRunning");
                if(method != null)
                {
                    result.add(name);
                    result.add(value(method.invoke(tileEntity)));
                }
            }else if("totalMemory".equalsIgnoreCase(name)){
                // The name is added before the lookup, so a pair is still returned when the
                // backplane field is missing. Each non-null backplane entry adds 8192 to the base
                // 8192; with two of seven entries set, the total is 8192 + 2 × 8192 = 24576.
                result.add(name);
                int total=8192;// 8KiB internal ram            
                Field field = getTargetField("eloraam.control.TileCPU", "backplane");
                if(field != null)
                {
                    Object[] backplane = (Object[])field.get(tileEntity);
                    if(backplane!=null){
                        for(int i=0;i<backplane.length;i++)
                        {
                            if(backplane[i]!=null)
                                total+=8192;
                        }   
                    }    
                    
                }
                result.add(total);
            }else if("NonZeroBytesInternalRAM".equalsIgnoreCase(name)){
                result.add(name);                
                int used=0;
                Field field = getTargetField("eloraam.control.TileCPU", "memory");
                if(field != null)
                {
                    byte[] memory = (byte[]) field.get(tileEntity);
                    if(memory!=null){
                        for(byte b:memory)
                        {
                            if(b!=0)
                                used++;
                        }   
                    }    
                    
                }
                result.add(used);
            }

        } catch(IllegalArgumentException e)
        {
           e.printStackTrace();
        } catch(IllegalAccessException e)
        {
            e.printStackTrace();
        } catch(InvocationTargetException e)
        {
            e.printStackTrace();
        }
        return result;
    }
}
