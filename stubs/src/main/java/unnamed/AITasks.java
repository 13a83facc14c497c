package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.2.5's AI task list: each tick a task starts when a() says so, goes on while b() does, and stops with d(). */
public class AITasks
{
	public final List<zc> tasks = new ArrayList<zc>();

	public void a(int priority, zc task)
	{
		tasks.add(task);
	}

	public void run()
	{
		for (zc task : tasks)
		{
			if (!task.running)
				task.running = task.a();
			else if (!task.b())
			{
				task.running = false;
				task.d();
			}
			else
				task.e();
		}
	}
}
