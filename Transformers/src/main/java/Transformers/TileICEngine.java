/*
 * A BuildCraft engine tile that acts as an IC2 energy sink. Energy from injectEnergy and from an
 * electric item at index 0 goes through transduce, which scales it by numerator/denominator into
 * the ElectricEngine's IC store and returns what did not fit. The tier comes from k.c(l, m, n) or
 * from the saved "kind", an upgrade at index 1 raises the explosion threshold, and network events
 * adjust the EV output.
 */
package Transformers;

import buildcraft.api.APIProxy;
import buildcraft.api.Orientations;
import buildcraft.energy.TileEngine;

import ic2.api.Direction;
import ic2.api.ElectricItem;
import ic2.api.EnergyNet;
import ic2.api.IElectricItem;
import ic2.api.IEnergySink;
import ic2.api.INetworkClientTileEntityEventListener;
import ic2.api.INetworkDataProvider;
import ic2.api.INetworkUpdateListener;
import ic2.api.NetworkHelper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import unnamed.ih;
import unnamed.kp;
import unnamed.ph;
import unnamed.qj;

public class TileICEngine extends TileEngine implements IEnergySink, INetworkClientTileEntityEventListener, INetworkDataProvider, INetworkUpdateListener
{
	public boolean isAddedToICNet = false;
	/**
	 * Carry of (amount * numerator) % denominator from one transduce call to the next.
	 */
	public int remainingICEnergy = 0;
	
	/**
	 * Returns upgrade.a while an upgrade is held, else 0; injectEnergy uses it as the exponent of
	 * 4.
	 */
	public int transformerUpgrades()
	{
		if(upgrade != null)
			return upgrade.a;
		return 0;
	}

	/*	The explosion threshold is multiplied by 4 per upgrade:
	 *			1 -> 4
	 *			2 -> 16
	 *			3 -> 64
	 *			4 -> 256 
	 */
	
	public kp upgrade;
	
	/**
	 * Index 0 goes to the superclass, 1 replaces upgrade, other indices are ignored.
	 */
	@Override
	public void a(int i, kp itemstack)
	{
		if(i == 0)
			super.a(i, itemstack);
		else if(i == 1)
			upgrade = itemstack;
	}
	
	@Override
	public kp g_(int i)
	{
		if(i == 0)
		{
			return super.g_(i);
		}
		else if(i == 1)
		{	
			return upgrade;
		}
		else
		{
			throw new IllegalArgumentException("getStackInSlot: i = "+i);			
		}
	}
	
	public int c()
	{
		return 2;
	}
	
	/**
	 * Any index other than 0 takes from upgrade through upgrade.a(j), clearing the field once
	 * upgrade.a reaches 0.
	 */
	@Override
	public kp a(int i, int j)
	{
		if(i == 0)
			return super.a(i, j);
		kp removed = upgrade.a(j);
		if(upgrade.a == 0)
			upgrade = null;
		return removed;
	}
	
	/**
	 * Makes sure an ElectricEngine exists before requesting network data; errors go to
	 * handleException.
	 */
	@Override
	public void m()
	{
		super.m();
		
		createElectricEngine();
		
		try
		{
			NetworkHelper.requestInitialData(this);
		}
		catch (Exception ex)
		{
			TransformersCore.handleException(ex);
		}
	}
	
	@Override
	public void j()
	{
		if(isAddedToICNet)
		{
			try
			{
				EnergyNet.getForWorld(k).removeTileEntity(this);
			}
			catch (RuntimeException e)
			{
				TransformersCore.handleException(e);
			}
		}
		super.j();
	}
	
	@Override
	public void q_()
	{
		super.q_();
		
		if(!isAddedToICNet)
		{
			try
			{
				EnergyNet.getForWorld(k).addTileEntity(this);
			}
			catch (RuntimeException e)
			{
				TransformersCore.handleException(e);
			}
			// Set even when addTileEntity throws, so registration is attempted only once.
			isAddedToICNet = true;
		}
		
		if(g_(0) != null && g_(0).a() instanceof IElectricItem)
		{
			try
			{
				// Discharges up to getMaxInput from the item at tier 5, converts it with transduce
				// and charges the part transduce returns back into the same item.
				ElectricItem.charge(g_(0), transduce(ElectricItem.discharge(g_(0), getMaxInput(), 5/*Tier*/, true, false)), 5/*Tier*/, true, false);
			}
			catch (Exception ex)
			{
				TransformersCore.handleException(ex);
			}
		}
	}

