package ic2.api;

import java.util.List;

/** Stand-in for IndustrialCraft 2 v1.97's network data provider: the names of the fields sent to clients. */
public interface INetworkDataProvider
{
	List getNetworkedFields();
}
