/*
 * Reports on entities around the sensor. getReading uses a target that is already set; otherwise
 * it calls the getAvailableTargets overload that takes a reading index or a reading name from
 * args[0]. Method 0 returns the first target's summary, and method 1 builds a flat name/value list
 * for each target that is an ne. onUse runs a reading with the clicked side as the method and
 * discards the result.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.SensorTarget;

import java.util.ArrayList;

import unnamed.ge;
import unnamed.ih;
import unnamed.kp;
import unnamed.kr;
import unnamed.ne;
import unnamed.tv;

public class SensorModule_Proximity extends BaseSensor implements ISensorCardModule
{
    public SensorModule_Proximity()
    {
        this.name = "Proximity SensorModule";
        this.shortName = "Prox";
        names = new String[] { "TargetInfo", "LivingEntities" };
        targetFilterMap = new String[] { "", "net.minecraft.src.Entity" };
        fieldMap = new String[] { "", "type,health,maxhealth,distance,id" };
        // initTargetFilters runs before sensorRange and targetMode are set below, so anything it
        // reads from those two fields has the values they held earlier.
        initTargetFilters();
        sensorRange = 10;
        targetMode=1;
    }
        
    @Override
    public boolean isUsable() {
        return true;
    }

    @Override
    public boolean onUse(kp itemstack, ih entityplayer,
            ge world, int worldX, int worldY, int worldZ, int side){
        // The side index is used as the reading method; the readings are dropped and the use is
        // not reported as handled.
        getReading(world, worldX, worldY, worldZ, side, null);
        return false;
    }

    @Override
    public Object[] getReading(ge worldObj, int worldX, int worldY, int worldZ, int method,
            Object[] args)
    {
        ArrayList result = new ArrayList();

        SensorTarget[] targets = null;

        if(getTarget() != null)
        { // Target is set
            targets = new SensorTarget[] { getTarget() };
        } else
        {
            // A missing or null args[0] selects the "TargetInfo" reading by name. An Integer
            // selects the int overload, and any other object selects the name overload through
            // toString.
            if(args == null ||  args.length<=0 || args[0]==null)
            {                
                targets = getAvailableTargets(worldObj, worldX, worldY, worldZ, sensorRange,"TargetInfo");                
            } else{
                if(args[0] instanceof Integer)
                    targets = getAvailableTargets(worldObj, worldX, worldY, worldZ, sensorRange, Integer.valueOf(args[0].toString()).intValue());
                else {
                    targets = getAvailableTargets(worldObj, worldX, worldY, worldZ, sensorRange,args[0].toString());
                }
            }
        }

        if(targets == null)
        {
            return new Object[] { "No Available Targets." };
        }
        System.out.println("[SENSORS] l="+method);
        switch(method)
        {
        case 0:
            // Return brief info about targets
            if(targets.length > 0)
                result.addAll(targets[0].toList());
            break;
        case 1:
            // Return living entities
            for(SensorTarget target : targets)
            {
                // Every target's object is cast to tv, and only targets that are also ne add
                // anything to the result.
                tv entity = (tv) target.getTargetObj();
                System.out.println("target:" + target.name + " / " + target.type);
                System.out.println("target:" + entity.getClass().getName());
                if(entity instanceof ne)
                {                                                            
                    ((ne) entity).aC();
                    // An ih contributes its v field as "name" and its M field as "level"; any
                    // other entity gets its "name" from kr.b.
                    if(entity instanceof ih)
                    {
                        result.add("name");
                        result.add(((ih) entity).v);
                        result.add("level");
                        result.add(((ih) entity).M);
                        
                    }
                    else{
                        result.add("name");
                        result.add(kr.b(entity));    
                    }
                    result.add("type");
                    result.add(entity.getClass().getSimpleName());
                    
                    result.add("health");
                    result.add(((ne) entity).aD());
                    result.add("maxhealth");
                    result.add(((ne) entity).d());
                    
                    result.add("distance");
                    // The value of f(worldX, worldY, worldZ) is rounded to a whole number before
                    // it is reported as "distance".
                    result.add(Math.round(entity.f(worldX, worldY, worldZ)));
                    result.add("id");
                    result.add(entity.bd);
                }
                
            }
            break;
            
        default:            
            break;
        }
        System.out.println("[SENSORS] DEBUG Proximity readings:" + result.size());
        // An empty result, for example from any method other than 0 or 1, is replaced by the
        // single string "no results", so this path never returns an empty array.
        if(result.size() != 0)
        { // Return results
            return result.toArray(new Object[result.size()]);
        } else
        { // No readings
            return new Object[]{"no results"};
        }
    }

}
