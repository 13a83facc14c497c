package buildcraft.api;

/** Stand-in for BuildCraft 3.1.5's power receptor: a tile with a power provider that does work with its MJ. */
public interface IPowerReceptor
{
	void setPowerProvider(PowerProvider provider);

	PowerProvider getPowerProvider();

	void doWork();

	int powerRequest();
}
