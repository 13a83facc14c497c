package unnamed;

/** Stand-in for Minecraft 1.2.5's look helper: where a living entity looks; nothing to see on a server. */
public class LookHelper
{
	public tv target;

	public void a(tv entity, float yawSpeed, float pitchSpeed)
	{
		target = entity;
	}
}
