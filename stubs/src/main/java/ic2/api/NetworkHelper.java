package ic2.api;

import unnamed.qj;

/** Stand-in for IndustrialCraft 2 v1.97's network helper: on a server there is no initial data to request. */
public class NetworkHelper
{
	public static void requestInitialData(qj tile) {}
}
