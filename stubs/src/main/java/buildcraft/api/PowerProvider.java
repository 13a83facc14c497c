package buildcraft.api;

import unnamed.ph;

/**
 * Stand-in for BuildCraft 3.1.5's power provider: stores the MJ it receives (within its limits),
 * loses powerLoss every powerLossRegularity ticks, gives MJ out through useEnergy, and has its
 * receptor do its work once the latency has passed and minActivationEnergy is stored.
 */
public class PowerProvider
{
	public int latency, minEnergyReceived, maxEnergyReceived, minActivationEnergy, maxEnergyStored;
	public int powerLoss, powerLossRegularity;
	public float energyStored;
	private int workTicks, lossTicks;

	public void configure(int latency, int minEnergyReceived, int maxEnergyReceived, int minActivationEnergy, int maxStoredEnergy)
	{
		this.latency = latency;
		this.minEnergyReceived = minEnergyReceived;
		this.maxEnergyReceived = maxEnergyReceived;
		this.minActivationEnergy = minActivationEnergy;
		this.maxEnergyStored = maxStoredEnergy;
	}

	public void configurePowerPerdition(int powerLoss, int powerLossRegularity)
	{
		this.powerLoss = powerLoss;
		this.powerLossRegularity = powerLossRegularity;
	}

	/** Stores what fits of the quantity and returns it; less than minEnergyReceived is refused. */
	public float receiveEnergy(float quantity, Orientations from)
	{
		if (quantity < minEnergyReceived)
			return 0;
		float taken = Math.max(0, Math.min(Math.min(quantity, maxEnergyReceived), maxEnergyStored - energyStored));
		energyStored += taken;
		return taken;
	}

	/** Up to max of the stored MJ, none if less than min is stored; taken only when doUse. */
	public float useEnergy(float min, float max, boolean doUse)
	{
		if (energyStored < min)
			return 0;
		float used = Math.min(max, energyStored);
		if (doUse)
			energyStored -= used;
		return used;
	}

	public void update(IPowerReceptor receptor)
	{
		if (powerLossRegularity > 0 && ++lossTicks >= powerLossRegularity)
		{
			lossTicks = 0;
			energyStored = Math.max(0, energyStored - powerLoss);
		}
		if (++workTicks >= latency && energyStored >= minActivationEnergy)
		{
			workTicks = 0;
			receptor.doWork();
		}
	}

	public void readFromNBT(ph tag)
	{
		configure(tag.f("latency"), tag.f("minEnergyReceived"), tag.f("maxEnergyReceived"), tag.f("minActivationEnergy"), tag.f("maxStoreEnergy"));
		energyStored = tag.h("storedEnergy");
	}

	public void writeToNBT(ph tag)
	{
		tag.a("latency", latency);
		tag.a("minEnergyReceived", minEnergyReceived);
		tag.a("maxEnergyReceived", maxEnergyReceived);
		tag.a("minActivationEnergy", minActivationEnergy);
		tag.a("maxStoreEnergy", maxEnergyStored);
		tag.a("storedEnergy", energyStored);
	}
}
