package forge;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Forge's configuration file: properties by category ("general", "block", "item"),
 * created with their default when missing; save() writes every one back, creating the folder.
 * The file holds "category {" lines, "key=value" lines and "}" lines.
 */
public class Configuration
{
	private final File file;
	private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();

	public Configuration(File file)
	{
		this.file = file;
	}

	public void load()
	{
		if (!file.exists())
			return;
		try
		{
			Map<String, Property> category = null;
			for (String line : Files.readAllLines(file.toPath()))
			{
				line = line.trim();
				if (line.endsWith("{"))
					category = category(line.substring(0, line.length() - 1).trim());
				else if (line.equals("}"))
					category = null;
				else if (category != null && line.contains("="))
					property(category, line.substring(0, line.indexOf('='))).value = line.substring(line.indexOf('=') + 1);
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public void save()
	{
		List<String> lines = new ArrayList<String>();
		for (Map.Entry<String, Map<String, Property>> category : categories.entrySet())
		{
			lines.add(category.getKey() + " {");
			for (Property p : category.getValue().values())
				lines.add("   " + p.name + "=" + p.value);
			lines.add("}");
		}
		try
		{
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			Files.write(file.toPath(), lines);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	private Map<String, Property> category(String name)
	{
		Map<String, Property> category = categories.get(name);
		if (category == null)
			categories.put(name, category = new TreeMap<String, Property>());
		return category;
	}

	private static Property property(Map<String, Property> category, String key)
	{
		Property p = category.get(key);
		if (p == null)
		{
			p = new Property();
			p.name = key;
			category.put(key, p);
		}
		return p;
	}

	public Property getOrCreateProperty(String key, String category, String defaultValue)
	{
		Property p = property(category(category), key);
		if (p.value == null)
			p.value = defaultValue;
		return p;
	}

	public Property getOrCreateIntProperty(String key, String category, int defaultValue)
	{
		return getOrCreateProperty(key, category, Integer.toString(defaultValue));
	}

	public Property getOrCreateBooleanProperty(String key, String category, boolean defaultValue)
	{
		return getOrCreateProperty(key, category, Boolean.toString(defaultValue));
	}

	/**
	 * Takes the default id as given, unlike Forge, which looks for a free block id when the
	 * default is already in use.
	 */
	public Property getOrCreateBlockIdProperty(String key, int defaultValue)
	{
		return getOrCreateIntProperty(key, "block", defaultValue);
	}
}
