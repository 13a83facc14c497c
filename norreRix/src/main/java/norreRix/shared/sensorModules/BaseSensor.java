package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.Config;
import norreRix.shared.SensorTarget;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.fp;
import unnamed.ge;
import unnamed.ih;
import unnamed.kb;
import unnamed.kp;
import unnamed.ne;
import unnamed.qj;

/**
 * Base of the sensor modules. names, targetFilterMap and fieldMap line up by reading index. A
 * filter lists classes split by ',', each "class" or "class:field=class" (the tile's field must
 * then hold an object of the second class); an empty filter takes any tile, and a class that is
 * not there matches nothing. A field list is split by ',' into plain fields, "a.b" (field b of
 * field a) and ":name" (getCustomValue). targetMode 1 lists the living entities in range instead
 * of tiles.
 */
public class BaseSensor implements ISensorCardModule
{
    protected String name;
    protected String shortName;
    protected String[] names;
    protected String[] targetFilterMap;
    protected String[] fieldMap;
    // values read under a key seeded here are stored here
    protected HashMap<String, Object> repository;
    protected int sensorRange;
    protected int targetMode;
    protected SensorTarget target;
    // per reading: null for any tile, else the alternatives {class, field name, field class}
    private List<Object[]>[] targetFilters;

    protected void initTargetFilters()
    {
        targetFilters = new List[targetFilterMap.length];
        for(int i = 0; i < targetFilterMap.length; i++)
        {
            if(targetFilterMap[i].length() == 0)
                continue;
            targetFilters[i] = new ArrayList<Object[]>();
            for(String filter : targetFilterMap[i].split(","))
            {
                String[] parts = filter.split("[:=]");
                Class cls = classFor(parts[0]);
                Class fieldClass = parts.length > 2 ? classFor(parts[2]) : null;
                if(cls != null && (parts.length < 3 || fieldClass != null))
                    targetFilters[i].add(new Object[] { cls, parts.length > 2 ? parts[1] : null, fieldClass });
            }
        }
    }

    private static Class classFor(String className)
    {
        try
        {
            return Class.forName(className);
        } catch(ClassNotFoundException e)
        {
            return null;
        }
    }

    private boolean matches(qj tile, List<Object[]> filters)
    {
        if(filters == null)
            return true;
        for(Object[] filter : filters)
        {
            if(!((Class) filter[0]).isInstance(tile))
                continue;
            if(filter[1] == null)
                return true;
            Field field = getTargetField(tile.getClass(), (String) filter[1]);
            if(field != null && ((Class) filter[2]).isInstance(getFieldValue(tile, field)))
                return true;
        }
        return false;
    }

    /**
     * The targets of the reading in the cube of the range around the sensor, the sensor's own
     * position left out; null when there are none.
     */
    public SensorTarget[] getAvailableTargets(ge world, int x, int y, int z, int range, int reading)
    {
        ArrayList<SensorTarget> found = new ArrayList<SensorTarget>();
        if(targetMode == 1)
        {
            for(Object o : world.a(ne.class, fp.b(x - range, y - range, z - range, x + range + 1, y + range + 1, z + range + 1)))
            {
                ne entity = (ne) o;
                found.add(new SensorTarget(world, entity, kb.b(entity.bm), kb.b(entity.bn), kb.b(entity.bo)));
            }
        } else
        {
            if(targetFilters == null || reading < 0 || reading >= targetFilters.length)
                return null;
            for(int yD = -range; yD <= range; yD++)
                for(int xD = -range; xD <= range; xD++)
                    for(int zD = -range; zD <= range; zD++)
                    {
                        qj tile = world.b(x + xD, y + yD, z + zD);
                        if(tile != null && (xD != 0 || yD != 0 || zD != 0) && matches(tile, targetFilters[reading]))
                            found.add(new SensorTarget(tile));
                    }
        }
        return found.isEmpty() ? null : found.toArray(new SensorTarget[found.size()]);
    }

    public SensorTarget[] getAvailableTargets(ge world, int x, int y, int z, int range, String reading)
    {
        for(int i = 0; names != null && i < names.length; i++)
            if(names[i].equalsIgnoreCase(reading))
                return getAvailableTargets(world, x, y, z, range, i);
        return null;
    }

    /**
     * Counts the tiles of the class in the cube of the range around the position, itself left out.
     */
    public int getAvailableTargetsCount(ge world, int x, int y, int z, int range, Class cls)
    {
        int count = 0;
        for(int yD = -range; yD <= range; yD++)
            for(int xD = -range; xD <= range; xD++)
                for(int zD = -range; zD <= range; zD++)
                    if((xD != 0 || yD != 0 || zD != 0) && cls.isInstance(world.b(x + xD, y + yD, z + zD)))
                        count++;
        return count;
    }

