/*
 * Implements a wooden-logic power pipe that owns a PowerProvider and, on each updateEntity, pushes
 * energy to every connected neighbouring pipe. For each of the six orientations it checks the
 * connection, reads energyStored and picks an amount to draw. It then calls useEnergy and feeds
 * the amount used into the neighbour's receiveEnergy from the facing side, while adding the same
 * amount to its own displayPower. Calls that differ between BC2 and BC3 go through reflection
 * chosen by TransformersCore.BuildCraftVersion, with exceptions passed to handleException.
 */
package Transformers;

import buildcraft.api.IPowerReceptor;
import buildcraft.api.Orientations;
import buildcraft.api.Position;
import buildcraft.api.PowerFramework;
import buildcraft.api.PowerProvider;
import buildcraft.core.Utils;
import buildcraft.transport.Pipe;
import buildcraft.transport.PipeLogicWood;
import buildcraft.transport.PipeTransportPower;
import buildcraft.transport.TileGenericPipe;

import unnamed.qj;
import unnamed.zy;

public class PipePowerWoodHV extends Pipe implements IPowerReceptor {
	
    private PowerProvider powerProvider;

    /**
     * 7 * 16 + 6 = 118 and 1 * 16 + 15 = 31.
     */
    private int baseTexture = 7 * 16 + 6;
    private int plainTexture = 1 * 16 + 15;


    private int nextTexture = baseTexture;

    public PipePowerWoodHV(int itemID) {
        super(new PipeTransportPower(), new PipeLogicWood(), itemID);
        powerProvider = PowerFramework.currentFramework.createPowerProvider();
        // The limits follow the adjustable engine's top output: with MAX_OUTPUT 1000 the third and
        // fifth arguments are 3000 and 39840.
        powerProvider.configure(50, 1, ElectricEngineEV.MAX_OUTPUT * 3, 1, 40 * (ElectricEngineEV.MAX_OUTPUT - 4));
        powerProvider.configurePowerPerdition(1, 100);
    }

    @Override
    public int getBlockTexture() {
        return nextTexture;

    }

    @Override
    public int getMainBlockTexture() {
        return nextTexture;
    }

    @Override
	public void updateEntity() 
	{	
		super.updateEntity();
		
		// Only the first six Orientations constants are visited, indices 0 to 5.
		for (int i = 0; i < 6; ++i) 
		{
			if (isPipeConnected(Orientations.values()[i])) 
			{
				// only pipes receive energy
				qj tile = getConnectedTile(Orientations.values()[i]);				
			
				if (tile instanceof TileGenericPipe) {
				
				// The cast assumes any TileGenericPipe neighbour carries power transport.
				PipeTransportPower pow = (PipeTransportPower) ((TileGenericPipe) tile).pipe.transport;				
				
				float energyToRemove = 0;		
				float energyStored = 0;
				// energyStored is a float under BC3 and an int under BC2, so it is read
				// reflectively and unboxed with the matching cast; if neither version matches or
				// the read fails, it stays 0.
				if ( TransformersCore.BuildCraftVersion == TransformersCore.BC3_VERSION) 
					{
					try{
						energyStored = (Float) powerProvider.getClass().getField("energyStored").get(powerProvider);					
						}catch(Exception e){ TransformersCore.handleException(e);}
					}					
				else if ( TransformersCore.BuildCraftVersion == TransformersCore.BC2_VERSION) 
					{
					try{
						energyStored = (Integer) powerProvider.getClass().getField("energyStored").get(powerProvider);					
						}catch(Exception e){ TransformersCore.handleException(e);}
					}
				
				// The draw grows with the stock: 400 stored gives 400 / 40 + 4 = 14, 20 stored
				// gives 2, and 10 or less asks for 1; the 1000 cap applies from 39840 stored.
				if ( energyStored > 40 )
					energyToRemove = Math.min (1000, energyStored/40 + 4);
				else if ( energyStored > 10 )
					energyToRemove = Math.min (1000, energyStored/10);
				else
					energyToRemove = 1;
				
				float energyUsed = 0;
				if ( TransformersCore.BuildCraftVersion == TransformersCore.BC3_VERSION) 
					{
					try{
						// BC3 takes floats and BC2 ints, so energyToRemove is truncated under BC2;
						// energyUsed stays 0 when the call fails.
						energyUsed = (Float) powerProvider.getClass().getMethod("useEnergy", float.class, float.class, boolean.class).invoke(powerProvider, 1F, energyToRemove, true);					
						}catch(Exception e){ TransformersCore.handleException(e);}
					}					
				else if ( TransformersCore.BuildCraftVersion == TransformersCore.BC2_VERSION) 
					{
					try{
						energyUsed = (Integer) powerProvider.getClass().getMethod("useEnergy", int.class, int.class, boolean.class).invoke(powerProvider, 1, (int) energyToRemove, true);
						}catch(Exception e){ TransformersCore.handleException(e);}
					}

				Position p = new Position(xCoord, yCoord, zCoord, Orientations.values()[i]);
				p.moveForwards(1.0);
				
				// Energy enters the neighbour from the reverse of orientation i, the neighbour's
				// side that faces this pipe.
				pow.receiveEnergy(p.orientation.reverse(), energyUsed);
				
				PipeTransportPower pipeTransportPower = (PipeTransportPower) transport;
				// displayPower[i] adds up what was sent on side i, even when energyUsed is 0.
				pipeTransportPower.displayPower[i] += energyUsed;

			}
		}
		}	
	}

