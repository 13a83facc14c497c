package ic2.api;

import unnamed.ModLoader;
import unnamed.kp;

/** Stand-in for IndustrialCraft 2 v1.97's recipe API: a shaped crafting recipe goes into the host's recipes. */
public class Ic2Recipes
{
	public static void addCraftingRecipe(kp result, Object... ingredients)
	{
		ModLoader.addRecipe(result, ingredients);
	}
}
