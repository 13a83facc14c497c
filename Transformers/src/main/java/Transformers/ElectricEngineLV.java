/*
 * Implements the slow fixed tier: output 1 per tick, explosion input 32, piston speed 0.02, its
 * own GUI ID and the shared GuiElectricEngine class. With output 1, getMaxICEnergy comes to 200.
 */
package Transformers;

import buildcraft.energy.TileEngine;

public class ElectricEngineLV extends ElectricEngine 
{

	public ElectricEngineLV(TileEngine tileEngine)
    {
        super(tileEngine);
    }

	@Override
	public String getTextureFile() 
	{
        return "/Transformers/sprites/base_esteam.png";
	}

	@Override
	public float getPistonSpeed()
	{
		return 0.02f;
	}

	@Override
	public int getTickOutput() 
	{
		return 1;
	}

	@Override
	public int getExplosionInput() 
	{
		return 32;
	}

	@Override
	public String getTier() 
	{
		 return "Slow ";
	}

	@Override
	public int getGUIID() 
	{
		return TransformersGuiHandler.guiIDElectricEngineLV;
	}

	@Override
	public String getGuiClass() 
	{
		return "GuiElectricEngine";
	}

}
