package unnamed;

/** Stand-in for BuildCraft 3.1.5's energy mod: the engine block and the still oil block in BuildCraftEnergy. */
public class mod_BuildCraftEnergy extends BaseMod
{
	public String getVersion()
	{
		return mod_BuildCraftCore.version();
	}

	public void load()
	{
		BuildCraftEnergy.engineBlock = new vz(161, na.f).a("engineBlock");
		BuildCraftEnergy.oilStill = new vz(162, na.a).a("oil");
		ModLoader.registerBlock(BuildCraftEnergy.engineBlock);
		ModLoader.registerBlock(BuildCraftEnergy.oilStill);
	}
}