	/**
	 * Networked field; onNetworkUpdate copies it into the EV engine's tickOutput.
	 */
	public int adjustableTickOutHolder = 0;
	
	public int transduce(int amount)
	{
			int num = TransformersCore.numerator;
			int denom = TransformersCore.denominator;
			
			int notstored = ((ElectricEngine)engine).getMaxICEnergy() - ((ElectricEngine)engine).icEnergy;
			
			// With numerator 2, denominator 5, amount 32 and no carry, 64 % 5 = 4 stays
			// unconverted and (64 - 4) / 5 = 12 units are produced.
			int untransduced = (((amount * num) + remainingICEnergy) % denom);
			
			int transduced = (amount * num) + remainingICEnergy - untransduced;
			transduced /= denom;
			
			int notstoredscaled = notstored;
			// Lowered by (notstored * denominator) % numerator; e.g.
			// room 7: 35 % 2 = 1, giving 6.
			notstoredscaled -= (notstored * denom) % num;
					
			// If all 12 units fit, they are stored and 0 is returned as unaccepted.
			if(notstoredscaled > transduced)
			{
				// Leaves remainingICEnergy equal to untransduced, carrying the remainder to the
				// next call.
				remainingICEnergy -= (remainingICEnergy - untransduced);
				((ElectricEngine)engine).icEnergy += transduced;
				return 0;
			} 
			else if(notstoredscaled > 0 && notstoredscaled <= transduced)
			{
				((ElectricEngine)engine).icEnergy += notstoredscaled;
				// Only the room fits: stored units are scaled back to input units and the rest is
				// returned. Room 6 stores 6, 6 * 5 / 2 = 15, so 32 - 15 = 17 comes back when the
				// carry is not above denominator.
				notstoredscaled = ((notstoredscaled * denom) / num);
				notstoredscaled += (remainingICEnergy > denom ? num : 0);
				if(remainingICEnergy > denom)
					remainingICEnergy -= denom;
				return amount - notstoredscaled;
			}
			
			// With no room, the whole amount is returned unaccepted.
			return amount;
	}
	
	public int getMaxInput()
	{
		return ((ElectricEngine)engine).getMaxInput();
	}
	
	public void initialize()
	{
		// Runs only when APIProxy.isClient(k) is false; configures the provider from the engine's
		// limits and, on BC3, invokes checkRedstonePower by reflection.
		if(!APIProxy.isClient(k))
		{
			createElectricEngine();
			engine.orientation = Orientations.values()[orientation];
			getPowerProvider().configure(0, 1, engine.maxEnergyReceived(), 1, engine.maxEnergy);
			
			if(TransformersCore.BuildCraftVersion == TransformersCore.BC3_VERSION)
			{
				try
				{
					Method method = this.getClass().getMethod("checkRedstonePower", (Class[])null);
					method.invoke(this, (Object[])null);
				}
				catch (Exception ex)
				{
					TransformersCore.handleException(ex);
				}
			}
		}
	}
	
	public void createElectricEngine()
	{
		//If the ElectricEngine wasn't created yet (engine is null) or the engine in use isn't an Electric Engine - create one.
		if(engine == null || !(engine instanceof ElectricEngine))
		{
			//If engine exists and isn't Electric, it has to be replaced.
			if(!(engine instanceof ElectricEngine)) System.out.println("Fixing wrong engine assignment.");
			
			//Figure out what kind of engine this should be and create it.
			switch(k.c(l, m, n))
			{
				case 0:
					engine = new ElectricEngineLV(this);
					break;
				case 1:
					engine = new ElectricEngineMV(this);
					break;
				case 2:
					engine = new ElectricEngineHV(this);
					break;
				case 3:
					engine = new ElectricEngineEV(this);
					break;
				// Leaves engine unchanged; the null check below then skips orientation if no
				// engine existed.
				default:
					System.out.println("Metadata has unknown value @ createElectricEngine");
			}
			
			//Orientate the new engine if it exists.
			if(engine != null)
			{
				engine.orientation = Orientations.values()[orientation];
			}
		}
	}
	
	
    @Override
    public void a(ph nbttagcompound) 
    {   	
    	//Set the minimum required class members that are absolutely crucial for this data to work.
    	this.l = nbttagcompound.f("x");
        this.m = nbttagcompound.f("y");
        this.n = nbttagcompound.f("z");
        
        //Create the engine
        switch(nbttagcompound.f("kind"))
        {
        	// kind holds the value b wrote from k.c(l, m, n), so this mapping matches
        	// createElectricEngine.
        	case 0:
        		engine = new ElectricEngineLV(this);
        		break;
        	case 1:
        		engine = new ElectricEngineMV(this);
        		break;
        	case 2:
        		engine = new ElectricEngineHV(this);
        		break;
        	case 3:
        		engine = new ElectricEngineEV(this);
        		break;
        	default:
        		System.out.println("Metadata has unknown value - @ readFromNBT");
        }
        
        //Set more crucial class members the engine might later need
        this.orientation = nbttagcompound.f("orientation");
        engine.progress = nbttagcompound.h("progress");
        engine.energy = nbttagcompound.f("energy");
        engine.orientation = Orientations.values()[orientation];
        
          if(nbttagcompound.c("itemInInventory"))
          {
              ph nbtitem = nbttagcompound.m("itemInInventory");
              a(0, kp.a(nbtitem));
          }

          this.engine.readFromNBT(nbttagcompound);
    }

