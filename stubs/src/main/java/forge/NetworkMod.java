package forge;

import unnamed.BaseMod;

/** Stand-in for Forge's network mod: a BaseMod that says whether clients and servers need it. */
public abstract class NetworkMod extends BaseMod
{
	public boolean clientSideRequired() { return false; }

	public boolean serverSideRequired() { return false; }
}
