package forge;

/** Stand-in for Forge's texture provider: the sprite sheet a block or item draws from. */
public interface ITextureProvider
{
	String getTextureFile();
}
