/*
 * Sets up the mod: it opens a configuration file, reads options from it, checks that the IC2 and
 * BuildCraft mods are loaded at supported versions, then registers blocks, an item, a pipe, tile
 * entities, a GUI handler and recipes. load() and modsLoaded() both run init() to create the
 * config. modsLoaded() then does the rest in order: it reads the properties, sets shouldLoad
 * through checkVersion(), reduces the EU-to-MJ ratio, optionally patches lava fuel, and registers
 * content. The other mods' classes are reached by reflection, and handleException() only prints
 * failures in debug mode but throws otherwise. All state is static and shared between these steps.
 */
package Transformers;

import forge.Configuration;
import forge.MinecraftForge;
import forge.Property;

import java.io.File;
import java.util.HashMap;

import unnamed.ModLoader;
import unnamed.ge;
import unnamed.id;
import unnamed.ih;
import unnamed.kp;
import unnamed.mod_Transformers;
import unnamed.vz;

public class TransformersCore
{

	/**
	 * Used as the mod object for the GUI handler and for player.openGui. Its package also serves
	 * as the prefix for finding BuildCraftEnergy, BuildCraftCore and BuildCraftTransport in
	 * addRecipes and fixIronEngineFuel.
	 */
	public static mod_Transformers instance = null;

	/**
	 * When true, getPriorities returns no ordering and the version and reflection failures below
	 * print instead of throwing.
	 */
	public static boolean debug = true;
	/**
	 * Set by checkVersion, or forced to true when version checking is off. It only gates
	 * addRecipes: blocks and tile entities are registered whatever its value.
	 */
	public static boolean shouldLoad;
	
	public static String getVersion()
	{
		return "v1.3";
	}
	
	public static String getPriorities()
	{		
		// Outside debug, every required mod is named with required-after, so the loader must load
		// each of them before this mod.
		if (!debug)
			return  "required-after:mod_IC2;" +
					"required-after:mod_BuildCraftBuilders;" +
					"required-after:mod_BuildCraftCore;" +
					"required-after:mod_BuildCraftEnergy;" +
					"required-after:mod_BuildCraftFactory;" +
					"required-after:mod_BuildCraftTransport";
		else
			return "";
	}

	public static Configuration config;

	public static boolean hasInit = false;

	/**
	 * The EU-to-MJ ratio from the config, reduced to lowest terms in modsLoaded. fixIronEngineFuel
	 * uses it to scale the lava fuel value.
	 */
	public static int numerator;
	public static int denominator;

	public static String nameICEngine = "electricEngine";

	/**
	 * Filled only by checkVersion through reflection. It stays null when checking is disabled or
	 * the lookup fails, and fixIronEngineFuel then does nothing.
	 */
	public static String BuildCraftVersion;	
	public static String IndustrialVersion;
	final public static String BC3_VERSION = "3.1.5";
	final public static String BC2_VERSION = "2.2.14";
	final public static String IC2_VERSION = "v1.97";

	public static vz electricEngine;
	public static vz pneumGenerator;

	public static id powerPipeHV;


	public static void load()
	{
		if (!hasInit)
			init();
	}

