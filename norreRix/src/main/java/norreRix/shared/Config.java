/*
 * Loads mod settings into static fields from a forge Configuration file and keeps that file up to
 * date. The constructor opens the file once and copies the sensor range, the channel limits and
 * two flags into the fields. Static helpers fetch a key or create it with its default, then save
 * the file. The id helpers expect conf and logger to be set first, as the constructor does, while
 * the getConfig helpers open the file themselves on first use.
 */
package norreRix.shared;

import forge.Configuration;
import forge.Property;

import java.io.File;
import java.util.logging.Logger;

import unnamed.ModLoader;
import unnamed.Item;
import unnamed.mod_norreRix;
import unnamed.Block;

/**
 * Static settings kept in config/norreRix.config under the game data folder. Plain settings live
 * in the "general" category.
 */
public class Config {
	public static int MAX_SENSOR_RANGE=10;
	public static int MAX_PRIVATE_CHANNELS=2;
	public static int MAX_PUBLIC_CHANNELS=2;
	public static boolean autoAssign=true;
	public static boolean advancedUI=true;
	public static Logger logger;
	private static File confFile;
	protected static Configuration conf=null;
	public Config() {
		logger=ModLoader.getLogger();
		// conf is static, so any later Config only refreshes logger and does not reload the
		// values.
		if(conf==null) {
			initConfig();
			loadInitialValues();
		}
	}
	public static void initConfig() {
		File cfgFolder=new File(mod_norreRix.getMCdataDir(),"config");
		confFile=new File(cfgFolder,"norreRix.config");
		conf=new Configuration(confFile);
		conf.load();
	}
	public void loadInitialValues() {
		Config.MAX_SENSOR_RANGE=getConfigAsInt("maxSensorRange", 10);
		Config.MAX_PRIVATE_CHANNELS=getConfigAsInt("maxPrivateChannels", 2);
		Config.MAX_PUBLIC_CHANNELS=getConfigAsInt("maxPublicChannels", 2);
		Config.autoAssign=getConfigAsBool("autoAssign", true);
		Config.advancedUI=getConfigAsBool("advancedUI", true);
	}
	public static int getOrSetItemId(String key,int iniVal) {
		Property prop=conf.getOrCreateIntProperty(key,"item", iniVal);
		int id=Integer.parseInt(prop.value);
		// When the id is taken and autoAssign is on, ids are tried upward until a free one is
		// found, and that id is saved. For example, if 5000 is taken and 5001 is free, 5001 is
		// stored. If the scan reaches the last index, that index is returned without saving. With
		// autoAssign off, the taken id is returned after the warning.
		if(Item.itemsList[id]!=null) {
			logger.warning("[norreRix] Item id:" + id + " for Item:" + key + " is already used by:" + Item.itemsList[id].getItemName());
			if(Config.autoAssign) {
				while(Item.itemsList[id]!=null) {
					if(id<Item.itemsList.length-1) id++; else return id;
				}
				logger.info("[norreRix] First unused item id found:" + id);
				prop.value=id + "";
				conf.save();
			
			}
		}
		return id;
	}
	public static int getOrSetBlockId(String key,int iniVal) {
		Property prop=conf.getOrCreateBlockIdProperty(key,iniVal);
		int id=Integer.parseInt(prop.value);
		// Runs the same upward scan as getOrSetItemId, this time over the block table.
		if(Block.blocksList[id]!=null) {
			logger.warning("[norreRix] Block id:" + id + " for Block:" + key + " is already used by:" + Block.blocksList[id].getBlockName());
			if(Config.autoAssign) {
				while(Block.blocksList[id]!=null) {
					if(id<Block.blocksList.length-1) id++; else return id;
				}
				logger.info("[norreRix] First unused block id found:" + id);
				prop.value=id + "";
				conf.save();
			
			}
		}
		return id;
	}
	public static String getConfig(String key,String def) {
		if(conf==null) Config.initConfig();
		// The file is saved on every call, so a missing key is written to disk with its default
		// straight away.
		String r=conf.getOrCreateProperty(key, "general",def).value;
		conf.save();
		return r;
	}
	public static int getConfigAsInt(String key,int def) {
		if(conf==null) Config.initConfig();
		// The stored text is parsed with Integer.valueOf, so a non-numeric value in the file
		// throws NumberFormatException.
		int r=Integer.valueOf(conf.getOrCreateIntProperty(key, "general",def).value);
		conf.save();
		return r;
	}
	public static Boolean getConfigAsBool(String key,Boolean def) {
		if(conf==null) Config.initConfig();
		boolean r=Boolean.valueOf(conf.getOrCreateBooleanProperty(key, "general",def).value);
		conf.save();
		return r;
	}
}
