package unnamed;

/** Stand-in: the readable twin of the server world ge; the world the stand-in server creates. */
public class World extends ge
{
}
