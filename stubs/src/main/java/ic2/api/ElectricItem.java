package ic2.api;

import unnamed.kp;

/**
 * Stand-in for IndustrialCraft 2 v1.97's electric item helper: the charge is held by the stack (as
 * its damage). Charging or discharging needs a tier at least the item's, moves at most the transfer
 * limit unless told to ignore it, returns the EU moved, and changes nothing when simulating.
 */
public class ElectricItem
{
	public static int charge(kp stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate)
	{
		int moved = movable(stack, amount, tier, ignoreTransferLimit);
		if (moved > 0)
			moved = Math.min(moved, ((IElectricItem) stack.a()).getMaxCharge() - stack.h());
		if (!simulate && moved > 0)
			stack.setItemDamage(stack.h() + moved);
		return moved;
	}

	public static int discharge(kp stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate)
	{
		int moved = Math.min(movable(stack, amount, tier, ignoreTransferLimit), stack == null ? 0 : stack.h());
		if (!simulate && moved > 0)
			stack.setItemDamage(stack.h() - moved);
		return moved;
	}

	private static int movable(kp stack, int amount, int tier, boolean ignoreTransferLimit)
	{
		if (stack == null || !(stack.a() instanceof IElectricItem) || amount <= 0 || tier < ((IElectricItem) stack.a()).getTier())
			return 0;
		return ignoreTransferLimit ? amount : Math.min(amount, ((IElectricItem) stack.a()).getTransferLimit());
	}
}
