/*
 * Lays out the slots of an electric engine screen and relays engine values to its listeners. Slot
 * 0 is the engine's own slot at the engine's getSlotX and getSlotY. Slot 1 is an upgrade slot,
 * present unless the tier is the adjustable one. Then come 27 player inventory slots and 9 hotbar
 * slots, placed relative to the same coordinates. a(int) moves a stack between the engine part and
 * the player part, and a() pushes engine data to each listener in g.
 */
package Transformers;

import unnamed.ew;
import unnamed.ff;
import unnamed.ig;
import unnamed.ih;
import unnamed.ko;
import unnamed.kp;

public class ContainerElectricEngine  extends ew 
{
    public ContainerElectricEngine(ko inventory, TileICEngine tile)
    {
        engine = tile;
        inventoryPlayer = inventory;
        a(new ig(engine, 0, ((ElectricEngine) engine.engine).getSlotX(), ((ElectricEngine) engine.engine).getSlotY() ));
        
        // if not the adjustable engine add a slot (slot id 1) for upgrade
        if ( ((ElectricEngine) engine.engine).getTier() != "Adjustable " ) 
        {
			a(new SlotTransformerUpgrade(engine, 1 , 152, ((ElectricEngine) engine.engine).getSlotY() - 14));
        }
        // Taken after only the engine slots are added, so indices below inventorySize are engine
        // slots and the rest are player slots; a(int) relies on this split.
        inventorySize = e.size();
        for(int row = 0; row < 3; row++)
        {
            for(int column = 0; column < 9; column++)
            {
                // Player indices 9 to 35 form three rows 18 apart, centred on the engine slot:
                // column 0 sits 72 left of getSlotX and column 4 directly below it.
                a(new ig(inventory, column + (row + 1) * 9, ((ElectricEngine) engine.engine).getSlotX() + (column - 4) * 18, ((ElectricEngine) engine.engine).getSlotY() + 43 + row * 18));
            }
        }
        for(int column = 0; column < 9; column++)
        {
            // The hotbar, indices 0 to 8, sits 58 below the last inventory row, at getSlotY + 101.
            a(new ig(inventory, column, ((ElectricEngine) engine.engine).getSlotX() + (column - 4) * 18, ((ElectricEngine) engine.engine).getSlotY() + 101));
        }
    }

    public boolean b(ih entityplayer)
    {
        return engine.a(entityplayer);
    }

    public void updateProgressBar(int i, int j)
    {
        engine.engine.getGUINetworkData(i, j);
    }

    public void a()
    {
        super.a();
        for(int i = 0; i < g.size(); i++)
        {
            ((ElectricEngine) engine.engine).sendGUINetworkData(this, (ff)g.get(i));
        }

    }

    public kp a(int i)
    {
        kp copy = null;
        ig slot = (ig)e.get(i);
        if(slot != null && slot.c())
        {
            kp slotStack = slot.b();
            copy = slotStack.j();
            // A stack from an engine slot is merged into the player range [inventorySize, size),
            // and a player stack into [0, inventorySize); if the merge fails, null is returned and
            // the slot is left as is.
            if(i < inventorySize)
            {
                if(!a(slotStack, inventorySize, e.size(), true))
                {
                    return null;
                }
            } else
            if(!a(slotStack, 0, inventorySize, false))
            {
                return null;
            }
            // An emptied stack clears the slot; otherwise the slot is only notified of the change.
            if(slotStack.a == 0)
            {
                slot.d(null);
            } else
            {
                slot.d();
            }
        }
        return copy;
    }

    public TileICEngine engine;
    private int inventorySize;
    private ko inventoryPlayer;
    

}
