package forge;

import unnamed.ge;
import unnamed.ih;

/** Stand-in for Forge's GUI handler: the container (on a server) for a GUI id at a position. */
public interface IGuiHandler
{
	Object getGuiElement(int id, ih player, ge world, int x, int y, int z);
}