	/**
	 * Calls init again, as hasInit is never set, so the config is read here even after load.
	 */
	public static void modsLoaded()
	{
		if (!hasInit)
			init();

		// The file is read again here, after init saved it, so the properties below see its
		// current contents.
		config.load();

		// Each getOrCreate call returns the stored value or adds the given default, for example 2
		// over 5 for the ratio, or block IDs 200 and 201.
		Property numeratorProp = config.getOrCreateIntProperty("EU to MJ numerator", "general", 2);
		Property denominatorProp  = config.getOrCreateIntProperty("EU to MJ denominator", "general", 5);
		Property enableLavaFix  = config.getOrCreateBooleanProperty("Enable fixing the strenght of lava as fuel in combustion engines", "general", true);
		Property enableEEngine = config.getOrCreateBooleanProperty("Enable electric engines", "general", true);
		Property electricEngineID = config.getOrCreateBlockIdProperty("electricEngine", 200);
		Property enablePGenerator = config.getOrCreateBooleanProperty("Enable pneumatic generators", "general", true);
		Property pneumaticGeneratorID = config.getOrCreateBlockIdProperty("pneumGenerator", 201);
		Property enableHVConductivePipe = config.getOrCreateBooleanProperty("Enable HV Conductive Pipe", "general", true);
		Property hvConductivePipeID = config.getOrCreateIntProperty("powerPipeHV", "item", 4329);
		Property checkVersion = config.getOrCreateBooleanProperty("Check if the correct versions are installed", "general", true);

		// Saving right after the getOrCreate calls writes every default into the file, so a fresh
		// install gets a complete config.
		config.save();

		// BuildCraft && IndustrialCraft version checking
		if (checkVersion.getBoolean(true))
			checkVersion();
		else
			shouldLoad = true;

		// With version checking off, both versions print as null.
		System.out.println("Loading Transformers for IC2 " + IndustrialVersion + " & BuildCraft " + BuildCraftVersion);
		ModLoader.getLogger().fine("Loading Transformers for IC2 " + IndustrialVersion + " & BuildCraft " + BuildCraftVersion);

		numerator = numeratorProp.getInt();
		denominator = denominatorProp.getInt();

		// The loop counts down from the smaller value, so the first i that divides both is their
		// greatest common divisor. For 4 and 10 it tries 4 and 3, then finds 2, giving 2 and 5. A
		// zero or negative value leaves the loop unrun and the ratio unchanged.
		for (int i = Math.min(denominator,numerator); i > 0; i--)
		{
			if (numerator % i == 0 && denominator % i == 0)
			{
				numerator /= i;
				denominator /= i;
				break;
			}
		}

		// This has to run after the ratio is reduced and after checkVersion, because both feed
		// fixIronEngineFuel.
		if (enableLavaFix.getBoolean(false))
			fixIronEngineFuel();

		if (enableEEngine.getBoolean(false))
		{
			// The block is built with the configured ID, then the id.d slot at its bO is swapped
			// for the matching item class, which receives bO minus 256.
			electricEngine = new BlockElectricEngine(electricEngineID.getInt()).a("electricEngine");
			ModLoader.registerBlock(electricEngine);
			id.d[electricEngine.bO] = null;
			id.d[electricEngine.bO] = new ItemElectricEngine(electricEngine.bO - 256);
		}

		if (enablePGenerator.getBoolean(false))
		{
			pneumGenerator = new BlockPneumaticGenerator(pneumaticGeneratorID.getInt()).a("pneumaticGenerator");
			ModLoader.registerBlock(pneumGenerator);
			id.d[pneumGenerator.bO] = null;
			id.d[pneumGenerator.bO] = new ItemPneumaticGenerator(pneumGenerator.bO - 256);
		}



		// The pipe is created through BuildCraft's registerPipe by reflection, not with a
		// constructor.
		if (enableHVConductivePipe.getBoolean(false))
			powerPipeHV = registerPipe(hvConductivePipeID.getInt(), PipePowerWoodHV.class).a("PipePowerWoodHV");


		// The handler is registered with the same instance passed to openGui, so GUI IDs from the
		// engines reach TransformersGuiHandler.
		MinecraftForge.setGuiHandler(instance, new TransformersGuiHandler());

		// Tile entities are registered even when the matching blocks are disabled, so saved tiles
		// can still be loaded.
		ModLoader.registerTileEntity(TileICEngine.class, nameICEngine);
		ModLoader.registerTileEntity(TileBCGeneratorLV.class , "pneumaticGeneratorLV");
		ModLoader.registerTileEntity(TileBCGeneratorMV.class , "pneumaticGeneratorMV");
		ModLoader.registerTileEntity(TileBCGeneratorHV.class , "pneumaticGeneratorHV");
		ModLoader.registerTileEntity(TileBCGeneratorEV.class , "pneumaticGeneratorEV");

		// addRecipes also checks each block for null, so disabled content gets no recipe.
		if (shouldLoad)
			addRecipes();
	}

	/**
	 * Registers the pipe class with BuildCraft's BlockGenericPipe through reflection.
	 */
	private static id registerPipe(int pipeID, Class pipeClass)
	{
		// The static method is invoked with a null receiver. The return null below is reached only
		// in debug mode, because handleException throws otherwise.
		try
		{			
			return (id) Class.forName("buildcraft.transport.BlockGenericPipe")
					.getMethod("registerPipe", int.class, Class.class).invoke(null, pipeID, pipeClass);
		}
		catch (Exception e) 
		{
			handleException(e);
		}

		return null;
	}

