/*
 * Holds one sensor card kind: a numeric type, a display name, a translation key, a disabled flag
 * and the ISensorCardModule that supplies its readings. When a module is set, the reading names
 * and the type name come from it. Otherwise the stored fields or the fallback values are returned.
 * Each setter returns the object, so calls can be chained.
 */
package norreRix.api;

public class sensorCardData {
		public int sensorCardType=0;
		public String sensorCardTypeName="Blank Sensor Card";
		public String name="sensorcard.blank";
		protected ISensorCardModule cardModule;
		public boolean isDisabled=false;
		
		/**
		 * cardModule must not be null, because its class name is read here.
		 */
		public sensorCardData(String sensorCardTypeName,ISensorCardModule cardModule){
			this.sensorCardTypeName=sensorCardTypeName;
			this.cardModule=cardModule;
			// The key is built from the module's class, so a module class Foo_Bar gives
			// "card.Foo_Bar", which becomes "card.Foo.Bar" below. Because of the "card." prefix,
			// any underscore sits at index 5 or later, so the test passes whenever the name has an
			// underscore.
			this.name="card." + cardModule.getClass().getSimpleName();
			if(this.name.indexOf("_")>0) {
				this.name=this.name.replaceAll("_",".");
			}
		}
		public sensorCardData() {
		}
		public sensorCardData(int sensorCardType) {
			this.sensorCardType=sensorCardType;
		}
	
		public int getTotalSensors() {
			// A result of -1 means no module is set, which is different from a module that has
			// zero readings.
			return cardModule!=null ? cardModule.getNames().length : -1;
		}
		public String getSensorCardTypeName() {
			// The module's own name takes priority, so a value stored through
			// setSensorCardTypeName is shown only when no module is set.
			if(cardModule!=null) 
				return cardModule.getModuleName();
				else 
			return this.sensorCardTypeName;
		}
		public sensorCardData setSensorCardTypeName(String sensorCardTypeName) {
			this.sensorCardTypeName=sensorCardTypeName;
			return this;
		}
		public String getName() {
			return this.name;
		}
		public sensorCardData setName(String name) {
			this.name=name;
			return this;
		}
		public String[] getSensors() {
			return cardModule.getNames();
		}
		public String getSensorName(int i) {
			// Returns "undefined" when no module is set or i is past its readings.
			return (cardModule!=null && cardModule.getNames().length>i) ? cardModule.getName(i) : "undefined";
		}
		public ISensorCardModule getCardModule() {
			return cardModule;
		}
		public sensorCardData setCardModule(ISensorCardModule cardModule) {
			this.cardModule=cardModule;
			return this;
		}
		public int getSensorCardType() {
			return sensorCardType;
		}
		public sensorCardData setSensorCardType(int sensorCardType) {
			this.sensorCardType=sensorCardType;
			return this;
		}
		public boolean isDisabled() {
			return this.isDisabled;
		}
		public sensorCardData setDisabled() {
			this.isDisabled=true;
			return this;
		}
		public sensorCardData setEnabled() {
			this.isDisabled=false;
			return this;
		}
}
