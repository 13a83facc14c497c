package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's item stack (server class kp): a is the size, c the item id. The
 * stacks it makes itself (copies, splits, loads) are ItemStacks.
 */
public class kp
{
	public int a;
	public int c;
	protected int damage;

	public kp(vz block) { this(block, 1); }
	public kp(vz block, int size) { this(block, size, 0); }
	public kp(vz block, int size, int damage) { this(block.bO, size, damage); }
	public kp(id item) { this(item, 1); }
	public kp(id item, int size) { this(item, size, 0); }
	public kp(id item, int size, int damage) { this(item.bP, size, damage); }

	public kp(int itemId, int size, int damage)
	{
		c = itemId;
		a = size;
		this.damage = damage;
	}

	public id a() { return id.d[c]; }

	public int h() { return damage; }

	public void setItemDamage(int damage) { this.damage = damage; }

	public kp j() { return new ItemStack(c, a, damage); }

	public kp a(int count)
	{
		a -= count;
		return new ItemStack(c, count, damage);
	}

	public boolean a(kp other)
	{
		return other != null && c == other.c && damage == other.damage;
	}

	public ph b(ph tag)
	{
		tag.a("id", c);
		tag.a("Count", a);
		tag.a("Damage", damage);
		return tag;
	}

	public static kp a(ph tag)
	{
		return tag.c("id") ? new ItemStack(tag.f("id"), tag.f("Count"), tag.f("Damage")) : null;
	}

	public String toString()
	{
		String name = a() == null ? null : a().a(this);
		return a + "x" + (name == null ? "#" + c : name) + "@" + damage;
	}
}
