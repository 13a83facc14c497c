package unnamed;

/** Stand-in for BuildCraft 3.1.5's core mod: its version, and the wrench and gear items in BuildCraftCore. */
public class mod_BuildCraftCore extends BaseMod
{
	public static String version()
	{
		return "3.1.5";
	}

	public String getVersion()
	{
		return version();
	}

	public void load()
	{
		BuildCraftCore.blockByEntityModel = 40;
		BuildCraftCore.wrenchItem = new id(3800).a("wrenchItem");
		BuildCraftCore.ironGearItem = new id(3801).a("ironGearItem");
		BuildCraftCore.goldGearItem = new id(3802).a("goldGearItem");
		BuildCraftCore.diamondGearItem = new id(3803).a("diamondGearItem");
	}
}
