/*
 * Holds shared static references for the mod's blocks and items plus a guinea-pig switch, and
 * moves settings to and from a Properties object. loadConfig and saveConfig each hand off first to
 * loadIDs or saveIDs, which pass the same Properties to each block, item and creature class's
 * static loadID or saveID in one fixed order. After that they handle the enableGuineaPig key
 * themselves.
 */
package infestation;

import infestation.block.BlockGeneric;
import infestation.block.BlockStreamPlayer;
import infestation.creature.EntityGuineaPig;
import infestation.creature.gp.Abyssinian;
import infestation.creature.gp.AbyssinianSatin;
import infestation.creature.gp.American;
import infestation.creature.gp.AmericanSatin;
import infestation.creature.gp.Coronet;
import infestation.creature.gp.Cuy;
import infestation.creature.gp.Peruvian;
import infestation.creature.gp.PeruvianSatin;
import infestation.creature.gp.Silkie;
import infestation.creature.gp.SilkieSatin;
import infestation.creature.gp.Teddy;
import infestation.creature.gp.TeddySatin;
import infestation.creature.gp.Texel;
import infestation.creature.gp.WhiteCrested;
import infestation.item.ItemGeneric;
import infestation.item.ItemGuineaPigCrap;
import infestation.item.ItemGuineaPigEgg;
import infestation.item.ItemStreamPlayer;

import java.util.Properties;

import unnamed.id;
import unnamed.mod_Infestation;
import unnamed.vz;

public class Common {
	
	/**
	 * All six of these start null. BlockGeneric.a reads bP from itemGeneric, and
	 * BlockStreamPlayer.a reads it from itemStreamPlayer, so those two must be assigned before
	 * either method runs.
	 */
	public static vz blockGeneric = null;
	public static vz blockStreamPlayer = null;
	public static id itemGeneric = null;
	public static id itemGuineaPigCrap = null;
	public static id itemStreamPlayer = null;
	public static id itemGuineaPigEgg = null;
	
	/**
	 * Starts true; loadConfig overwrites it and saveConfig writes it out as text.
	 */
	public static boolean enableGuineaPig = true;

	public static boolean initialize ()
	{
		mod_Infestation.instance.log ("Common initialize()");
		
		mod_Infestation.instance.log ("Common initialize()");
		
		return true;
	}
	
	public static void loadConfig (Properties props)
	{
		loadIDs (props);
		// The default "true" applies only when the key is absent. Boolean.parseBoolean gives true
		// only for "true" in any letter case, so a stored "yes" or "1" turns the guinea pig off.
		enableGuineaPig = Boolean.parseBoolean (props.getProperty ("enableGuineaPig", "true"));
	}
	
	public static void saveConfig (Properties props)
	{
		saveIDs (props);
		// Appending an empty string stores "true" or "false", the exact form parseBoolean reads
		// back.
		props.setProperty ("enableGuineaPig", enableGuineaPig + ""); 
	}
	
	/**
	 * Each call reads that class's own key and falls back to its current static value. In
	 * BlockGeneric and BlockStreamPlayer a non-numeric value makes Integer.parseInt throw, which
	 * stops every load after it.
	 */
	public static void loadIDs (Properties props)
	{
		BlockGeneric.loadID (props);
		BlockStreamPlayer.loadID (props);
		ItemGeneric.loadID (props);
		ItemGuineaPigCrap.loadID (props);
		ItemStreamPlayer.loadID (props);
		ItemGuineaPigEgg.loadID (props);
		EntityGuineaPig.loadID (props);
		Abyssinian.loadID (props);
		AbyssinianSatin.loadID (props);
		American.loadID (props);
		AmericanSatin.loadID (props);
		Coronet.loadID (props);
		Cuy.loadID (props);
		Peruvian.loadID (props);
		PeruvianSatin.loadID (props);
		Silkie.loadID (props);
		SilkieSatin.loadID (props);
		Teddy.loadID (props);
		TeddySatin.loadID (props);
		Texel.loadID (props);
		WhiteCrested.loadID (props);
	}
	
	/**
	 * Mirrors loadIDs call for call, so keys written here are the ones loadIDs reads back.
	 */
	public static void saveIDs (Properties props)
	{
		BlockGeneric.saveID (props);
		BlockStreamPlayer.saveID (props);
		ItemGeneric.saveID (props);
		ItemGuineaPigCrap.saveID (props);
		ItemStreamPlayer.saveID (props);
		ItemGuineaPigEgg.saveID (props);
		EntityGuineaPig.saveID (props);
		Abyssinian.saveID (props);
		AbyssinianSatin.saveID (props);
		American.saveID (props);
		AmericanSatin.saveID (props);
		Coronet.saveID (props);
		Cuy.saveID (props);
		Peruvian.saveID (props);
		PeruvianSatin.saveID (props);
		Silkie.saveID (props);
		SilkieSatin.saveID (props);
		Teddy.saveID (props);
		TeddySatin.saveID (props);
		Texel.saveID (props);
		WhiteCrested.saveID (props);
	}
}
