package dan200.computer.api;

/** Stand-in for ComputerCraft's computer access: what a peripheral may do to a computer it is attached to. */
public interface IComputerAccess
{
	void queueEvent(String event);

	void queueEvent(String event, Object[] arguments);
}
