package unnamed;

import ic2.api.IElectricItem;

import java.util.HashMap;

/**
 * Stand-in for IndustrialCraft 2 v1.97's mod class: the loaded instance, its version, and the items
 * ic2.api.Items hands out: the parts as damage values of one item, the RE battery an electric item.
 */
public class mod_IC2 extends BaseMod
{
	private static mod_IC2 instance;
	public static final HashMap<String, kp> items = new HashMap<String, kp>();

	public mod_IC2()
	{
		instance = this;
	}

	public static mod_IC2 getInstance()
	{
		return instance;
	}

	public String getVersion()
	{
		return "v1.97";
	}

	public void load()
	{
		String[] parts = { "electronicCircuit", "advancedCircuit", "advancedAlloy", "lapotronCrystal", "advancedMachine", "hvTransformer",
				"generator", "geothermalGenerator", "bronzeIngot", "refinedIronIngot", "transformerUpgrade" };
		id part = new id(3820).a("ic2Part").a(true);
		for (int i = 0; i < parts.length; i++)
			items.put(parts[i], new kp(part, 1, i));
		items.put("reBattery", new kp(new Battery(3821).a("reBattery")));
	}

	/** The RE battery: 10000 EU, tier 1, 100 EU a call; its charge is the stack's damage. */
	static class Battery extends id implements IElectricItem
	{
		Battery(int i)
		{
			super(i);
		}

		public int getMaxCharge() { return 10000; }

		public int getTier() { return 1; }

		public int getTransferLimit() { return 100; }
	}
}
