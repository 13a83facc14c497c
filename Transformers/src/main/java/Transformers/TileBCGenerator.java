/*
 * Converts BuildCraft power drawn from the power provider into IC2 energy emitted on the
 * EnergyNet, at a per-tier rate set by getMaxEnergyOutput. q_ initializes, registers with the
 * EnergyNet once and updates the provider. doWork draws whole multiples of the numerator, scales
 * them by denominator/numerator and emits the result. Leftovers on both sides persist in
 * remainingMJEnergy and remainingICEnergy, and useEnergy bridges the two supported BuildCraft
 * signatures.
 */
package Transformers;

import buildcraft.api.IPowerReceptor;
import buildcraft.api.PowerFramework;
import buildcraft.api.PowerProvider;

import ic2.api.Direction;
import ic2.api.EnergyNet;
import ic2.api.IEnergySource;

import java.lang.reflect.Method;

import unnamed.ph;
import unnamed.qj;

public abstract class  TileBCGenerator extends qj implements IEnergySource, IPowerReceptor
{
	/**
	 * Set once q_ has attempted EnergyNet registration; j unregisters only when it is set.
	 */
	public boolean isAddedToICNet = false;
	public boolean hasInit = false;

	/**
	 * IC2 energy produced above getMaxEnergyOutput, paid out on later doWork calls whose fresh
	 * output falls short.
	 */
	public int remainingICEnergy = 0;
	/**
	 * Remainder below one numerator from the last doWork, added to the next maximum draw.
	 */
	public int remainingMJEnergy = 0;
	
	public PowerProvider powerProvider = PowerFramework.currentFramework.createPowerProvider();
	
	//Load the powerProvider's NBT settings.
	@Override
	public void a(ph tag)
    {
        super.a(tag);
        PowerFramework.currentFramework.loadPowerProvider(this, tag);
        init();
    }
	
	//Save the powerProvider's NBT settings.
	@Override
	public void b(ph tag)
    {
        super.b(tag);
        PowerFramework.currentFramework.savePowerProvider(this, tag);
    }
	
	//Refuse to emit into an ICEngine whose reversed orientation matches the emitting direction.
	public boolean emitsEnergyTo(qj receiver, Direction myDirection)
	{
		if(receiver instanceof TileICEngine)
		{
			TileICEngine engineTile = (TileICEngine) receiver;
			if(engineTile.engine.orientation.reverse().ordinal() == myDirection.toSideValue())
			{
				return false;
			}
		}
		return true;
	}
	
	public boolean isAddedToEnergyNet()
	{
		return isAddedToICNet;
	}
	
	public void setPowerProvider(PowerProvider provider)
    {
        powerProvider = provider;
    }

    public PowerProvider getPowerProvider()
    {
        return powerProvider;
    }
    
    //The signature of useEnergy differs between BC versions, so it is called via reflection.
    public int useEnergy(float min, float max, boolean validate)
    {
		// Returns 0 when neither version matches or the reflective call throws; the BC3 float
		// result is truncated toward zero.
		if(TransformersCore.BuildCraftVersion == TransformersCore.BC3_VERSION)
		{
			try
			{
				Method method = powerProvider.getClass().getMethod("useEnergy", float.class, float.class, boolean.class);
				float result = (Float)method.invoke(powerProvider, min, max, validate);
				return (int)result;
			}
			catch(Exception ex)
			{
				TransformersCore.handleException(ex);
				return 0;
			}
		}
		if(TransformersCore.BuildCraftVersion == TransformersCore.BC2_VERSION)
		{
			try
			{
				Method method = powerProvider.getClass().getMethod("useEnergy", int.class, int.class, boolean.class);
				return (Integer)method.invoke(powerProvider, (int)min, (int)max, validate);
			}
			catch(Exception ex)
			{
				TransformersCore.handleException(ex);
				return 0;
			}
		}
		return 0;
    }
    
