package ic2.common;

import unnamed.qj;

/** Stand-in for IndustrialCraft 2 v1.97's reactor chamber tile: beside a reactor, it makes the reactor bigger. */
public class TileEntityReactorChamber extends qj
{
}
