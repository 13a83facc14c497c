package eloraam.machine;

import unnamed.qj;

/** Stand-in for RedPower 2's battery box tile: charge, storage, connection mask, powered. */
public class TileBatteryBox extends qj
{
	public int Charge;
	public int Storage;
	public int ConMask;
	public boolean Powered;
}
