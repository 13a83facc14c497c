package ic2.api;

/** Stand-in for IndustrialCraft 2 v1.97's network update listener: told when a networked field arrived. */
public interface INetworkUpdateListener
{
	void onNetworkUpdate(String field);
}