    /**
     * Method 0 gives the first target's brief; any other reading gives, for each target, the name
     * and value of each field in its field list. A reading the module does not name gives null.
     */
    public Object[] getReading(ge world, int x, int y, int z, int method, Object[] args)
    {
        if(names == null || method < 0 || method >= names.length)
            return null;
        SensorTarget[] targets = getTarget() != null ? new SensorTarget[] { getTarget() } : getAvailableTargets(world, x, y, z, sensorRange, method);
        if(targets == null)
            return new Object[] { "No Available Targets." };
        ArrayList result = new ArrayList();
        if(method == 0)
            result.addAll(targets[0].toList());
        else
            for(SensorTarget t : targets)
                result.addAll(getValues(getFieldsForReading(method).split(","), t.getTargetObj()));
        return result.toArray();
    }

    protected ArrayList getValues(String[] fields, Object obj)
    {
        ArrayList result = new ArrayList();
        for(String f : fields)
        {
            if(f.startsWith(":"))
            {
                result.addAll(getCustomValue(f, obj));
                continue;
            }
            if(f.length() == 0)
                continue;
            Object v = obj;
            for(String part : f.split("\\."))
            {
                Field field = v == null ? null : getTargetField(v.getClass(), part);
                v = field == null ? null : getFieldValue(v, field);
            }
            result.add(f);
            result.add(value(v));
            if(repository != null && repository.containsKey(f))
                repository.put(f, v);
        }
        return result;
    }

    /** Nothing by default. */
    protected ArrayList getCustomValue(String f, Object te)
    {
        return new ArrayList();
    }

    protected Object getFieldValue(Object obj, Field f)
    {
        try
        {
            return f.get(obj);
        } catch(Exception e)
        {
            return null;
        }
    }

    /** The field of the class or of a class above it, opened; null when there is none. */
    protected Field getTargetField(Class cls, String fieldName)
    {
        for(Class c = cls; c != null; c = c.getSuperclass())
        {
            try
            {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch(NoSuchFieldException e)
            {
            } catch(RuntimeException e)
            {
                return null;
            }
        }
        return null;
    }

    protected Field getTargetField(String className, String fieldName)
    {
        Class cls = classFor(className);
        return cls == null ? null : getTargetField(cls, fieldName);
    }

    /** The method without parameters of the class or of a class above it; null when there is none. */
    protected Method getTargetMethod(String className, String methodName)
    {
        for(Class c = classFor(className); c != null; c = c.getSuperclass())
        {
            try
            {
                Method method = c.getDeclaredMethod(methodName);
                method.setAccessible(true);
                return method;
            } catch(NoSuchMethodException e)
            {
            } catch(RuntimeException e)
            {
                return null;
            }
        }
        return null;
    }

    /** Numbers, booleans, strings and null as they are; anything else as its string. */
    protected Object value(Object o)
    {
        if(o == null || o instanceof Number || o instanceof Boolean || o instanceof String)
            return o;
        return o.toString();
    }

    public Object[] getItemInfo(kp item)
    {
        return new Object[] { "id", item.c, "name", item.a() == null ? null : item.a().a(item), "damage", item.h(), "size", item.a };
    }

    public String getName(int i)
    {
        return names != null && i >= 0 && i < names.length ? names[i] : null;
    }

    public String[] getNames()
    {
        return names;
    }

    public String getModuleName()
    {
        return name;
    }

    public String getModuleShortName()
    {
        return shortName;
    }

    public String getFieldsForReading(int i)
    {
        return fieldMap != null && i >= 0 && i < fieldMap.length ? fieldMap[i] : null;
    }

    public String getTargetsForReading(int i)
    {
        return targetFilterMap != null && i >= 0 && i < targetFilterMap.length ? targetFilterMap[i] : null;
    }

    public boolean setTarget(SensorTarget target)
    {
        this.target = target;
        return true;
    }

    public SensorTarget getTarget()
    {
        return target;
    }

    /** At most Config.MAX_SENSOR_RANGE. */
    public int setRange(int range)
    {
        sensorRange = Math.min(range, Config.MAX_SENSOR_RANGE);
        return sensorRange;
    }

    public int getRange()
    {
        return sensorRange;
    }

    public boolean isUsable()
    {
        return false;
    }

    public boolean onUse(kp itemstack, ih entityplayer, ge world, int x, int y, int z, int side)
    {
        return false;
    }

    public boolean hasGUI(int md)
    {
        return false;
    }

    public Object getGui(int md)
    {
        return null;
    }
}
