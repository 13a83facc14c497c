package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's animal (server class br): wheat from the player's hand puts it in
 * love for 600 ticks and uses one wheat; growing age; the offspring a(mate).
 */
public abstract class br extends ne
{
	public int inLove;
	public int growingAge;

	public br(ge world)
	{
		super(world);
	}

	public boolean b(ih player)
	{
		kp held = player.U();
		if (held == null || held.c != id.S.bP || growingAge != 0)
			return false;
		if (--held.a <= 0)
			player.k.a[player.k.c] = null;
		inLove = 600;
		return true;
	}

	public abstract br a(br mate);

	public boolean r_() { return inLove > 0; }

	public void s_() { inLove = 0; }

	public boolean b(br other)
	{
		return other != this && other.getClass() == getClass() && r_() && other.r_();
	}

	public void c(int age) { growingAge = age; }

	public void e()
	{
		super.e();
		if (inLove > 0)
			inLove--;
		if (growingAge != 0)
			growingAge += growingAge < 0 ? 1 : -1;
	}
}
