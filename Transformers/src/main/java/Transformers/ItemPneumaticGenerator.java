/*
 * Provides the item form of the pneumatic generator. a(int) returns its argument unchanged, and
 * a(kp) maps itemstack.h() values 0 to 3 to PGeneratorLV through PGeneratorEV, and any other value
 * to null.
 */
package Transformers;

import unnamed.dd;
import unnamed.kp;

public class ItemPneumaticGenerator extends dd
{

	public ItemPneumaticGenerator(int i) 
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
            return "PGeneratorLV";
        if(itemstack.h() == 1)
            return "PGeneratorMV";
        if(itemstack.h() == 2)
            return "PGeneratorHV";
        if(itemstack.h() == 3)
            return "PGeneratorEV";
        else
            return null;
    }
}
