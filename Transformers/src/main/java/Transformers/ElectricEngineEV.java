/*
 * Implements the adjustable tier, whose tick output is a field changed through increaseOutput and
 * the GUI. The output is clamped to 1 through MAX_OUTPUT, and piston speed is recomputed from it.
 * Tick output and speed are stored in NBT after the base icEnergy. The GUI channels are extended
 * with tick output on 1 and the tile's l, m and n on 2 to 4.
 */
package Transformers;

import buildcraft.energy.TileEngine;

import unnamed.ff;
import unnamed.ph;

public class ElectricEngineEV extends ElectricEngine {

	public int tickOutput = 10;
	public float pistonSpeed = 0.07f;
	/**
	 * Capped at 1000 and at 2048 scaled by numerator over denominator, the inverse of the ratio
	 * getTickInput applies.
	 */
	public static int MAX_OUTPUT = (int) Math.min(1000f, 2048f * TransformersCore.numerator / TransformersCore.denominator);
	

	public ElectricEngineEV(TileEngine tileEngine) 
	{
		super(tileEngine);
		// Replaces the 1000 set by the super constructor; with MAX_OUTPUT at 1000 this becomes
		// 3000.
		this.maxEnergyExtracted = MAX_OUTPUT * 3;
	}

	@Override
	public int getExplosionInput() 
	{
		return 2048;
	}

	@Override
	public int getTickOutput() 
	{
		return tickOutput;
	}	

	@Override
	public String getTier() 
	{
		 return "Adjustable ";
	}

	@Override
	public int getGUIID() 
	{
		return TransformersGuiHandler.guiIDAdjustableEngine;
	}

	@Override
	public String getGuiClass() 
	{
		return "GuiAdjustableEngine";
	}

    public String getTextureFile() 
    {
        return "/Transformers/sprites/base_evar.png";
    }

    public float getPistonSpeed() 
    {
        return pistonSpeed;
    }

	@Override
	   public int getSlotX() { return 94; }
	@Override
	   public int getSlotY() { return 79; }
    
    public void increaseOutput(int increase){
    	tickOutput += increase;
    	// The upper clamp runs first, so a negative increase below 1 still ends at 1.
    	if(tickOutput > MAX_OUTPUT ) tickOutput = MAX_OUTPUT;
    	if(tickOutput < 1) tickOutput = 1;
    	updatePistonSpeed();
    }

    public void updatePistonSpeed() 
    {
    	// With maxEnergyExtracted 3000 and tickOutput 1000, 3000 / 1000 - 2 = 1 gives speed 1.0;
    	// at tickOutput 10 the result is about 0.0034, so the 0.07 floor applies.
    	pistonSpeed = Math.max(0.07f, 1.0f / ((maxEnergyExtracted / (float) tickOutput) - 2));
    }
    
    
    @Override
    public void writeToNBT(ph data) 
    {
        super.writeToNBT(data);
        data.a("engineTickOutput", tickOutput);
        data.a("engineSpeed", pistonSpeed);
    }

    @Override
    public void readFromNBT(ph data) 
    {
        super.readFromNBT(data);
        tickOutput = data.f("engineTickOutput");
        pistonSpeed = data.h("engineSpeed");
    }

    @Override
    public void getGUINetworkData(int i, int j) 
    {
        super.getGUINetworkData(i, j);
        // Channel 0 is already handled by the superclass; channels 1 to 4 must match the order
        // sendGUINetworkData uses.
        if (i == 1)
            tickOutput = j;
        else if (i == 2)
            tile.l = j;
        else if (i == 3)
            tile.m = j;
        else if (i == 4)
            tile.n = j;
    }

    @Override
    public void sendGUINetworkData(ContainerElectricEngine containerTransformers, ff iCrafting) 
    {
        super.sendGUINetworkData(containerTransformers, iCrafting);
        iCrafting.a(containerTransformers, 1, tickOutput);
        iCrafting.a(containerTransformers, 2, tile.l);
        iCrafting.a(containerTransformers, 3, tile.m);
        iCrafting.a(containerTransformers, 4, tile.n);
    }
}
