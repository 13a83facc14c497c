package unnamed;

/** Stand-in for BuildCraft 3.1.5's factory mod: loaded, nothing the project uses. */
public class mod_BuildCraftFactory extends BaseMod
{
	public String getVersion()
	{
		return mod_BuildCraftCore.version();
	}

	public void load() {}
}
