package unnamed;

/** Stand-in for ModLoader's mod base class: load(), modsLoaded(), version, priorities and the network callbacks. */
public abstract class BaseMod
{
	public abstract void load();

	public void modsLoaded() {}

	public abstract String getVersion();

	public String getPriorities() { return ""; }

	public void onPacket250Received(ih source, gl packet) {}

	public void onClientLogin(ih player) {}

	public String toString()
	{
		return getClass().getSimpleName() + " " + getVersion();
	}
}
