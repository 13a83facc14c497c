package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's living entity (server class ne): health, texture, sounds, the AI
 * task list aL, look helper and navigator; each tick runs the AI (when c_() is true) and e().
 */
public class ne extends tv
{
	public AITasks aL = new AITasks();
	public String ae;
	public int health;
	private final LookHelper look = new LookHelper();
	private final zp navigator = new zp();

	public ne(ge world)
	{
		super(world);
		health = d();
	}

	public LookHelper ai() { return look; }

	public zp al() { return navigator; }

	public void aC() {}

	public int D() { return 40; }

	public int aD() { return health; }

	public int d() { return 20; }

	protected String i() { return null; }

	protected String j() { return null; }

	protected String k() { return null; }

	protected int f() { return 0; }

	protected void z_() {}

	public boolean c_() { return false; }

	public void e() {}

	/** Dies and drops its item f(). */
	public void die()
	{
		dead = true;
		if (f() > 0)
			b(f(), 1);
	}

	public void tick()
	{
		if (c_())
			aL.run();
		z_();
		e();
	}
}
