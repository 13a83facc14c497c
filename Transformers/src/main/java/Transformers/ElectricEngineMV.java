/*
 * Implements the regular fixed tier: output 5 per tick, explosion input 128, piston speed 0.05,
 * its own GUI ID and the GuiElectricEngine class. getMaxICEnergy comes to 1000, so each of the 12
 * GUI steps is about 83.
 */
package Transformers;

import buildcraft.energy.TileEngine;

public class ElectricEngineMV extends ElectricEngine 
{

	public ElectricEngineMV(TileEngine tileEngine)
    {
        super(tileEngine);
    }

	@Override
	public int getTickOutput() 
	{
		return 5;
	}

	@Override
	public String getTextureFile() 
	{
        return "/Transformers/sprites/base_ecomb.png";
	}

	@Override
	public float getPistonSpeed() 
	{	
		return 0.05f;
	}

	@Override
	public int getExplosionInput() 
	{
		return 128;
	}

	@Override
	public String getTier() 
	{
		return "Regular ";
	}

	@Override
	public int getGUIID() 
	{
		return TransformersGuiHandler.guiIDElectricEngineMV;
	}

	@Override
	public String getGuiClass() 
	{
		return "GuiElectricEngine";
	}

}
