package Transformers;

import forge.IGuiHandler;

import unnamed.ge;
import unnamed.ih;
import unnamed.ko;

public class TransformersGuiHandler implements IGuiHandler
{
		
	public static int guiIDElectricEngineLV = 126;
	public static int guiIDElectricEngineMV = 127;	
	public static int guiIDElectricEngineHV = 128;	
	public static int guiIDAdjustableEngine = 129;	
	
	@Override
	public Object getGuiElement(int ID, ih player, ge world, int x, int y, int z) 
	{		
		// These four IDs open a GUI whose class is named by the engine and loaded from this
		// package. It is built from the player's inventory and the tile.
		if (ID == guiIDElectricEngineLV || ID == guiIDElectricEngineMV || ID == guiIDElectricEngineHV || ID == guiIDAdjustableEngine)
			try 
			{
				TileICEngine tile = (TileICEngine) world.b(x, y, z);
				ElectricEngine engine = (ElectricEngine) tile.engine;
				
				Class engineGui = Class.forName(getClass().getPackage().getName() + "." +  engine.getGuiClass());
				return engineGui.getDeclaredConstructor(ko.class, TileICEngine.class).newInstance(player.k, tile);				
			} catch (Exception e) {}               
		
		return new ContainerElectricEngine(player.k, (TileICEngine) world.b(x, y, z));
	}
}