	private static void checkVersion()
	{
		// All five BuildCraft modules must be loaded for foundBuildCraft to be true. A missing IC2
		// is reported first.
		boolean foundIC2 = ModLoader.isModLoaded("mod_IC2");
		boolean foundBuildCraft = ModLoader.isModLoaded("mod_BuildCraftBuilders") && ModLoader.isModLoaded("mod_BuildCraftCore") && ModLoader.isModLoaded("mod_BuildCraftEnergy") && ModLoader.isModLoaded("mod_BuildCraftFactory") && ModLoader.isModLoaded("mod_BuildCraftTransport");
		shouldLoad = foundIC2 && foundBuildCraft;

		// In debug mode a missing mod only leaves shouldLoad false, and the reflection lookups
		// below still run.
		if (!shouldLoad)
		{
			if (!debug)
			{
				if (!foundIC2)
				{
					System.out.println("Transformers could not find IndustrialCraft");
					ModLoader.getLogger().fine("Transformers could not find IndustrialCraft");
					throw new RuntimeException("Transformers could not find IndustrialCraft");
				}
				if (!foundBuildCraft)
				{
					System.out.println("Transformers could not find all BuildCraft modules");
					ModLoader.getLogger().fine("Transformers could not find all BuildCraft modules");
					throw new RuntimeException("Transformers could not find all BuildCraft modules");				
				}	
			}				
		}

		try
		{
			// If mod_Transformers has no package, the prefix is empty, so mod_BuildCraftCore is
			// looked up in the same package as mod_Transformers.
			String location = mod_Transformers.class.getPackage() != null ? mod_Transformers.class.getPackage().getName() + "." : "";
			Class bcCoreMod = Class.forName(location + "mod_BuildCraftCore");
			BuildCraftVersion = (String) bcCoreMod.getMethod("version").invoke(null);
		}
		catch (Exception e) 
		{
			handleException(e);
		}
		
		// When this test fails, shouldLoad is cleared so no recipes are added. Outside debug mode,
		// loading also stops with an exception.
		if (BuildCraftVersion != BC3_VERSION && BuildCraftVersion != BC2_VERSION)
		{
			shouldLoad = false;
			
			if (!debug)
			{
				System.out.println("Transformers detected an unsupported version of BuildCraft: " + BuildCraftVersion);
				ModLoader.getLogger().fine("Transformers detected an unsupported version of BuildCraft: " + BuildCraftVersion);
				throw new RuntimeException("Transformers detected an unsupported version of BuildCraft: " + BuildCraftVersion);
			}			
		}
		
		try
		{
			String location = mod_Transformers.class.getPackage() != null ? mod_Transformers.class.getPackage().getName() + "." : "";
			Class ic2Mod = Class.forName(location + "mod_IC2");
			// mod_IC2 is asked for its instance through the static getInstance, and getVersion is
			// then called on that object.
			IndustrialVersion = (String) ic2Mod.getMethod("getVersion").invoke(ic2Mod.getMethod("getInstance").invoke(null));				
		} 
		catch (Exception e) 
		{
			handleException(e);
		}

		if (IndustrialVersion != IC2_VERSION)
		{
			shouldLoad = false;
			
			if (!debug)
			{
				System.out.println("Transformers detected an unsupported version of IndustrialCraft: " + IndustrialVersion);
				ModLoader.getLogger().fine("Transformers detected an unsupported version of IndustrialCraft: " + IndustrialVersion);
				throw new RuntimeException("Transformers detected an unsupported version of IndustrialCraft: " + IndustrialVersion);
			}	
		}			
	}

