package infestation.streamplayer;

import java.util.Map;

/**
 * Gives the properties of the stream being played (title, URL, genre, ...), as the audio player
 * reads them from the stream.
 */
public interface IPropertiesProvider
{
	public Map getProperties();
}
