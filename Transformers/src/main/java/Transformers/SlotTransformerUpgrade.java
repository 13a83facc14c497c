/*
 * Provides an inventory slot that accepts a stack only when itemStack.a matches IC2's
 * transformerUpgrade item. Any exception goes to handleException and the stack is refused.
 */
package Transformers;

import ic2.api.Items;

import unnamed.ig;
import unnamed.kp;
import unnamed.ni;

public class SlotTransformerUpgrade extends ig 
{
    public SlotTransformerUpgrade(ni inventory, int index, int x, int y)
    {
        super(inventory, index, x, y);
    }

    public boolean a(kp itemStack)
    {
    	try
    	{
    		if ( !itemStack.a(Items.getItem("transformerUpgrade")) )
    		{
    			return false;
    		}
    		
    		return true;
    	}
    	catch (Exception e)
    	{
    		TransformersCore.handleException(e);
    		return false;
    	}
    }
}
