/*
 * Drives a guinea pig toward another guinea pig that is in love, and breeds the pair. a() succeeds
 * only when animalMom is in love and findParrent finds another in-love EntityGuineaPig nearby,
 * which it stores in animalDad. b() and e() both dereference animalDad, so they rely on a() having
 * succeeded first. Each e() call steers toward the partner and advances cooldown, and at 60
 * createBaby spawns the offspring. d() clears the partner and the counter for the next pairing.
 */
package infestation.creature.gp.ai;

import infestation.CoreProxy;
import infestation.creature.EntityGuineaPig;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import unnamed.br;
import unnamed.ge;
import unnamed.zc;

public class GuineaPigAIMate
    extends zc
{


    public GuineaPigAIMate(br animal, float speed)
    {
		animalMom = animal;
        world = animal.bi;
        this.speed = speed;
        a(3);
    }

    private br animalMom;
    ge world;
    private br animalDad;
	/**
	 * Counts e() calls for the current pairing; b() turns false once it reaches 60.
	 */
	int cooldown = 0;
    float speed;

    public boolean a()
    {
        if(!CoreProxy.isEntityAnimalInLove(animalMom))
        {
            return false;
        }

        // A null result from findParrent makes a() fail, so b() and e() never see a null partner
        // through this path.
        animalDad = findParrent();
		
        return animalDad != null;
    }

    public boolean b()
    {
        // After the 60th e() call cooldown is 60, so 60 < 60 fails and the pairing ends right
        // after breeding.
        return animalDad.aE() && CoreProxy.isEntityAnimalInLove(animalDad) && cooldown < 60;
    }

    public void d()
    {
        animalDad = null;
        cooldown = 0;
    }

    public void e()
    {
        animalMom.ai().a(animalDad, 10F, animalMom.D());
		CoreProxy.isValidPathAvailable(animalMom.al(), animalDad, speed);
        cooldown++;

        // Testing equality rather than >= means createBaby runs once per pairing, since b() stops
        // the pairing at 60.
        if (cooldown == 60)
        {
            createBaby();
        }
    }

    private boolean isSuitable(br ani1, br ani2)
    {

        // Not the same exact animal
        if(ani1 == ani2)
		{
			return false;
		}
		
		// Any other EntityGuineaPig in love qualifies, whatever its breed.
		if(ani2 instanceof EntityGuineaPig && CoreProxy.isEntityAnimalInLove(ani2))
		{
			return true;
		}		
		
        return false;
    }

    /**
     * Searches a box widened by 8 on each axis around the mother and returns the first suitable
     * match in list order, not the nearest one; returns null when none qualify.
     */
    private br findParrent()
    {
        float range = 8F;
        List entities = world.a(EntityGuineaPig.class, animalMom.bw.b(range, range, range));

        for (Iterator iterator = entities.iterator(); iterator.hasNext();)
        {
            br suitable = (br)iterator.next();
            if(isSuitable(animalMom, suitable))
			{
				return suitable;
			}
        }

        return null;
    }
    private void createBaby()		
    {						
        br baby = animalMom.a(animalDad);
        
		// A null baby leaves both parents unchanged, including their love state.
		if (baby != null)
		{
            animalMom.c(6000);
            animalDad.c(6000);
            CoreProxy.resetEntityAnimalLove(animalMom);
            CoreProxy.resetEntityAnimalLove(animalDad);
            baby
				.c(-24000);
            baby
				.c(animalMom.bm, animalMom.bn, animalMom.bo, 0.0F, 0.0F);
            world.b(baby);
            // Seven hearts are placed with x and z offsets in [-bG, bG) around the mother, and
            // with a height from bn + 0.5 up to bn + 0.5 + bH.
            Random rand = animalMom.an();

			// heart particles around the parent
			for (int i = 0; i < 7; i++) 
			{
                double motionX = rand.nextGaussian() * 0.02D;
                double motionY = rand.nextGaussian() * 0.02D;
                double motionZ = rand.nextGaussian() * 0.02D;
                world.a("heart", 
									animalMom.bm + (rand.nextFloat() * animalMom.bG * 2.0F) - animalMom.bG, 
									animalMom.bn + 0.5D + rand.nextFloat() * animalMom.bH,
									animalMom.bo + (rand.nextFloat() * animalMom.bG * 2.0F) - animalMom.bG, 
									motionX, 
									motionY, 
									motionZ
								);
            }
        }
    }

}
