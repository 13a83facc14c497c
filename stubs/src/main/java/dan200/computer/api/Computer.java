package dan200.computer.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for a ComputerCraft computer: peripherals attached by side, methods called by name as a
 * program would, and the events queued to it kept in order (name first, then arguments).
 */
public class Computer implements IComputerAccess
{
	public final List<Object[]> events = new ArrayList<Object[]>();
	private final HashMap<String, IPeripheral> peripherals = new HashMap<String, IPeripheral>();

	public void attach(IPeripheral peripheral, String side)
	{
		peripherals.put(side, peripheral);
		peripheral.attach(this, side);
	}

	public void detach(String side)
	{
		IPeripheral peripheral = peripherals.remove(side);
		if (peripheral != null)
			peripheral.detach(this);
	}

	/** Calls the peripheral's method of that name; an unknown name is an error, as for a program. */
	public Object[] call(String side, String method, Object... arguments) throws Exception
	{
		IPeripheral peripheral = peripherals.get(side);
		if (peripheral == null)
			throw new Exception("No peripheral attached");
		int index = Arrays.asList(peripheral.getMethodNames()).indexOf(method);
		if (index < 0)
			throw new Exception("No such method " + method);
		return peripheral.callMethod(this, index, arguments);
	}

	public void queueEvent(String event)
	{
		queueEvent(event, new Object[0]);
	}

	public void queueEvent(String event, Object[] arguments)
	{
		Object[] e = new Object[arguments.length + 1];
		e[0] = event;
		System.arraycopy(arguments, 0, e, 1, arguments.length);
		events.add(e);
	}
}
