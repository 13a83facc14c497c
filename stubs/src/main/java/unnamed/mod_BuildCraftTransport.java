package unnamed;

import buildcraft.transport.BlockGenericPipe;
import buildcraft.transport.PipePowerWood;

/** Stand-in for BuildCraft 3.1.5's transport mod: the pipe block and the wooden conductive pipe in BuildCraftTransport. */
public class mod_BuildCraftTransport extends BaseMod
{
	public String getVersion()
	{
		return mod_BuildCraftCore.version();
	}

	public void load()
	{
		BuildCraftTransport.genericPipeBlock = new BlockGenericPipe(166).a("pipe");
		ModLoader.registerBlock(BuildCraftTransport.genericPipeBlock);
		BuildCraftTransport.pipePowerWood = BlockGenericPipe.registerPipe(3804, PipePowerWood.class).a("pipePowerWood");
	}
}
