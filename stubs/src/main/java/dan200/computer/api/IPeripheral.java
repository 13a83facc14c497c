package dan200.computer.api;

/** Stand-in for ComputerCraft's peripheral: a type, named methods a computer calls, attach and detach. */
public interface IPeripheral
{
	String getType();

	String[] getMethodNames();

	Object[] callMethod(IComputerAccess computer, int method, Object[] arguments) throws Exception;

	boolean canAttachToSide(int side);

	void attach(IComputerAccess computer, String computerSide);

	void detach(IComputerAccess computer);
}
