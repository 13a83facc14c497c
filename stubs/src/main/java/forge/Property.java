package forge;

/** Stand-in for Forge's configuration property: a name and its text value. */
public class Property
{
	public String name;
	public String value;

	public int getInt() { return getInt(-1); }

	public int getInt(int fallback)
	{
		try
		{
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			return fallback;
		}
	}

	public boolean getBoolean(boolean fallback)
	{
		return "true".equals(value) ? true : "false".equals(value) ? false : fallback;
	}
}
