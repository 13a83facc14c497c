/*
 * Reports world and position values instead of values read from a target. getReading maps each
 * method index from 0 to 11 to a direct world query and returns the label and result(s). The
 * target methods are overridden so that no target is listed, set or returned.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.SensorTarget;

import unnamed.br;
import unnamed.ej;
import unnamed.ge;
import unnamed.ih;
import unnamed.ij;

public class WorldSensor extends BaseSensor implements ISensorCardModule
{

    public WorldSensor()
    {
        // Indices 0 to 10 have names here; method 11 is answered by getReading but has no entry,
        // so getName(11) gives "11 Undefined".
        names =new String[] {"Sea Level","Light Level","Rain Strength","Raining?","Day/Night","isThunderStorm","SensorHeight","AnimalCount","MobCount","PlayersCount","Biome" };        
        this.name = "World SensorModule";
        this.shortName = "World";
    }
    
    @Override
    public Object[] getReading(ge world,int pX,int pY,int pZ,int method,Object[] args){
        
        switch(method) {
            // Reports 0.0 when world.s().p() is ej.c, and 63.0 otherwise.
            case 0: return new Object[]{"SeaLevel",world.s().p() == ej.c ? 0.0D : 63.0D};
            case 1: return new Object[]{"LightLevel",world.n(pX, pY, pZ)};
            case 2: return new Object[]{"RainStrength",world.d(1.0F)};
            case 3: return new Object[]{"isRaining",world.x()};
            case 4: return new Object[]{"isDaytime",world.e()};
            case 5: return new Object[]{"isThunderStorm",world.w()};
            case 6: return new Object[]{"SensorHeight",world.e(pX, pZ)};
            case 7: return new Object[]{"AnimalCount",world.a(br.class)};
            case 8: return new Object[]{"MobCount",world.a(ij.class)};
            case 9: return new Object[]{"PlayerCount",world.a(ih.class)};
            case 10: return new Object[]{"Biome",world.a(pX, pZ).y};
            // Returns four label/value pairs in one array, calling world.a(pX, pZ) once for each
            // pair.
            case 11: return new Object[]{"BiomeName",world.a(pX, pZ).y, "BiomeTemperature",world.a(pX, pZ).F,"BiomeRainfall",world.a(pX, pZ).G,"hasSnow",world.a(pX, pZ).c()};
        }
        // Any index outside 0 to 11 returns null instead of a message.
        return null;
    }
    
    @Override
    public String getName(int i)
    {
        // Any index from 0 up to names.length - 1 returns its name; for example, getName(12) gives
        // "12 Undefined".
        if (names != null && names.length > i){
            return names[i];
        }
        return i + " Undefined";
    }
    
    @Override
    public String[] getNames()
    {
        return names;
    }
    
    @Override
    public SensorTarget[] getAvailableTargets(ge worldObj, int worldX, int worldY, int worldZ, int range, int reading) {
        return null;
    }
    
    
    @Override
    public boolean setTarget(SensorTarget target){
       // Refuses every target and stores nothing, so getTarget below can always return null.
       return false;
    }
 
    @Override
    public SensorTarget getTarget(){
        return null;
    }
    
}
