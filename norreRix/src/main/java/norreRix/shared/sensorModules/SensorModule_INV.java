/*
 * Reads slot and item data from the tiles around the sensor whose objects are ni. getReading uses
 * the target already set, or else getAvailableTargets, which scans every offset from -sensorRange
 * to +sensorRange on each axis. That scan skips the sensor's own block and
 * TileEntityComputerSensor tiles, and joins an lh tile with an lh neighbour on the x or z axis
 * into one pt. Method 0 returns the first target's summary, method 1 returns getInventoryInfo for
 * each target, and method 2 lists the occupied slots with their item info. The counting helpers
 * walk slot indices 0 to inv.c() - 1 and count a slot as free when g_(i) returns null.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.SensorTarget;
import norreRix.shared.TileEntityComputerSensor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.fp;
import unnamed.ge;
import unnamed.kp;
import unnamed.lh;
import unnamed.ni;
import unnamed.pt;
import unnamed.qj;
import unnamed.vz;

public class SensorModule_INV extends BaseSensor implements ISensorCardModule
{
    public SensorModule_INV()
    {
        this.name = "Inventory SensorModule";
        this.shortName = "INV";
        names = new String[] { "TargetInfo", "InventoryInfo", "InventoryContent" };
        targetFilterMap = new String[] { "net.minecraft.src.IInventory", "net.minecraft.src.IInventory",
                "net.minecraft.src.IInventory" };
        // initTargetFilters takes no arguments, so it has to run after names, targetFilterMap and
        // sensorRange are assigned here.
        sensorRange = 2;
        initTargetFilters();
    }

    /**
     * Declared here, this field hides the inherited sensorRange, so every scan in this class reads
     * this copy; the initializer and the constructor both give it 2.
     */
    public int sensorRange = 2;

    protected LinkedList adjacentInv = null;

    /**
     * Builds a flat list in which each requested field name is followed by its value, matching
     * names without regard to case. An unrecognised name is added on its own with no value after
     * it, and "Items" is answered with an empty string. Example: args ["Size","x"] on an inventory
     * whose c() is 27 gives ["Size", 27, "x"].
     */
    public ArrayList getInventoryInfo(ni inv, ArrayList args)
    {
        ArrayList result = new ArrayList();
        // The three counts come from one pass over the slots and are computed even when no count
        // field is requested.
        int[] counts = getInventoryCounts(inv);

        String[] fields = null;
        // With no field names given, the four count fields are reported in this fixed order.
        if(args==null || args.size()==0)
        {
            fields=new String[] {"EmptySlots","UsedSlots","Size","TotalItems"};                
        } else
        {
            // Use the requested field names
            fields=new String[args.size()];
            // String.valueOf turns non-string arguments into text, and a null element becomes the
            // text "null".
            for(int i=0;i<args.size();i++)
                fields[i]=String.valueOf(args.get(i));
        }
        
        for(String fieldName:fields)
        {
            result.add(fieldName);

            if(fieldName.equalsIgnoreCase("emptyslots"))
                result.add(counts[0]);
            else if(fieldName.equalsIgnoreCase("UsedSlots"))
                result.add(counts[1]);
            else if(fieldName.equalsIgnoreCase("Size"))
                result.add(inv.c());
            else if(fieldName.equalsIgnoreCase("TotalItems"))
                result.add(counts[2]);
            else if(fieldName.equalsIgnoreCase("Items"))
                result.add("");
        }
        return result;
    }

    /**
     * A target that is already set takes priority over scanning. Only args[1] onward is used here,
     * as field names for method 1 or as item strings for method 2; args[0] is skipped.
     */
    @Override
    public Object[] getReading(ge worldObj, int x, int y, int z, int method, Object[] args)
    {        
        SensorTarget[] targets=null;
       
        if(getTarget()!=null)
        { // Target is set
            targets=new SensorTarget[]{getTarget()};
        } else
        {
            // The range argument is passed, but this class's getAvailableTargets reads the
            // sensorRange field itself.
            targets=getAvailableTargets(worldObj, x, y, z, sensorRange,0);                    
        } 
        
        // The requested field names (method 1) or item names (method 2), from args[1] on
        ArrayList filter=null;
        // With zero or one argument the filter stays null, which means default fields in method 1
        // and no item filtering in method 2.
        if(args!=null && args.length>1)
        {
            filter=new ArrayList();
            for(int i=1;i<args.length;i++)
                filter.add(args[i].toString());
        }

        ArrayList result = new ArrayList();

        if(targets==null)
        {
            return new Object[] { "No Available Targets." };
        }
        
        switch(method)
        {        	
        // With an empty target array, method 0 returns an empty array.
        case 0:
            // Return brief info about targets
            if(targets.length>0)
                result.addAll(targets[0].toList());
            break;
        case 1:
            // Return Inventory Info
            for(SensorTarget target:targets)
            {                
                // Each target's object is cast to ni, and the pairs from several targets are
                // joined into one flat list with no separator between targets.
                result.addAll(getInventoryInfo((ni)target.getTargetObj(),filter));
            }
            break;
        case 2:
            // Return Inventory Items
            for(SensorTarget target:targets)
            {
                kp item;
                ni inv = (ni)target.getTargetObj();
                // Slot indices restart at 0 for each target, so with several targets the same
                // index can appear more than once.
                for(int i = 0; i < inv.c(); i++)
                {
                    // g_(i) is called once and the result is kept in item, which is passed to both
                    // the filter test and getItemInfo.
                    if((item = inv.g_(i)) != null)
                    {
                        if(filter==null)
                        {
                            result.add(i);
                            result.add(getItemInfo(item));
                        } else
                        {
                            // ArrayList.contains compares with equals, so item.a().a(item) must
                            // match one of the filter strings exactly, including case.
                            if(filter.contains(item.a().a(item)))
                            {
                                result.add(i);
                                result.add(getItemInfo(item));
                            }                            
                        }
                    }
                }                
            }
            break;
        default:
            // The message is added as a nested array, so the caller gets a one-element array whose
            // only element is itself an array.
            result.add(new Object[] { "Undefined method:" + method });
            break;
        }
        return result.toArray(new Object[result.size()]);
    }

    /**
     * Gives the same number as getInventoryCounts(inv)[0], but in a separate pass.
     */
    private int getInventoryEmptySlots(ni inv)
    {
        int freeSlots = 0;
        for(int i = 0; i < inv.c(); i++)
        {
            if(inv.g_(i) == null)
            {
                freeSlots++;
            }
        }
        return freeSlots;
    }

    public int getEnventoryUsedSlots(ni inv)
    {
        int usedSlots = 0;
        for(int i = 0; i < inv.c(); i++)
        {
            if(inv.g_(i) != null)
                usedSlots++;
        }
        return usedSlots;
    }

    /**
     * Sums the a field of every non-null g_(i) result, calling g_(i) twice for each occupied slot.
     */
    public int getEnventoryTotalItems(ni inv)
    {
        int itemCount = 0;
        for(int i = 0; i < inv.c(); i++)
        {
            if(inv.g_(i) != null)
                itemCount += inv.g_(i).a;
        }
        return itemCount;
    }

    /**
     * Returns {free, used, itemCount} in this order, which getInventoryInfo reads as indices 0, 1
     * and 2. Example: three slots where g_ returns null, a stack with a = 5 and a stack with a = 1
     * give {1, 2, 6}.
     */
    public int[] getInventoryCounts(ni inv)
    {
        int freeSlots = 0;
        int usedSlots = 0;
        int itemCount = 0;
        for(int i = 0; i < inv.c(); i++)
        {
            if(inv.g_(i) == null)
            {
                freeSlots++;
            } else
            {
                if(inv.g_(i) != null)
                {
                    usedSlots++;
                    itemCount += inv.g_(i).a;
                }
            }
        }
        return new int[] { freeSlots, usedSlots, itemCount };
    }

    /***
     * Returns a list of all inventories within range of the sensor.
     * 
     * @return A list of IInventory's
     ***/
    public LinkedList getAdjacentInventories(ge worldObj, int worldX, int worldY, int worldZ)
    {
        // Scans the same cube and applies the same pairing as getAvailableTargets, but returns the
        // ni objects themselves (joined into a pt where a pair is found) rather than SensorTarget
        // wrappers.
        LinkedList list = new LinkedList();

        int pX = 0, pY = 0, pZ = 0;
        // Holds partner offsets relative to the sensor as "x,y,z" strings, so a tile already
        // joined into a pt is not visited as a target of its own.
        ArrayList partners = new ArrayList();
        // Y is the outer loop, then x, then z, so a partner at +x or +z is reached after the tile
        // that claimed it and is skipped at that point.
        for(int yD = 0 - sensorRange; yD <= sensorRange; yD++)
        {
            for(int xD = 0 - sensorRange; xD <= sensorRange; xD++)
            {
                for(int zD = 0 - sensorRange; zD <= sensorRange; zD++)
                {

                    // Skips the sensor's own block and the partner of every pairing so far, so no
                    // partner is listed again.
                    if((!((xD == 0) && (yD == 0) && (zD == 0))) && !partners.contains(xD + "," + yD + "," + zD))
                    {
                        qj tile = worldObj.b(worldX + xD, worldY + yD,
                                worldZ + zD);
                        if((tile != null)
                                && (tile instanceof ni)
                                && !(tile instanceof TileEntityComputerSensor))
                        {
                            ni inv = (ni) tile;
                            if(inv instanceof lh)
                            {
                                ni append = null;
                                // The partner offsets are reset for each tile so that values from
                                // an earlier pair cannot be recorded.
                                pX = pY = pZ = 0;
                                qj adjTile = worldObj.b(worldX + xD + 1, worldY + yD, worldZ
                                        + zD);
                                // Neighbours are tried in the order +x, -x, +z, -z, and the first
                                // lh found wins; tiles above and below are never tried. The -x and
                                // -z checks matter at the cube's edge: a tile at xD = -2 with
                                // sensorRange 2 can pair with an lh at xD = -3, which the scan
                                // never visits.
                                if(adjTile instanceof lh)
                                {
                                    append = (ni) adjTile;
                                    pX = xD + 1;
                                    pY = yD;
                                    pZ = zD;
                                }
                                if(append == null)
                                {
                                    adjTile = worldObj.b(worldX + xD - 1, worldY + yD, worldZ
                                            + zD);
                                    if(adjTile instanceof lh)
                                    {
                                        append = (ni) adjTile;
                                        pX = xD - 1;
                                        pY = yD;
                                        pZ = zD;
                                    }
                                }
                                if(append == null)
                                {
                                    adjTile = worldObj.b(worldX + xD, worldY + yD, worldZ
                                            + zD + 1);
                                    if(adjTile instanceof lh)
                                    {
                                        append = (ni) adjTile;
                                        pX = xD;
                                        pY = yD;
                                        pZ = zD + 1;
                                    }
                                }
                                if(append == null)
                                {
                                    adjTile = worldObj.b(worldX + xD, worldY + yD, worldZ
                                            + zD - 1);
                                    if(adjTile instanceof lh)
                                    {
                                        append = (ni) adjTile;
                                        pX = xD;
                                        pY = yD;
                                        pZ = zD - 1;
                                    }
                                }
                                if(append != null)
                                {
                                    partners.add(pX + "," + pY + "," + pZ);
                                    // The pt's name is "LargeChest" plus the partner's world
                                    // coordinates. Example: with the sensor at (100,64,200), a
                                    // tile at offset (1,0,0) and a partner at (2,0,0), "2,0,0" is
                                    // added to partners and the name is "LargeChest102,64,200".
                                    inv = new pt("LargeChest" + (worldX + pX) + "," + (worldY + pY) + "," + (worldZ + pZ), inv, append);
                                }
                            }
                            // Tiles that are not lh, and lh tiles without a partner, are added
                            // unchanged.
                            list.add(inv);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Unlike the other scans, this one neither excludes TileEntityComputerSensor tiles nor joins
     * pairs, and it returns each qj that is an ni.
     */
    public LinkedList getAdjacentTiles(ge worldObj, int worldX, int worldY, int worldZ)
    {
        LinkedList list = new LinkedList();
        for(int yD = 0 - sensorRange; yD <= sensorRange; yD++)
        {
            for(int xD = 0 - sensorRange; xD <= sensorRange; xD++)
            {
                for(int zD = 0 - sensorRange; zD <= sensorRange; zD++)
                {
                    if((xD == 0) && (yD == 0) && (zD == 0))
                    {
                        // skip self
                    } else
                    {
                        qj tile = worldObj.b(worldX + xD, worldY + yD,
                                worldZ + zD);
                        if((tile != null)
                                && (tile instanceof ni))
                        {
                            list.add(tile);
                        }
                    }
                }
            }
        }
        return list;
    }

    public void getAdjacentEntitiesByType(ge worldObj, vz entType, int worldX, int worldY,
            int worldZ)
    {
        List invList = worldObj.a(ni.class, fp
                .b(worldX - sensorRange, worldY
                        - sensorRange, worldZ
                        - sensorRange, worldX
                        + sensorRange, worldY
                        + sensorRange, worldZ
                        + sensorRange));

        if(!invList.isEmpty())
        {
            ni inv;
            for(int ii = 0; ii < invList.size(); ii++)
            {
                inv = (ni) invList.get(ii);
            }
        }
    }

    /**
     * The scan size comes from the sensorRange field, and the range and reading parameters are not
     * read. With sensorRange 2 that is 5 × 5 × 5 - 1 = 124 positions.
     */
    @Override
    public SensorTarget[] getAvailableTargets(ge worldObj, int worldX, int worldY, int worldZ, int range,int reading)
    {
        ArrayList tiles = new ArrayList();
        int pX = 0, pY = 0, pZ = 0;
        ArrayList partners = new ArrayList();
        for(int yD = 0 - sensorRange; yD <= sensorRange; yD++)
        {
            for(int xD = 0 - sensorRange; xD <= sensorRange; xD++)
            {
                for(int zD = 0 - sensorRange; zD <= sensorRange; zD++)
                {
                    if((xD == 0) && (yD == 0) && (zD == 0))
                    {
                        // skip self
                    } else if(partners.contains(xD + "," + yD + "," + zD))
                    {
                        // skip the partner of a large chest already listed
                    } else
                    {
                        qj tile = worldObj.b(worldX + xD, worldY + yD,
                                worldZ + zD);
                        // Empty positions and other sensor tiles produce no target.
                        if((tile == null) || (tile instanceof TileEntityComputerSensor))
                        {
                            // TODO:better to ignore? or to add the place as
                            // address but null item?
                        }else if(tile instanceof ni)
                        {
                            ni inv = (ni) tile;
                            if(inv instanceof lh)
                            {
                                ni append = null;
                                pX = pY = pZ = 0;
                                qj adjTile = worldObj.b(worldX + xD + 1, worldY + yD, worldZ
                                        + zD);
                                if(adjTile instanceof lh)
                                {
                                    append = (ni) adjTile;
                                    pX = xD + 1;
                                    pY = yD;
                                    pZ = zD;
                                }
                                if(append == null)
                                {
                                    adjTile = worldObj.b(worldX + xD - 1, worldY + yD, worldZ
                                            + zD);
                                    if(adjTile instanceof lh)
                                    {
                                        append = (ni) adjTile;
                                        pX = xD - 1;
                                        pY = yD;
                                        pZ = zD;
                                    }
                                }
                                if(append == null)
                                {
                                    adjTile = worldObj.b(worldX + xD, worldY + yD, worldZ
                                            + zD + 1);
                                    if(adjTile instanceof lh)
                                    {
                                        append = (ni) adjTile;
                                        pX = xD;
                                        pY = yD;
                                        pZ = zD + 1;
                                    }
                                }
                                if(append == null)
                                {
                                    adjTile = worldObj.b(worldX + xD, worldY + yD, worldZ
                                            + zD - 1);
                                    if(adjTile instanceof lh)
                                    {
                                        append = (ni) adjTile;
                                        pX = xD;
                                        pY = yD;
                                        pZ = zD - 1;
                                    }
                                }
                                if(append != null)
                                {
                                    partners.add(pX + "," + pY + "," + pZ);
                                    inv = new pt("LargeChest" + (worldX + pX) + "," + (worldY + pY) + "," + (worldZ + pZ), inv, append);
                                }
                            }
                            // The target keeps the coordinates of the scanned tile, so a joined
                            // pair is placed at the half reached first in loop order, not at its
                            // partner.
                            tiles.add(new SensorTarget(worldObj,
                                    inv,
                                    worldX + xD,
                                    worldY + yD,
                                    worldZ + zD));
                        }

                    }
                }
            }
        }
        // Always returns an array, which is empty when nothing is found, so this path never
        // returns null.
        return (SensorTarget[]) tiles.toArray(new SensorTarget[tiles.size()]);
    }
}
