package buildcraft.transport;

/** Stand-in for BuildCraft 3.1.5's wooden pipe logic; the project only hands it to its pipe. */
public class PipeLogicWood
{
}
