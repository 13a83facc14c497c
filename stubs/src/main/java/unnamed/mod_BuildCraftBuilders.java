package unnamed;

/** Stand-in for BuildCraft 3.1.5's builders mod: loaded, nothing the project uses. */
public class mod_BuildCraftBuilders extends BaseMod
{
	public String getVersion()
	{
		return mod_BuildCraftCore.version();
	}

	public void load() {}
}
