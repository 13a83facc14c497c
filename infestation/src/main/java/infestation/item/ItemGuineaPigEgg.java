/*
 * On use, consumes one item, plays the random.bow sound and spawns one guinea pig of a randomly
 * chosen breed at the player's bm, bn and bo. The breed comes from random, a field of this item,
 * while the sound's pitch uses c. Spawning happens only when world.F is false, but the stack
 * shrinks and the sound plays in either case. Each of the fourteen cases builds its breed with the
 * world, positions it and hands it to world.b.
 */
package infestation.item;

import forge.ITextureProvider;

import infestation.creature.EntityGuineaPig;
import infestation.creature.gp.Abyssinian;
import infestation.creature.gp.AbyssinianSatin;
import infestation.creature.gp.American;
import infestation.creature.gp.AmericanSatin;
import infestation.creature.gp.Coronet;
import infestation.creature.gp.Cuy;
import infestation.creature.gp.Peruvian;
import infestation.creature.gp.PeruvianSatin;
import infestation.creature.gp.Silkie;
import infestation.creature.gp.SilkieSatin;
import infestation.creature.gp.Teddy;
import infestation.creature.gp.TeddySatin;
import infestation.creature.gp.Texel;
import infestation.creature.gp.WhiteCrested;

import java.util.Properties;
import java.util.Random;

import unnamed.ge;
import unnamed.id;
import unnamed.ih;
import unnamed.kp;

public class ItemGuineaPigEgg extends id implements ITextureProvider
{
	public static int id = 2441;
	public static void loadID(Properties props)
	{
		// Falls back to the current id when itemIDGuineaPigEgg is absent; a non-numeric value
		// makes parseInt throw NumberFormatException.
		id = Integer.parseInt(props.getProperty("itemIDGuineaPigEgg", id+""));
	}
	public static void saveID(Properties props)
	{
		props.setProperty("itemIDGuineaPigEgg", id + "");
	}
	
    public String texturePath = "";

	@Override
    public String getTextureFile()
    {
    	return texturePath;
    }


	public ItemGuineaPigEgg(int i, String texturePath) 
	{
		super(i);	
        this.texturePath = texturePath;
		this.d(11);
		this.bQ = 64;
	}

	/**
	 * Shared by every use of this item instance; it decides only the breed, not the sound.
	 */
	public Random random = new Random();
	
	
	// Have to instance an object of this class to access this method
	@Override
	public kp a(kp itemstack, ge world, ih entityplayer)
    {

        // The count drops before the world.F check, so each use spends an item whether or not this
        // side spawns anything.
        itemstack.a--;
        // c.nextFloat() is in [0, 1), so the divisor is in [0.8, 1.2), and the pitch argument
        // falls above 0.4 / 1.2 ≈ 0.33 and at most 0.4 / 0.8 = 0.5.
        world.a(entityplayer, "random.bow", 0.5F, 0.4F / (c.nextFloat() * 0.4F + 0.8F));

        if (!world.F)
        {
       		
			// nextInt(14) yields 0 to 13, giving each of the fourteen breeds a 1 in 14 chance. The
			// default case runs only if this bound grows past the listed cases, and then it spawns
			// a plain EntityGuineaPig.
			int choice = random.nextInt(14);
			
			switch(choice)
			{
			case 0:
				Abyssinian eggAbyssinian = new Abyssinian(world);
				// Every case sets the new entity to the player's bm, bn and bo with both trailing
				// floats 0 before world.b adds it.
				eggAbyssinian.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggAbyssinian);
				break;
			case 1:
				AbyssinianSatin eggAbyssinianSatin = new AbyssinianSatin(world);
				eggAbyssinianSatin.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggAbyssinianSatin);
				break;
			case 2:
				American eggAmerican = new American(world);
				eggAmerican.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggAmerican);
				break;
			case 3:
				AmericanSatin eggAmericanSatin = new AmericanSatin(world);
				eggAmericanSatin.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggAmericanSatin);
				break;
			case 4:
				Coronet eggCoronet = new Coronet(world);
				eggCoronet.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggCoronet);
				break;
			case 5:
				Cuy eggCuy = new Cuy(world);
				eggCuy.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggCuy);
				break;
			case 6:
				Peruvian eggPeruvian = new Peruvian(world);
				eggPeruvian.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggPeruvian);
				break;				
			case 7:
				PeruvianSatin eggPeruvianSatin = new PeruvianSatin(world);
				eggPeruvianSatin.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggPeruvianSatin);
				break;
			case 8:
				Silkie eggSilkie = new Silkie(world);
				eggSilkie.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggSilkie);
				break;
			case 9:
				SilkieSatin eggSilkieSatin = new SilkieSatin(world);
				eggSilkieSatin.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggSilkieSatin);
				break;
			case 10:
				Teddy eggTeddy = new Teddy(world);
				eggTeddy.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggTeddy);
				break;
			case 11:
				TeddySatin eggTeddySatin = new TeddySatin(world);
				eggTeddySatin.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggTeddySatin);
				break;
			case 12:
				Texel eggTexel = new Texel(world);
				eggTexel.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggTexel);
				break;
			case 13:
				WhiteCrested eggWhiteCrested = new WhiteCrested(world);
				eggWhiteCrested.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggWhiteCrested);
				break;				
			default:
				EntityGuineaPig eggGuineaPig = new EntityGuineaPig(world);
				eggGuineaPig.c(entityplayer.bm, entityplayer.bn, entityplayer.bo, 0.0F, 0.0F);
				world.b(eggGuineaPig);
				break;
			}
		
        }

        // The same stack object is returned, already reduced by one.
        return itemstack;
    }

	
}
