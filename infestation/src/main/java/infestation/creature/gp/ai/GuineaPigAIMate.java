package infestation.creature.gp.ai;

import infestation.CoreProxy;
import infestation.creature.EntityGuineaPig;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import unnamed.br;
import unnamed.ge;
import unnamed.tv;
import unnamed.zc;

/**
 * Breeding goal. While the partner stays valid and in love, it counts ticks and calls createBaby
 * once at tick 60.
 */
public class GuineaPigAIMate
    extends zc
{


    public GuineaPigAIMate(br par1EntityAnimal, float par2)
    {
		animalMom = par1EntityAnimal;
        field_48203_a = par1EntityAnimal.bi;
        field_48202_c = par2;
        a(3);
    }

    private br animalMom;
    ge field_48203_a;
    private br animalDad;
	int cooldown = 0;
    float field_48202_c;

    public boolean a()
    {
        if(!CoreProxy.isEntityAnimalInLove(animalMom))
        {
            return false;
        }

        animalDad = findParrent();
		
        return animalDad != null;
    }

    public boolean b()
    {
        // Stops when the partner fails aE(), is no longer in love, or the counter reaches 60, so
        // breeding ends the goal.
        return animalDad.aE() && CoreProxy.isEntityAnimalInLove(animalDad) && cooldown < 60;
    }

    public void d()
    {
        // Clearing the partner and counter makes the next start pick a new partner and wait the
        // full 60 ticks.
        animalDad = null;
        cooldown = 0;
    }

    public void e()
    {
        animalMom.ai().a(animalDad, 10F, animalMom.D());
		CoreProxy.isValidPathAvailable(animalMom.al(), animalDad, field_48202_c);
        cooldown++;

        // Uses exactly 60 rather than >= so createBaby fires once per pairing. b() then returns
        // false.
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

    private br findParrent()
    {
        float range = 8F;
        // Searches 8 blocks out in each direction and takes the first match in list order, not the
        // nearest.
        List entities = field_48203_a.a(EntityGuineaPig.class, animalMom.bw.b(range, range, range));

        for (Iterator iterator = entities.iterator(); iterator.hasNext();)
        {
            tv entity = (tv)iterator.next();
            br suitable = (br)entity;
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
        
		// If no baby is created, both parents keep their love state and the goal still ends.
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
            field_48203_a.b(baby);
            Random rand = animalMom.an();

			// heart particles around the parent
			for (int i = 0; i < 7; i++) 
			{
                double motionX = rand.nextGaussian() * 0.02D;
                double motionY = rand.nextGaussian() * 0.02D;
                double motionZ = rand.nextGaussian() * 0.02D;
                field_48203_a.a("heart", 
									(double)(animalMom.bm + (rand.nextFloat() * animalMom.bG * 2.0F) - animalMom.bG), 
									(double)(animalMom.bn + 0.5D + rand.nextFloat() * animalMom.bH),
									(double)(animalMom.bo + (rand.nextFloat() * animalMom.bG * 2.0F) - animalMom.bG), 
									motionX, 
									motionY, 
									motionZ
								);
            }
        }
    }

}
