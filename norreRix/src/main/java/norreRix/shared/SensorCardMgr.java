/*
 * Builds a fixed table of sensor card data indexed by item damage and returns the entry for a
 * given damage. Each entry is told its own index as its card type.
 */
package norreRix.shared;

import norreRix.api.sensorCardData;
import norreRix.shared.sensorModules.SensorModule_BC;
import norreRix.shared.sensorModules.SensorModule_Forestry;
import norreRix.shared.sensorModules.SensorModule_IC2;
import norreRix.shared.sensorModules.SensorModule_INV;
import norreRix.shared.sensorModules.SensorModule_Proximity;
import norreRix.shared.sensorModules.SensorModule_RP2;
import norreRix.shared.sensorModules.SensorModule_Reflect;
import norreRix.shared.sensorModules.WorldSensor;

/**
 * The sensor cards by item damage: 0 is the blank card, then one card per module. Any other damage
 * has no card and gives null.
 */
public class SensorCardMgr {
	/**
	 * Filled once in the constructor; its length bounds the valid damages.
	 */
	protected sensorCardData[] cards;
	public SensorCardMgr() {
		cards=new sensorCardData[] {
			new sensorCardData(),
			new sensorCardData("World",new WorldSensor()),
			new sensorCardData("Proximity",new SensorModule_Proximity()),
			new sensorCardData("Inventory",new SensorModule_INV()),
			new sensorCardData("IC2",new SensorModule_IC2()),
			new sensorCardData("BuildCraft",new SensorModule_BC()),
			new sensorCardData("RedPower2",new SensorModule_RP2()),
			new sensorCardData("Forestry",new SensorModule_Forestry()),
			new sensorCardData("Reflect",new SensorModule_Reflect())
		};
		// Each entry's type equals its array index, so moving an entry in the literal changes
		// which damage selects it.
		for(int i=0;i<cards.length;i++) {
			cards[i].setSensorCardType(i);
		}
	}
	public sensorCardData getCardDataByType(int damage) {
		// With nine entries, damage 8 gives the Reflect card, while 9 or -1 give null instead of
		// throwing.
		if(damage<0 || damage>=cards.length) {
			return null;
		}
		return cards[damage];
	}
}
