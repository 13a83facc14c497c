package net.minecraft.server;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import unnamed.BaseMod;
import unnamed.ModLoader;
import unnamed.World;

/**
 * Stand-in for the Minecraft 1.2.5 server: main creates the world, has ModLoader load every mod,
 * ticks the world a few times, prints what each mod registered and exits.
 */
public class MinecraftServer
{
	public static Logger a = Logger.getLogger("Minecraft");

	public static void main(String[] args) throws Exception
	{
		World world = new World();
		ModLoader.loadMods();
		for (int i = 0; i < 20; i++)
			world.tick();
		for (Map.Entry<BaseMod, List<String>> mod : ModLoader.registered.entrySet())
		{
			System.out.println("== " + mod.getKey() + ": " + mod.getValue().size() + " registrations");
			for (String line : mod.getValue())
				System.out.println("   " + line);
		}
	}
}