    @Override
    public void b(ph nbttagcompound) 
    {    	
        nbttagcompound.a("id", TransformersCore.nameICEngine);
        nbttagcompound.a("x", this.l);
        nbttagcompound.a("y", this.m);
        nbttagcompound.a("z", this.n);
        nbttagcompound.a("kind", k.c(l, m, n));
        nbttagcompound.a("orientation", orientation);
        nbttagcompound.a("progress", engine.progress);
        nbttagcompound.a("energy", engine.energy);
      

    	// The item is written only when present, matching the presence check when reading.
    	if (g_(0) != null)
        {
            ph nbt = new ph();
            g_(0).b(nbt);
            nbttagcompound.a("itemInInventory", nbt);
        }

        this.engine.writeToNBT(nbttagcompound);
    }

	public boolean acceptsEnergyFrom(qj entity, Direction direction)
	{
		return true;
	}
	public boolean isAddedToEnergyNet()
	{
		return isAddedToICNet;
	}
	public boolean demandsEnergy()
	{
		// True while one full getMaxInput still fits; with a maximum of 1000 and input 32 it
		// demands below 968.
		return ((ElectricEngine)engine).icEnergy < (((ElectricEngine)engine).getMaxICEnergy() - ((ElectricEngine)engine).getMaxInput());
	}
	public int injectEnergy(Direction directionFrom, int amount)
	{
		// The threshold is getExplosionInput times 4 to the upgrade count, e.g. 128 with two
		// upgrades gives 2048; k.a is called and the energy is still processed.
		if(amount > (((ElectricEngine)engine).getExplosionInput() * Math.pow(4, transformerUpgrades())))
		{
			k.a(null, this.l, this.m, this.n, this.engine.explosionRange());
		}
		// Energy from the side whose value equals the engine orientation's ordinal is rejected
		// whole.
		if(directionFrom.toSideValue() == engine.orientation.ordinal()) 
			return amount;
		// Returns the part transduce could not store.
		return transduce(amount);
	}
	
	public void onNetworkEvent(ih player, int event)
	{
		// Events 1 to 6 change output by +1, -1, +10, -10, +100 and -100; other events are
		// ignored.
		if(engine instanceof ElectricEngineEV)	//Only the EV engine has an adjustable output.
		{
			switch(event) 
			{
				 case 1:
			         ((ElectricEngineEV)engine).increaseOutput(1);
			         break;
				 case 2:
			         ((ElectricEngineEV)engine).increaseOutput(-1);
			         break;
				 case 3:
			         ((ElectricEngineEV)engine).increaseOutput(10);
			         break;
				 case 4:
			         ((ElectricEngineEV)engine).increaseOutput(-10);
			         break;
				 case 5:
			         ((ElectricEngineEV)engine).increaseOutput(100);
			         break;
				 case 6:
			         ((ElectricEngineEV)engine).increaseOutput(-100);
			         break;
			}
		}
	}
	
	public void onNetworkUpdate(String field)
	{
		if("adjustableTickOutHolder".equals(field) && engine instanceof ElectricEngineEV)
		{
			((ElectricEngineEV)engine).tickOutput = adjustableTickOutHolder;
			((ElectricEngineEV)engine).updatePistonSpeed();
		}
	}
	
	public List getNetworkedFields()
	{
		return Arrays.asList(new String[] {"adjustableTickOutHolder"});
	}
}
