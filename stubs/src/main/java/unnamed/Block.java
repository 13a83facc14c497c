package unnamed;

/** Stand-in: the readable twin of the server's block vz; blocksList is vz's one blocks array. */
public class Block extends vz
{
	public static final vz[] blocksList = m;

	public Block(int id, na material)
	{
		super(id, material);
	}
}