	private static void addRecipes()
	{
		// Recipes

		try
		{
			// Each block gets four recipes whose results differ only in the last kp argument, 0 to
			// 3. The BuildCraft items are read as static fields of classes found in instance's
			// package. Any exception ends the remaining recipes and goes to handleException.
			if (electricEngine != null)
			{
				ModLoader.addRecipe(new kp(electricEngine,1,0), new Object[]		{ " X ", " Y ", " Z ", 'X', getIC2Item("reBattery"), 'Y', new kp((vz) Class.forName((instance.getClass().getPackage() != null ? instance.getClass().getPackage().getName() + "." : "") + "BuildCraftEnergy").getField("engineBlock").get(null), 1, 1),'Z', getIC2Item("electronicCircuit")});
				ModLoader.addRecipe(new kp(electricEngine,1,1), new Object[]		{ " X ", " Y ", " Z ", 'X', getIC2Item("reBattery"), 'Y', new kp((vz) Class.forName((instance.getClass().getPackage() != null ? instance.getClass().getPackage().getName() + "." : "") + "BuildCraftEnergy").getField("engineBlock").get(null), 1, 2),'Z', getIC2Item("electronicCircuit")});
				ModLoader.addRecipe(new kp(electricEngine,1,2), new Object[]		{ "XXX", "YAY", "ZAZ", 'X', getIC2Item("reBattery"), 'Y', new kp((vz) Class.forName((instance.getClass().getPackage() != null ? instance.getClass().getPackage().getName() + "." : "") + "BuildCraftEnergy").getField("engineBlock").get(null), 1, 2),'Z', getIC2Item("electronicCircuit"), 'A', getIC2Item("advancedAlloy")});
				// This recipe is added through IC2's recipe API instead of ModLoader.
				addIC2Recipe(new kp(electricEngine,1,3), 							"XYX", "ZZZ", "ABA", 'X', getIC2Item("lapotronCrystal"), 'Y', getIC2Item("advancedCircuit"), 'Z', new kp((vz) Class.forName((instance.getClass().getPackage() != null ? instance.getClass().getPackage().getName() + "." : "") + "BuildCraftEnergy").getField("engineBlock").get(null), 1, 2), 'A', getIC2Item("advancedMachine"), 'B', getIC2Item("hvTransformer"));
			}
			if (pneumGenerator != null)
			{
				ModLoader.addRecipe(new kp(pneumGenerator,1,0), new Object[]		{ "ZYZ", "ZAZ", "ZXZ", 'X', getIC2Item("generator"), 'Y', getIC2Item("electronicCircuit"), 'Z', id.n, 'A', (id) Class.forName((instance.getClass().getPackage() != null ? instance.getClass().getPackage().getName() + "." : "") + "BuildCraftCore").getField("ironGearItem").get(null)});
				ModLoader.addRecipe(new kp(pneumGenerator,1,1), new Object[]		{ "ZAZ", "ZAZ", "XYX", 'X', getIC2Item("generator"), 'Y', getIC2Item("electronicCircuit"), 'Z', getIC2Item("bronzeIngot"), 'A', (id) Class.forName((instance.getClass().getPackage() != null ? instance.getClass().getPackage().getName() + "." : "") + "BuildCraftCore").getField("goldGearItem").get(null)});		
				ModLoader.addRecipe(new kp(pneumGenerator,1,2), new Object[]		{ "ZBZ", "ZAZ", "XYX", 'X', getIC2Item("generator"), 'Y', getIC2Item("advancedCircuit"), 'Z', getIC2Item("refinedIronIngot"), 'A', (id) Class.forName((instance.getClass().getPackage() != null ? instance.getClass().getPackage().getName() + "." : "") + "BuildCraftCore").getField("diamondGearItem").get(null), 'B', (id) Class.forName((instance.getClass().getPackage() != null ? instance.getClass().getPackage().getName() + "." : "") + "BuildCraftCore").getField("goldGearItem").get(null)});
				ModLoader.addRecipe(new kp(pneumGenerator,1,3), new Object[]		{ "ZAZ", "ZAZ", "XYX", 'X', getIC2Item("geothermalGenerator"), 'Y', getIC2Item("advancedMachine"), 'Z', getIC2Item("advancedCircuit"), 'A', (id) Class.forName((instance.getClass().getPackage() != null ? instance.getClass().getPackage().getName() + "." : "") + "BuildCraftCore").getField("diamondGearItem").get(null)});
			}
			// The pipe recipe is shapeless: one wooden power pipe plus an advanced circuit.
			if (powerPipeHV != null)
				ModLoader.addShapelessRecipe(new kp(powerPipeHV), new Object[]		{ (id) Class.forName((instance.getClass().getPackage() != null ? instance.getClass().getPackage().getName() + "." : "") + "BuildCraftTransport").getField("pipePowerWood").get(null), getIC2Item("advancedCircuit")});

		}
		catch (Exception e) 
		{
			handleException(e);
		}
	}

	/**
	 * A failure is passed to handleException, so in debug mode it is only printed.
	 */
	public static void addIC2Recipe(kp result, Object ...obj)
	{
		try
		{
			// invoke packs result and obj into its own argument array, so obj reaches the Object[]
			// parameter as a single argument.
			Class.forName("ic2.api.Ic2Recipes").getMethod("addCraftingRecipe", kp.class, Object[].class).invoke(null, result, obj);
		}
		catch (Exception e) 
		{
			handleException(e);
		}
	}

