package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft 1.2.5's container (server class ew): e its slots, g its crafters, the
 * shift-click merge and a click on a slot.
 */
public abstract class ew
{
	public List e = new ArrayList();
	public List g = new ArrayList();

	public ig a(ig slot)
	{
		e.add(slot);
		return slot;
	}

	public void a(ff crafter)
	{
		g.add(crafter);
		a();
	}

	public void a() {}

	public abstract boolean b(ih player);

	public kp a(int slot) { return null; }

	/**
	 * A player's click on slot i: the stack on the cursor goes into the slot when the slot takes it,
	 * or the slot's stack comes to an empty cursor.
	 */
	public void slotClick(int i, ih player)
	{
		ig slot = (ig) e.get(i);
		if (player.k.cursor != null && !slot.c() && slot.a(player.k.cursor))
		{
			slot.d(player.k.cursor);
			player.k.cursor = null;
		}
		else if (player.k.cursor == null && slot.c())
		{
			player.k.cursor = slot.b();
			slot.d(null);
		}
	}

	/**
	 * Moves the stack into slots start to end - 1 (backwards when reverse): first onto equal stacks
	 * up to the item's stack limit, then into empty slots that take it. True when anything moved.
	 */
	protected boolean a(kp stack, int start, int end, boolean reverse)
	{
		boolean moved = false;
		for (int pass = 0; pass < 2 && stack.a > 0; pass++)
		{
			for (int i = 0; i < end - start && stack.a > 0; i++)
			{
				ig slot = (ig) e.get(reverse ? end - 1 - i : start + i);
				kp there = slot.b();
				if (pass == 0 && there != null && there.a(stack))
				{
					int room = Math.min(stack.a, there.a().maxStack() - there.a);
					if (room > 0)
					{
						there.a += room;
						stack.a -= room;
						slot.d();
						moved = true;
					}
				}
				else if (pass == 1 && there == null && slot.a(stack))
				{
					slot.d(stack.j());
					stack.a = 0;
					moved = true;
				}
			}
		}
		return moved;
	}
}
