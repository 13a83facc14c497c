package forge;

import unnamed.ge;

/** Stand-in for Forge's bonemeal handler: true when it fertilised the block. */
public interface IBonemealHandler
{
	boolean onUseBonemeal(ge world, int blockID, int x, int y, int z);
}
