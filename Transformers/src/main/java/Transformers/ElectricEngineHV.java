/*
 * Implements the fast fixed tier: output 10 per tick, explosion input 512, piston speed 0.07, its
 * own GUI ID and the shared GuiElectricEngine class. With output 10, getMaxICEnergy comes to 2000.
 */
package Transformers;

import buildcraft.energy.TileEngine;

public class ElectricEngineHV extends ElectricEngine 
{

	public ElectricEngineHV(TileEngine tileEngine)
    {
        super(tileEngine);
    }

	public int getTickOutput() 
	{
		return 10;
	}

	@Override
	public String getTextureFile() {

        return "/Transformers/sprites/base_emach.png";
	}

	@Override
	public float getPistonSpeed() 
	{	
		return 0.07f;
	}

	@Override
	public int getExplosionInput() 
	{
		return 512;
	}

	@Override
	public String getTier() 
	{
		 return "Fast ";
	}

	@Override
	public int getGUIID() 
	{
		return TransformersGuiHandler.guiIDElectricEngineHV;
	}

	@Override
	public String getGuiClass() 
	{
		return "GuiElectricEngine";
	}
	
}
