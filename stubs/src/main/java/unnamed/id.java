package unnamed;

import java.util.Random;

/**
 * Stand-in for Minecraft 1.2.5's item (server class id): the items array, the vanilla items the mods name, and the use callbacks.
 */
public class id
{
	public static final id[] d = new id[32000];
	protected static Random c = new Random();
	public static final id n = new id(9).a("ingotIron");
	public static final id S = new id(40).a("wheat");
	public static final id ap = new id(78).a("leather");

	public final int bP;
	public final int itemID;
	public int bQ = 64;
	public boolean hasSubtypes;
	public int iconIndex;
	private String name;

	public id(int i)
	{
		bP = itemID = 256 + i;
		d[bP] = this;
		ModLoader.note("item " + bP + " (" + getClass().getSimpleName() + ")");
	}

	/**
	 * This stub ignores the max damage, unlike Minecraft's Item.setMaxDamage, which stores it.
	 */
	public id f(int maxDamage) { return this; }

	public id a(boolean subtypes)
	{
		hasSubtypes = subtypes;
		return this;
	}

	public id d(int icon)
	{
		iconIndex = icon;
		return this;
	}

	public id a(String itemName)
	{
		name = "item." + itemName;
		return this;
	}

	public int maxStack() { return bQ; }

	public int a(int damage) { return 0; }

	public String b() { return name; }

	public String getItemName() { return b(); }

	public String a(kp stack) { return b(); }

	public boolean a(kp stack, ih player, ge world, int x, int y, int z, int side) { return false; }

	public kp a(kp stack, ge world, ih player) { return stack; }
}
