package ic2.api;

import unnamed.kp;
import unnamed.mod_IC2;

/** Stand-in for IndustrialCraft 2 v1.97's item lookup: a new stack of the named item, null for an unknown name. */
public class Items
{
	public static kp getItem(String name)
	{
		kp stack = mod_IC2.items.get(name);
		return stack == null ? null : stack.j();
	}
}
