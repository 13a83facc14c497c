package unnamed;

/** Stand-in for Minecraft 1.2.5's creature spawn kind (server enum mu): b is the creature kind. */
public enum mu
{
	a, b, c
}
