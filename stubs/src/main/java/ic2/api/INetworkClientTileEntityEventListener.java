package ic2.api;

import unnamed.ih;

/** Stand-in for IndustrialCraft 2 v1.97's client event listener: a tile told of an event a player's client sent. */
public interface INetworkClientTileEntityEventListener
{
	void onNetworkEvent(ih player, int event);
}
