package ic2.api;

/** Stand-in for IndustrialCraft 2 v1.97's electric item: its capacity, tier and transfer limit per call. */
public interface IElectricItem
{
	int getMaxCharge();

	int getTier();

	int getTransferLimit();
}
