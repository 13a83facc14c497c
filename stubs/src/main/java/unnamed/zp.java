package unnamed;

/** Stand-in for Minecraft 1.2.5's navigator (server class zp): a path to an entity is always found here. */
public class zp
{
	public tv target;

	public boolean a(tv entity, float speed)
	{
		target = entity;
		return true;
	}
}
