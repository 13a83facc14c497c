/*
 * Static settings shared across the mod; CoreProxy.sendToPlayers reads serverSide.
 */
package infestation;

import unnamed.BaseMod;

public class Version
{
	public static String text = "1.2.5_0.1.17";
	public static String packetChannel = "nInfestation";
	public static BaseMod basemodmp;
	public static boolean serverSide = false;
}