	public static kp getIC2Item(String item)
	{
		try
		{
			// In debug mode a failed lookup returns null, and that null ends up inside the recipe
			// arrays.
			return	(kp) Class.forName("ic2.api.Items").getMethod("getItem", String.class).invoke(null, item);
		}
		catch (Exception e) 
		{
			handleException(e);
		}

		return null;

	}

	public static void openGUI(ih player, ge world, int x, int y, int z)
	{
		// The block at x, y, z must hold a TileICEngine whose engine is an ElectricEngine. The GUI
		// ID comes from the engine and is matched in TransformersGuiHandler.
		TileICEngine tile = (TileICEngine) world.b(x, y, z);
		ElectricEngine engine = (ElectricEngine) tile.engine;
		player.openGui(instance, engine.getGUIID(), world, x, y, z);

	}

	public static void handleException(Exception e)
	{
		// The loop walks the cause chain, prints each throwable's stack trace, and looks for a
		// ClassNotFoundException that names a missing mod.
		for (Throwable exception = e; exception != null; exception = exception.getCause())
		{
			if (exception instanceof ClassNotFoundException)
			{
				String missingClass = exception.getMessage();
				
				// The class name is matched case-insensitively, so "IC2" and "ic2" are caught
				// alike. Outside debug mode this throws before the stack trace prints.
				if (missingClass.toLowerCase().contains("ic2"))
				{
					ModLoader.getLogger().fine("Transducers did not detect IC2 - shutting down");
					System.out.println("Transducers did not detect IC2 - shutting down");
					
					if (!debug)
						throw new RuntimeException(exception);
				}
				else
					if (missingClass.toLowerCase().contains("buildcraft"))
					{
						ModLoader.getLogger().fine("Transducers did not detect a buildcraft module - shutting down");
						System.out.println("Transducers did not detect a buildcraft module - shutting down");
						
						if (!debug)
							throw new RuntimeException(exception);
					}
			}
			
			exception.printStackTrace();

		}
		
		// Outside debug mode every call ends in an exception, either here or inside the loop.
		// Callers therefore continue past handleException only in debug mode.
		if (!debug)
		{
			System.out.println("Transducers found an error it could not handle");
			ModLoader.getLogger().fine("Transducers found an error it could not handle");
			ModLoader.getLogger().fine(e.toString());
	
			throw new RuntimeException(e);
		}
	}



	private static void fixIronEngineFuel()
	{
		String nameAPI = null;

		// The API class name depends on which supported BuildCraft version was detected. Any other
		// value skips the fix.
		if (BuildCraftVersion == BC3_VERSION)
			nameAPI = "BuildCraftAPI";
		else if (BuildCraftVersion == BC2_VERSION)
			nameAPI = "API";
	
		if (nameAPI != null)
		{
			try
			{
				String pkg = "buildcraft.api";					
				Class apiClass = Class.forName(pkg + "." + nameAPI);
				Class engineFuel = Class.forName(pkg + "." + "IronEngineFuel");
				// The fuel value is computed as 20000 * numerator / denominator, multiplying
				// first. With the defaults 2 and 5 that gives 40000 / 5 = 8000. The entry, keyed
				// by vz.D.bO, replaces any fuel already in the map for that key.
				Class bcEnergyClass = Class.forName((instance.getClass().getPackage() != null ? instance.getClass().getPackage().getName() + "." : "") + "BuildCraftEnergy");

				((HashMap) apiClass.getField("ironEngineFuel").get(null)).put(vz.D.bO, engineFuel.getDeclaredConstructor(int.class, int.class, int.class)
						.newInstance(((vz) bcEnergyClass.getField("oilStill").get(null)).bO, 1, 20000 * numerator / denominator));
			}
			catch (Exception e) 
			{
				handleException(e);
			}
		}
	}

	/**
	 * Creates the config under getConfigPath() at /config/Transformers.cfg and loads it. A failure
	 * throws even in debug mode. The save call then writes the file to disk.
	 */
	private static void init()
	{
		try
		{
			// Setup CONFIG
			config = new Configuration(new File(mod_Transformers.getConfigPath(), "/config/Transformers.cfg"));
			config.load();
		} 
		catch (Exception e) 
		{
			System.out.println("Transformers failed to load configuration");
			ModLoader.getLogger().fine("Transformers failed to load configuration");

			throw new RuntimeException("Transformers failed to load configuration - please delete your config file.");
		}


		config.save();
	}	
}
