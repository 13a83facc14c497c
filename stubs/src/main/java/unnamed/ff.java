package unnamed;

/** Stand-in for Minecraft 1.2.5's crafter (server interface ff): told a container's progress bar values. */
public interface ff
{
	void a(ew container, int bar, int value);
}
