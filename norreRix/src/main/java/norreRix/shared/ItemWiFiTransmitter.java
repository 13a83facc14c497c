package norreRix.shared;

import unnamed.Item;

/**
 * The transmitter card. Its damage is its channel frequency; 0 is a blank card.
 */
public class ItemWiFiTransmitter extends Item {
	public ItemWiFiTransmitter(int id) {
		super(id);
		setHasSubtypes(true);
		setMaxDamage(0);
	}
}
