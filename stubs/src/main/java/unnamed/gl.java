package unnamed;

/** Stand-in for Minecraft 1.2.5's custom payload packet (server class gl): channel, length, data. */
public class gl extends lx
{
	public String a;
	public int b;
	public byte[] c;
}
