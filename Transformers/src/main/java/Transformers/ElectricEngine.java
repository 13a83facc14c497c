/*
 * Forms the base for engines that keep an icEnergy buffer and turn it into engine energy while the
 * block is redstone powered. Each burn call moves getTickOutput from icEnergy into energy when
 * both sides can take it. getMaxICEnergy, getTickInput and getMaxInput are all derived from
 * getTickOutput. icEnergy is saved to NBT and sent to the GUI on channel 0, scaled to 0 to 12.
 */
package Transformers;

import buildcraft.energy.Engine;
import buildcraft.energy.TileEngine;

import unnamed.ff;
import unnamed.ph;

public abstract class ElectricEngine extends Engine {

    public int icEnergy;

    public ElectricEngine(TileEngine tileEngine) 
    {
        super(tileEngine);
        maxEnergy = 10000;
        maxEnergyExtracted = 1000;
    }

    public abstract int getTickOutput();
    public abstract int getExplosionInput();
    public abstract String getTier();
    public abstract int getGUIID();
    public abstract String getGuiClass();

    public boolean isBurning() {
        return isRedstonePowered() && icEnergy > 0;
    }
    
    public boolean isRedstonePowered() {
    	return tile.k.x(tile.l, tile.m, tile.n);
    	}

    public void burn() {
        // Nothing moves unless the whole tick output is available in icEnergy and energy plus that
        // amount stays within maxEnergy; a partial amount is never transferred.
        if (icEnergy - this.getTickOutput() >= 0 && isRedstonePowered()) {
            if (energy + this.getTickOutput() <= this.maxEnergy) {
            	this.addEnergy(this.getTickOutput());
                icEnergy -= this.getTickOutput();
            }  
        }
    }

    public int getScaledBurnTime(int i) {
        return (int) (((float) icEnergy / (float) this.getMaxICEnergy()) * i);
    }

    public int getMaxICEnergy() {
        // For example a tick output of 5 gives a buffer of 1000.
        return this.getTickOutput() * 200;
    }

    @Override
    protected void computeEnergyStage() {
        energyStage = EnergyStage.Green;
    }    

    @Override
    public int maxEnergyReceived() {
        return 2000;
    }

    @Override
    public int explosionRange() {
        return 2;
    }
    
    @Override
    public void delete() 
    {

    }   
    
    public int getMaxInput()
    {
    	// Rounds tick input up to the next of 32, 128, 512 or 2048; for example 40 gives 128, 128
    	// stays 128 and 600 gives 2048.
    	return this.getTickInput() > 32 ? this.getTickInput() > 128 ? this.getTickInput() > 512 ? 2048 : 512 : 128 : 32;
    }
    
    public int getTickInput()
    {
    	// Floor of tickOutput times denominator divided by numerator, computed by subtracting the
    	// remainder before dividing.
    	return (this.getTickOutput() * TransformersCore.denominator - ((this.getTickOutput() * TransformersCore.denominator) % TransformersCore.numerator))/TransformersCore.numerator ;
    }
    
    public int getSlotX() { return 80; }
    public int getSlotY() { return 41; }
    @Override
    public void writeToNBT(ph data) {
        data.a("engineICEnergy", icEnergy);
    }

    @Override
    public void readFromNBT(ph data) {
    	icEnergy = data.f("engineICEnergy");
    }

    @Override
    public void getGUINetworkData(int i, int j) 
    {
    	// Inverts getScaledBurnTime(12), so on the receiving side icEnergy is known only to a
    	// twelfth of the maximum.
    	if (i == 0) icEnergy = (int) (((float) j * this.getMaxICEnergy()) / 12f);
    }

    public void sendGUINetworkData(ContainerElectricEngine containerTransformers, ff iCrafting)
    {
        iCrafting.a(containerTransformers, 0, this.getScaledBurnTime(12));
    }

}
