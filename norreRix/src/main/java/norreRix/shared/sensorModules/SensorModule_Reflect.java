/*
 * Defines a module with one reading, "magic", that always answers "0", and a use action that
 * inspects whatever tile entity is at the clicked position. onUse prints the position and the
 * tile's class names, then calls getValues, which reads the declared fields and then the public
 * fields by reflection. It prints each field and collects name/value pairs, which onUse discards.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;

import java.lang.reflect.Field;
import java.util.ArrayList;

import unnamed.ge;
import unnamed.ih;
import unnamed.kp;
import unnamed.qj;

/***
* Debug module that prints the fields of a tile entity to the console when used on it.
*/

public class SensorModule_Reflect extends BaseSensor implements ISensorCardModule
{

    public SensorModule_Reflect()
    {
        this.name = "Reflect SensorModule";
        this.shortName = "Reflect";

        names = new String[] { "magic" };
    }

    @Override
    public Object[] getReading(ge worldObj, int worldX, int worldY, int worldZ, int method,
            Object[] args)
    {
        // Method 0 returns {"magic", "0"}; any index of 1 or more returns the undefined-method
        // message naming this class.
        if(method >= names.length)
            return new Object[] { "[" + this.getClass().getName() + "] Method undefined:"
                    + method };
        else
            return new Object[] { names[method], "0" };
    }

    @Override
    public boolean isUsable()
    {
        return true;
    }

    /**
     * Prints the tile entity's class and fields to the console. Returns true only when a tile entity
     * exists at the position.
     */
    @Override
    public boolean onUse(kp itemstack, ih entityplayer,
            ge world, int worldX, int worldY, int worldZ, int side)
    {
        qj tile = world.b(worldX, worldY, worldZ);
        System.out.format("x:%d,y:%s,z%d, l:%d\n", worldX, worldY, worldZ, side);
        if(tile != null)
        {
            System.out.println(" Entity Type:" + tile.getClass().getSimpleName());
            System.out.println(" Entity Type:" + tile.getClass().getName());
            // The list of pairs that getValues returns is not used, and a null argument array is
            // passed because getValues never reads it.
            getValues(null, tile);
            return true;
        }
        return false;
    }

    /**
     * getDeclaredFields covers this class's fields at every access level, and getFields covers
     * public fields including inherited ones. A public field declared in the tile's own class is
     * therefore printed and collected twice, and inherited non-public fields are not reached. The
     * first exception ends both loops, leaving only the pairs gathered so far.
     */
    private ArrayList getValues(String[] arg, qj tile)
    {
        ArrayList values = new ArrayList();
        try
        {
            Class cls = tile.getClass();
            Field[] fs = cls.getDeclaredFields();
            for(Field f : fs)
            {
                if(f != null)
                {

                    // setAccessible(true) lets f.get read private and protected fields; without it
                    // those reads throw IllegalAccessException.
                    if(!f.isAccessible())
                        f.setAccessible(true);
                    System.out.println("DFIELD " + f.getName()
                            + " = " + f.getType()
                            + " = " + f.get(tile));
                    values.add(f.getName());
                    values.add(f.get(tile));
                }
            }
            fs = cls.getFields();
            for(Field f : fs)
            {
                if(f != null)
                {

                    if(!f.isAccessible())
                        f.setAccessible(true);
                    System.out.println("FIELD " + f.getName()
                            + " = " + f.getType()
                            + " = " + f.get(tile));
                    values.add(f.getName());
                    values.add(f.get(tile));
                }
            }
        } catch(IllegalArgumentException e)
        {
            e.printStackTrace();
        } catch(IllegalAccessException e)
        {
            e.printStackTrace();
        } catch(Exception ee)
        {
            // Any other failure, for example from setAccessible, prints only its message, without
            // a stack trace.
            System.out.println("Exception:" + ee.getLocalizedMessage());
        }
        return values;
    }

}
