package buildcraft.api;

import unnamed.ph;

/** Stand-in for BuildCraft 3.1.5's power framework: makes power providers and saves and loads a receptor's. */
public class PowerFramework
{
	public static PowerFramework currentFramework = new PowerFramework();

	public PowerProvider createPowerProvider()
	{
		return new PowerProvider();
	}

	public void loadPowerProvider(IPowerReceptor receptor, ph tag)
	{
		PowerProvider provider = createPowerProvider();
		provider.readFromNBT(tag.m("powerProvider"));
		receptor.setPowerProvider(provider);
	}

	public void savePowerProvider(IPowerReceptor receptor, ph tag)
	{
		ph data = new ph();
		receptor.getPowerProvider().writeToNBT(data);
		tag.a("powerProvider", data);
	}
}
