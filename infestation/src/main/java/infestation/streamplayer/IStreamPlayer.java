package infestation.streamplayer;

/**
 * What the audio player knows of a stream player tile: where to read the stream's properties, its
 * status changes, whether the tile is still there, and its volume. The game client's audio player
 * drives it; it is not part of this server build.
 */
public interface IStreamPlayer
{
	public void setPropertiesProvider(IPropertiesProvider propProvider);

	public void onStatusChange(int iStatus);

	public boolean isValid();

	public int getVolume();

	public void setVolume(int iVolume);
}