	@SuppressWarnings("deprecation")
	private qj getConnectedTile(Orientations o)
	{
		if ( TransformersCore.BuildCraftVersion == TransformersCore.BC3_VERSION) 
			{
			try
				{
					// BC3 asks the container for the neighbour through getTile; BC2 steps one
					// block along o and passes the truncated coordinates to worldObj.b; any other
					// version yields null.
					return (qj) container.getClass().getMethod("getTile", Orientations.class).invoke(container, o);
				}catch(Exception e){ TransformersCore.handleException(e); return null;}
			}					
		else if ( TransformersCore.BuildCraftVersion == TransformersCore.BC2_VERSION) 
			{
				Position p = new Position (xCoord, yCoord, zCoord, o);
				p.moveForwards(1.0);
				return worldObj.b((int) p.x, (int) p.y, (int) p.z);
			}
		else
			return null;
	}
	@SuppressWarnings("deprecation")
	private boolean isPipeConnected (Orientations o)
	{
		if ( TransformersCore.BuildCraftVersion == TransformersCore.BC3_VERSION) 
			{
			try{
				qj connectedTile = (qj) container.getClass().getMethod("getTile", Orientations.class).invoke(container, o);
				// Both versions delegate to Utils.checkPipesConnections, each with its own
				// signature; any reflection failure counts as not connected.
				return	(Boolean) Utils.class.getMethod("checkPipesConnections", qj.class, qj.class).invoke(null, container, connectedTile);
				}catch(Exception e){ TransformersCore.handleException(e);  return false;}
			}
		else if ( TransformersCore.BuildCraftVersion == TransformersCore.BC2_VERSION) 
			{
			Position p = new Position (xCoord, yCoord, zCoord, o);
			p.moveForwards(1.0);
			
			try{
				return	(Boolean) Utils.class.getMethod("checkPipesConnections", zy.class, int.class, int.class, int.class, int.class, int.class, int.class).invoke(null, worldObj, xCoord, yCoord, zCoord, (int) p.x, (int) p.y, (int) p.z);
				}catch(Exception e){ TransformersCore.handleException(e);  return false;}
			
			}
		else
		return false;
		
	}

    public void setPowerProvider(PowerProvider provider) {
        this.powerProvider = provider;
    }

    public PowerProvider getPowerProvider() {
        return powerProvider;
    }
    
    @Override
	public void doWork() {}	

    @Override
    public void prepareTextureFor(Orientations connection) {
        // Unknown picks the base texture; otherwise the plain texture is used only for the
        // connection whose ordinal equals the value worldObj.c returns for this block.
        if (connection == Orientations.Unknown) {
            nextTexture = baseTexture;
        } else {
        	int metadata = worldObj.c(xCoord, yCoord, zCoord);
            if (metadata == connection.ordinal()) {
                nextTexture = plainTexture;
            } else {
                nextTexture = baseTexture;
            }

        }
    }

	@Override
	public int powerRequest() {
		// Reads through getPowerProvider, so a provider replaced with setPowerProvider is the one
		// reported.
		return getPowerProvider().maxEnergyReceived;
	}
}