    public void doWork()
	{
		float min = powerProvider.minActivationEnergy;
		// Maximum draw is floor(getMaxEnergyOutput * numerator / denominator), plus one while
		// remainingICEnergy is below denominator, plus remainingMJEnergy. With numerator 2,
		// denominator 5 and output 32: 64 % 5 = 4, so an empty buffer gives (64 + 5 - 4) / 5 = 13
		// and a full one gives 60 / 5 = 12.
		float max = ((getMaxEnergyOutput() * TransformersCore.numerator
			+ (remainingICEnergy < TransformersCore.denominator ? TransformersCore.denominator : 0)
			- ((getMaxEnergyOutput()) * TransformersCore.numerator) % TransformersCore.denominator)
				/ TransformersCore.denominator)
				+ remainingMJEnergy;
		
		// The leftover below a whole numerator stays in the provider and becomes remainingMJEnergy,
		// raising the next call's max by that much once; with no leftover it is 0.
		remainingMJEnergy = Math.max(0, useEnergy(min, max, false) % TransformersCore.numerator);
		
		// The draw is capped at the largest numerator multiple of what useEnergy(min, max, false)
		// returns and of ElectricEngineEV.MAX_OUTPUT; a return of 13 with numerator 2 gives 12.
		int totransduce = useEnergy(min,	//If possible, extract MJ 
				Math.min(useEnergy(min, max, false) - (useEnergy(min, max, false) % TransformersCore.numerator),	//Only extract whole multiples of the numerator
				ElectricEngineEV.MAX_OUTPUT - (ElectricEngineEV.MAX_OUTPUT % TransformersCore.numerator)),
				true);
		// Each whole numerator drawn becomes denominator IC units: 12 with numerator 2 and
		// denominator 5 gives 30.
		int toOutput = ((totransduce / TransformersCore.numerator) * TransformersCore.denominator);
	
		if(toOutput > getMaxEnergyOutput())	//Buffer output above the maximum
		{
			remainingICEnergy += toOutput - getMaxEnergyOutput();
			toOutput = getMaxEnergyOutput();
		}
		else if(toOutput < getMaxEnergyOutput() && remainingICEnergy > 0)
		{
			// Tops up a short output from the buffer, using all of it if it cannot fill the gap.
			int amount = getMaxEnergyOutput() - toOutput;
			if(remainingICEnergy >= amount)
			{
				remainingICEnergy -= amount;
				toOutput = getMaxEnergyOutput();
			}else if(remainingICEnergy < amount){
				toOutput += remainingICEnergy;
				remainingICEnergy = 0;
			}
		}
	
		try
		{
			EnergyNet.getForWorld(k).emitEnergyFrom(this, toOutput);
		}
		catch (RuntimeException e)
		{
			TransformersCore.handleException(e);
		}
	}
    
    /**
     * Floor of getMaxEnergyOutput * numerator / denominator, doWork's maximum without the extra
     * one or the leftover; output 32, numerator 2, denominator 5 gives 60 / 5 = 12.
     */
    public int powerRequest()
	{
    	int powerProduced = (getMaxEnergyOutput() * TransformersCore.numerator);	//The demanded power is equal to the generated power.
    	powerProduced -= ((getMaxEnergyOutput()) * TransformersCore.numerator) % TransformersCore.denominator;
    	return (powerProduced / TransformersCore.denominator);
	}
	
	@Override
	public void j()
	{
		if(isAddedToICNet)
		{
			try
			{
				EnergyNet.getForWorld(k).removeTileEntity(this);
			}
			catch (RuntimeException e)
			{
				TransformersCore.handleException(e);
			}
		}
		super.j();
	}
	
	public void q_()
	{
		if(!hasInit)
		{
			init();
		}
		if(!isAddedToICNet)
		{
			try
			{
				EnergyNet.getForWorld(k).addTileEntity(this);
			}
			catch (RuntimeException e)
			{
				TransformersCore.handleException(e);
			}
			// Set even when addTileEntity throws, so registration is attempted only once.
			isAddedToICNet = true;
		}
        powerProvider.update(this);
	}
	
	 private void init()
	 {
		 //The stored energy cap is 200 times the maximum output.
		 powerProvider.configure(0, 1, 10000, TransformersCore.numerator, getMaxEnergyOutput() * 200);
		 powerProvider.configurePowerPerdition(0, 0);
	 }
}
