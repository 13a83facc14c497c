/*
 * Provides the item form of the electric engine. a(int) returns its argument unchanged, and a(kp)
 * maps itemstack.h() values 0 to 3 to LVEngine through EVEngine, and any other value to null.
 */
package Transformers;

import unnamed.dd;
import unnamed.kp;

public class ItemElectricEngine extends dd 
{

	public ItemElectricEngine(int i) 
	{
		super(i);
		f(0);
		a(true);
	}

    public int a(int j)
    {
        return j;
    }

    public String a(kp itemstack)
    {

        if(itemstack.h() == 0)
            return "LVEngine";
        if(itemstack.h() == 1)
            return "MVEngine";
        if(itemstack.h() == 2)
            return "HVEngine";
        if(itemstack.h() == 3)
            return "EVEngine";
        else
            return null;
    }
}
