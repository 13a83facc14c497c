/*
 * Holds a stream player's URL, volume and playing flag, saves them in the tag and passes most
 * changes three ways: to CoreProxy.onStreamPlayerChanged, as a description packet to nearby
 * players, and as queued events for attached ComputerCraft computers. pulseDraw, also called from
 * onStatusChange, fetches stream metadata from the properties provider at most every 30 seconds
 * and scrolls the display strings once a second. On the client, changed metadata goes to the
 * server as an info packet, and handleInfoPacket stores it and queues info events. Computers drive
 * the tile through callMethod, whose indices follow getMethodNames.
 */
package infestation.tile;

import dan200.computer.api.IComputerAccess;
import dan200.computer.api.IPeripheral;

import infestation.CoreProxy;
import infestation.Version;
import infestation.streamplayer.IPropertiesProvider;
import infestation.streamplayer.IStreamPlayer;
import infestation.util.Packet250Helper;
import infestation.util.PacketHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import unnamed.lx;
import unnamed.ph;
import unnamed.qj;

/**
 * This TileEntity provides the funktonality of the media player:
 * - Container for all internal functionality
 * - The computerCraft Peripheral
 * 
 */
public class TileStreamPlayer extends qj
implements ISynchronizedTile, IStreamPlayer, IPeripheral
{

	/**
	 * Tag written after the info packet header; handleInfoPacket parses title, URL and genre only
	 * when it reads this value.
	 */
	public static class Info_ID
	{
		/** StreamInfo is receeived */
		public static int streamInfo = 1;
	}

	
	/** URL to the stream */
	public String streamUrl = "";
	
	/** Additional: Volume setting */
	public int volume = 100;
	
	/** Playing indicator */
	public boolean playing = false;
	
	
	
	/**
	 * Millisecond timestamps of the last scroll step and the last property fetch; because they
	 * start at 0, the first pulseDraw does both.
	 */
	private long lastDrawTick = 0;	
	private long lastPropGetTick = 0;	
	
	/**
	 * Source of stream metadata for pulseDraw; while it is null no metadata is fetched and only
	 * the scrolling runs.
	 */
	public IPropertiesProvider propsProvider = null;
	

	@Override
	public void setPropertiesProvider(IPropertiesProvider propProvider)
	{
		this.propsProvider = propProvider;
	}
    /**
     * Latest map from the provider, replaced at each fetch; only the icy-name, title, icy-url and
     * icy-genre keys are read.
     */
    public Map streamProperties = null;
	
	
	public TileStreamPlayer()
	{
		streamUrl	= "";
		volume		= 100;
		playing		= false;
	}
	
	
	
	/**
	 * Two timers share currentTime: the metadata block runs when more than 30000 ms have passed
	 * since lastPropGetTick, and the scroll block when more than 1000 ms have passed since
	 * lastDrawTick.
	 */
	public void pulseDraw()
	{
		long currentTime = System.currentTimeMillis();
		
		if ((currentTime - lastPropGetTick) > 30000)
		{
			// The timestamp is stored before the provider check, so a null provider or a null map
			// still waits another 30 seconds before it is tried again.
			lastPropGetTick = currentTime;
			
						
			if (this.propsProvider != null)
			{
				streamProperties = this.propsProvider.getProperties();
				
				if (streamProperties != null)
				{
					// ------------------------------------------------------
					// ----- Stream Title ---------------------------------
					// ------------------------------------------------------
					
					// for icecast
					streamTitleDraw = (String) streamProperties.get("mp3.shoutcast.metadata.icy-name");
					
					// Falls back to the generic title key when the icy name is missing or empty;
					// if both are missing, the line below turns it into the empty string.
					if ((streamTitleDraw == null) || streamTitleDraw.isEmpty())
					{
						// nope, not icecast
						streamTitleDraw = (String) streamProperties.get("title");
					}
					
					streamTitleDraw = (streamTitleDraw == null) ? "" : streamTitleDraw;
					
					
					// ------------------------------------------------------
					// ----- public URL of Stream -------------------------
					// ------------------------------------------------------
					
					// for icecast
					streamUrlPublicDraw = (String) streamProperties.get("mp3.shoutcast.metadata.icy-url");
					
					streamUrlPublicDraw = (streamUrlPublicDraw == null) ? "" : streamUrlPublicDraw;
					
					
					// ------------------------------------------------------
					// ----- Genre of Stream -------------------------
					// ------------------------------------------------------
					
					// for icecast
					streamGenreDraw = (String) streamProperties.get("mp3.shoutcast.metadata.icy-genre");
					
					streamGenreDraw = (streamGenreDraw == null) ? "" : streamGenreDraw;
										
					
					
					// The comparison uses the last* copies, which hold values without the padding
					// added below, so only a real metadata change leads to a send or to events.
					if (!lastStreamTitle.equals(streamTitleDraw) || !lastStreamUrl.equals(streamUrlPublicDraw) || !lastStreamGenre.equals(streamGenreDraw))
					{
						lastStreamTitle = streamTitleDraw;
						lastStreamUrl = streamUrlPublicDraw;
						lastStreamGenre = streamGenreDraw;
						
						////////////////////////////////////////////
						// Information has changed, update peripheral
						
						
						
						if (!Version.serverSide)
						{
							// send info to server
							Packet250Helper packetHelper = null;
						
							try
							{
								// On the client the values go to the server as the TileInfo ID, l,
								// m, n, the streamInfo tag, then title, URL and genre;
								// handleInfoPacket reads from the tag onward in that order.
								packetHelper = new Packet250Helper(true);
								packetHelper.dos.writeInt(PacketHandler.ID.TileInfo);
								packetHelper.dos.writeInt(l);
								packetHelper.dos.writeInt(m);
								packetHelper.dos.writeInt(n);
								
								packetHelper.dos.writeInt(Info_ID.streamInfo);
								
								// StreamTitle
								packetHelper.dos.writeUTF(lastStreamTitle);
								
								// StreamUrl
								packetHelper.dos.writeUTF(lastStreamUrl);
								
								// StreamGenre
								packetHelper.dos.writeUTF(lastStreamGenre);								
								
								// send object properties to server
								CoreProxy.sendToServer(packetHelper.getPacket(), Version.basemodmp);
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
						else
						{
							// On the server the events go straight to each computer; blank values
							// are skipped, so an empty genre queues no genre event.
							for (int i=0;i<this.attachedComputers.size();i++)
							{
								// Send this data to the computer
								if (lastStreamTitle.trim().length() > 0)
									((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_info_title", new Object[]{lastStreamTitle});
								
								if (lastStreamUrl.trim().length() > 0)
									((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_info_url", new Object[]{lastStreamUrl});
								
								if (lastStreamGenre.trim().length() > 0)
									((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_info_genre", new Object[]{lastStreamGenre});
							}							
						}						
						
						
					}
					
					// Two trailing spaces separate end from start once pulseAnimatedString rotates
					// the text; they are added after the comparison so the last* copies stay
					// unpadded.
					streamTitleDraw = streamTitleDraw + "  ";
					streamUrlPublicDraw = streamUrlPublicDraw + "  ";
					streamGenreDraw = streamGenreDraw + "  ";
				}
			}
		}
		
		if ((currentTime - lastDrawTick) > 1000)
		{
			// Text draufpappen
			lastDrawTick = currentTime;
			
			// Each string moves one character per step only while it is longer than 40 characters;
			// streamUrlDraw comes from the URL setters, not from the properties.
			streamUrlDraw 		= pulseAnimatedString(streamUrlDraw, 40);
			streamTitleDraw 	= pulseAnimatedString(streamTitleDraw, 40);
			streamUrlPublicDraw	= pulseAnimatedString(streamUrlPublicDraw, 40);
			streamGenreDraw		= pulseAnimatedString(streamGenreDraw, 40);
		}		
	}
	
	/**
	 * Shifts that animated contents
	 */	
	public String pulseAnimatedString(String strPulse, int iPulsLen)
	{
		// Rotates left by one: with a limit of 3, "abcdef" becomes "bcdefa"; null or empty gives
		// "", and a string of at most iPulsLen characters comes back unchanged.
		if ((strPulse == null) || (strPulse.length() == 0))
		{
			return "";
		}
		
		if (strPulse.length() > iPulsLen)
		{
			return strPulse.substring(1) + strPulse.charAt(0);
		}
		
		return strPulse;
	}	
	
	/**
	 * Draw Text ueberschreitet rand
	 */	
	public String getDrawURLText(String strURL, int iDrawCut)
	{
		// Keeps the first iDrawCut characters, so "abcdefgh" with 5 gives "abcde"; a string no
		// longer than the limit is returned as is.
		if (strURL.length() > iDrawCut)
		{
			return strURL.substring(0, iDrawCut);
		}
		
		return strURL;
	}
	
	/** Draw Text */
	public String streamUrlDraw 		= "";
	/**
	 * The three metadata display strings are rebuilt from the properties at each fetch, which also
	 * resets their scroll position.
	 */
	public String streamTitleDraw 		= "";
	public String streamUrlPublicDraw 	= "";
	public String streamGenreDraw		= "";
	
	
	
	
	@Override
	public void j() 
	{
		///////////////////////////////////////////////////////
		// Send the "Tile Will Be Deleted" event to the
		// channels manager
		CoreProxy.onStreamPlayerDelete(l, m, n);
		
		super.j();
	}	
	
	/**
	 * Writes a tile entity to NBT.
	 */
	public void b(ph tag)
	{
		// Stores the values under StreamUrl, Volume and Playing; a() reads the same three keys
		// back.
		super.b(tag);
		tag.a("StreamUrl", this.streamUrl);
		tag.a("Volume",	   this.volume);
		tag.a("Playing",   this.playing);
	}

	/**
	 * Reads a tile entity from NBT.
	 */
	public void a(ph tag)
	{
		super.a(tag);
		// Loading goes through setStreamData, so reading the tag also notifies CoreProxy,
		// broadcasts to players and queues events for any computers already attached.
		setStreamData(tag.j("StreamUrl"), tag.f("Volume"), tag.o("Playing"));
	}	

	/**
	 * Public setter
	 */
	public void setStreamData(String streamUrl, int volume, boolean playing) 
	{
		this.streamUrl			= streamUrl;
		// The display copy gets a space on each side, so "x" becomes " x ".
		this.streamUrlDraw		= " " + this.streamUrl + " ";
		this.volume				= volume;
		this.playing			= playing;
		
		// Inform Client (Render, Audio)
		CoreProxy.onStreamPlayerChanged(l, m, n, streamUrl, volume, playing, this);
		// CoreProxy is notified first, then the description packet built from the fields just
		// assigned is broadcast, and then the computers are informed.
		CoreProxy.sendToPlayers(getUpdatePacket().getPacket(), l, m, n, 400, Version.basemodmp);
		
		fullUpdateEvent();
	}
	
	/**
	 * Queues, for each attached computer, on or off by the playing flag, then setURL and setVolume
	 * with the current values.
	 */
	public void fullUpdateEvent()
	{
		// Inform all connected Computers
		for (int i=0;i<this.attachedComputers.size();i++)
		{
			if (this.playing)
			{
				((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_on");
			}
			else
			{
				((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_off");
			}
			
			((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_setURL", new Object[]{this.streamUrl});
			((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_setVolume", new Object[]{volume});
		}
	}


	@Override
	public Packet250Helper getUpdatePacket() 
	{
		Packet250Helper packetHelper = null;

		try
		{
			packetHelper = new Packet250Helper(true);
			// Layout is the TileDescription ID, the l, m and n ints, volume, playing as 1 or 0,
			// and then the URL; both packet handlers read the last three in this order.
			packetHelper.dos.writeInt(PacketHandler.ID.TileDescription);
			packetHelper.dos.writeInt(l);
			packetHelper.dos.writeInt(m);
			packetHelper.dos.writeInt(n);
			
			packetHelper.dos.writeInt(this.volume);
			packetHelper.dos.writeInt(this.playing ? 1 : 0);
			packetHelper.dos.writeUTF(this.streamUrl);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		return packetHelper;
	}


	@Override
	public lx d()
	{
		return getUpdatePacket().getPacket();
	}


	@Override
	public void handleDescriptionPacket(Packet250Helper packetHelper) 
	{
		try
		{
			// Reads volume, playing (only 1 counts as true) and URL, the trailing fields
			// getUpdatePacket writes; the four leading ints are not read here.
			this.volume = packetHelper.dis.readInt();
			this.playing = packetHelper.dis.readInt() == 1;
			
			this.streamUrl = packetHelper.dis.readUTF();
			this.streamUrlDraw = " " + this.streamUrl + " ";
			
			// Inform Client
			CoreProxy.onStreamPlayerChanged(l, m, n, streamUrl, volume, playing, this);
			// After applying the values, the tile broadcasts its own description packet again and
			// queues the full event set for the computers.
			CoreProxy.sendToPlayers(getUpdatePacket().getPacket(), l, m, n, 400, Version.basemodmp);
			
			// Inform Computers
			fullUpdateEvent();			
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}

	@Override
	public void handleUpdatePacket(Packet250Helper packetHelper) 
	{
		try
		{
			// Same steps as handleDescriptionPacket: read volume, playing and URL, then notify
			// CoreProxy, broadcast again and inform the computers.
			this.volume = packetHelper.dis.readInt();
			this.playing = packetHelper.dis.readInt() == 1;
			
			this.streamUrl = packetHelper.dis.readUTF();
			this.streamUrlDraw = " " + this.streamUrl + " ";
			
			// Inform Client
			CoreProxy.onStreamPlayerChanged(l, m, n, streamUrl, volume, playing, this);
			CoreProxy.sendToPlayers(getUpdatePacket().getPacket(), l, m, n, 400, Version.basemodmp);		
			
			// Inform Computers
			fullUpdateEvent();						
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}


	@Override
	public void onStatusChange(int iStatus)
	{
		// Every status is passed to CoreProxy with l, m and n, and only status 9 also forces a
		// metadata refresh.
		CoreProxy.onStreamPlayerStatusChanged(this.l, this.m, this.n, iStatus);		
		
		if (iStatus == 9)
		{
			// Push the last fetch back so the properties are read again right away
			lastPropGetTick -= 400000;
			
			// If the last fetch was 10 s ago, the gap is now 410000 ms, above 30000, so this call
			// fetches at once and stores the real time again.
			pulseDraw();
		}
	}

	
	
	
	//////////////////////////////////////////////////////////////
	// Stream Player Interface Implementation													//
	//////////////////////////////////////////////////////////////
	@Override
	public boolean isValid()
	{
		return !l();
	}
	
	@Override
	public int getVolume()
	{
		return this.volume;
	}

	@Override
	public void setVolume(int iVolume)
	{
		// This sets only the field and the computers' setVolume events; unlike callMethod index 3,
		// it neither calls CoreProxy nor sends a packet.
		this.volume = iVolume;
		
		for (int i=0;i<this.attachedComputers.size();i++)
		{
			((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_setVolume", new Object[]{this.volume});
		}
	}
	
	
	
	
	
	
	
	
	
	
	
	//////////////////////////////////////////////////////////////
	// Computer Craft Peripherial Interface Methoden					//
	//////////////////////////////////////////////////////////////
	@Override
	public String getType() 
	{
		return "streamplayer";
	}

	@Override
	public String[] getMethodNames()
	{
		// The position of each name is the index callMethod switches on, so reordering this array
		// means renumbering the cases.
		return new String[] {
			"On",		// 0
			"Off",		// 1
			
			// Volume Control
			"getVolume",// 2
			"setVolume",// 3
			
			// URL
			"getURL",	// 4
			"setURL",	// 5
			
			"getInfoTitle",	// 6
			"getInfoURL",	// 7
			"getInfoGenre"	// 8
		};
	}

	@Override
	public Object[] callMethod(IComputerAccess computer, int method,
			Object[] arguments) throws Exception 
	{
		// Indices 0, 1, 3 and 5 change state in one order: set the field, call
		// CoreProxy.onStreamPlayerChanged, broadcast the description packet, queue events; getters
		// return a one-element array and any index outside 0 to 8 returns null.
		switch (method)
		{
			// Power -------------------------------------------------------------------
			case 0:
				// Turn on
				this.playing = true;
				
				// Inform Client
				CoreProxy.onStreamPlayerChanged(l, m, n, streamUrl, volume, playing, this);
				CoreProxy.sendToPlayers(getUpdatePacket().getPacket(), l, m, n, 400, Version.basemodmp);
				
				// Inform all connected Computers
				for (int i=0;i<this.attachedComputers.size();i++)
				{
					((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_on");
				}				
				
				return null;
			
			case 1:
				// Turn off
				this.playing = false;
				
				// Inform Client
				CoreProxy.onStreamPlayerChanged(l, m, n, streamUrl, volume, playing, this);
				CoreProxy.sendToPlayers(getUpdatePacket().getPacket(), l, m, n, 400, Version.basemodmp);				
				
				// Inform all connected Computers
				for (int i=0;i<this.attachedComputers.size();i++)
				{
					((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_off");
				}
				
				return null;
				
			// Volume ------------------------------------------------------------------
			case 2:
				// get Volume
				return new Object[] {this.volume};
				
			case 3:
				// set Volume
				if (arguments.length > 0)
				{
					// The first argument is taken as a Double and cut by intValue, so 55.9 becomes
					// 55; with no arguments the exception below is thrown.
					this.volume = ((Double) arguments[0]).intValue();
					
					// Inform Client
					CoreProxy.onStreamPlayerChanged(l, m, n, streamUrl, volume, playing, this);
					CoreProxy.sendToPlayers(getUpdatePacket().getPacket(), l, m, n, 400, Version.basemodmp);
					
					// Inform all connected Computers
					for (int i=0;i<this.attachedComputers.size();i++)
					{
						((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_setVolume", new Object[]{this.volume});
					}
					
					return null;
				}
				
				throw new Exception("setVolume needs Integer Parameter!");				
				
			// URL ---------------------------------------------------------------------
			case 4:
				// get URL
				return new Object[] {this.streamUrl};
				
			case 5:
				// set URL
				if (arguments.length > 0)
				{
					// The first argument is cast to String and padded into streamUrlDraw the same
					// way setStreamData does it.
					this.streamUrl = ((String)arguments[0]);
					this.streamUrlDraw = " " + this.streamUrl + " ";
					
					// Inform Client
					CoreProxy.onStreamPlayerChanged(l, m, n, streamUrl, volume, playing, this);
					CoreProxy.sendToPlayers(getUpdatePacket().getPacket(), l, m, n, 400, Version.basemodmp);
					
					// Inform all connected Computers
					for (int i=0;i<this.attachedComputers.size();i++)
					{
						((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_setURL", new Object[]{this.streamUrl});
					}					
					
					return null;					
				}
				
				throw new Exception("setURL needs String Parameter!");
				
				
			// The info getters return the last* values, which are set by pulseDraw when metadata
			// changes and by handleInfoPacket.
			case 6:
				// Get Stream Title
				return new Object[] {this.lastStreamTitle};
				
			case 7:
				// Get Stream URL
				return new Object[] {this.lastStreamUrl};
			case 8:
				// Get Genre
				return new Object[] {this.lastStreamGenre};
				
		}
		
		return null;
	}

	@Override
	public boolean canAttachToSide(int side) 
	{
		// A computer can attach on every side.
		return true;
	}
	
	private String	lastStreamTitle = "";
	private String	lastStreamUrl	= "";
	private String	lastStreamGenre	= "";
	
	/**
	 * Raw list of IComputerAccess objects that receive every queued event; attach adds without
	 * checking, so a computer attached twice gets each event twice, and detach removes one
	 * occurrence.
	 */
	private ArrayList attachedComputers = new ArrayList();
	@Override
	public void attach(IComputerAccess computer, String computerSide) 
	{
		attachedComputers.add(computer);
	}

	@Override
	public void detach(IComputerAccess computer) 
	{
		attachedComputers.remove(computer);
	}	

	@Override
	public void handleInfoPacket(Packet250Helper packetHelper)
	{
		//////////////////////////////////////////////////////////
		// When we get this, we are ON THE SERVER SIDE					//
		// so we have to inform all computers attached					//
		// to this tile															//
		//////////////////////////////////////////////////////////
		
		int infoID = 0;
		
		try
		{
			// For any other info ID, parsing is skipped but the loop below still queues events
			// with the stored values.
			infoID = packetHelper.dis.readInt();
			
			if (infoID == Info_ID.streamInfo)
			{
				// Title
				String title = packetHelper.dis.readUTF();
				
				// A blank incoming value keeps the previous one, so a known title survives a later
				// packet whose title is empty.
				if (title.trim().length() > 0)
				{
					this.lastStreamTitle = title;
				}
				
				// URL
				String url = packetHelper.dis.readUTF();
				
				if (url.trim().length() > 0)
				{
					this.lastStreamUrl = url;
				}
				
				// Genre
				String genre = packetHelper.dis.readUTF();
				
				if (genre.trim().length() > 0)
				{
					this.lastStreamGenre = genre;
				}				
			}		
			
			
			
			
			// Trigger Events (on the server)
			for (int i=0;i<this.attachedComputers.size();i++)
			{
				// Send this data to the computer
				if (this.lastStreamTitle.trim().length() > 0)
					((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_info_title", new Object[]{this.lastStreamTitle});
				
				if (this.lastStreamUrl.trim().length() > 0)
					((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_info_url", new Object[]{this.lastStreamUrl});
				
				if (this.lastStreamGenre.trim().length() > 0)
					((IComputerAccess)this.attachedComputers.get(i)).queueEvent("streamplayer_info_genre", new Object[]{this.lastStreamGenre});
			}	
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}		
	}

}
