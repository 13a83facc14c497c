package unnamed;

/** Stand-in for Minecraft 1.2.5's biome: y its name, F its temperature, G its rainfall, c() whether it snows. */
public class Biome
{
	public static final Biome plains = new Biome("Plains", 0.8F, 0.4F);
	public static final Biome taiga = new Biome("Taiga", 0.05F, 0.8F);

	public final String y;
	public final float F;
	public final float G;

	public Biome(String name, float temperature, float rainfall)
	{
		y = name;
		F = temperature;
		G = rainfall;
	}

	public boolean c() { return F < 0.15F; }
}
