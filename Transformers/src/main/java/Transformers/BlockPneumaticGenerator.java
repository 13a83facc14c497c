/*
 * Provides the pneumatic generator block. Metadata 0 to 3 picks an LV, MV, HV or EV generator tile
 * in getBlockEntity. Texture indices come from /Transformers/sprites/blocks.png: index 0 for sides
 * 0 and 1, and a per-tier index on every other side.
 */
package Transformers;

import forge.ITextureProvider;

import java.util.ArrayList;

import unnamed.kp;
import unnamed.na;
import unnamed.qj;
import unnamed.sz;

public class BlockPneumaticGenerator extends sz implements ITextureProvider
{

	public BlockPneumaticGenerator(int i) 
	{
		super(i, na.f);
		c(2.0F);
	}

	public qj getBlockEntity(int metadata)
	{
		// Metadata outside 0 to 3 falls through to a_(), which returns null, so no tile is made
		// for such values.
		if ( metadata == 0 )
			return new TileBCGeneratorLV();
		if ( metadata == 1 )
			return new TileBCGeneratorMV();
		if ( metadata == 2 )
			return new TileBCGeneratorHV();
		if ( metadata == 3 )
			return new TileBCGeneratorEV();
		else
			return a_();
	}
	
	/**
	 * i is the side and j the metadata; for example side 3 with metadata 2 gives 20, while
	 * metadata 4 gives 255 on every side.
	 */
	public int a(int i, int j) // texture
	{
		
		switch (j)
		{
		case 0 : // LV
		        switch (i) 
				{
					case 0: // Bottom
					case 1: // top
						return 0;
					default :
						return 8;
				}				
		case 1 : // MV		
		        switch (i) 
				{
					case 0: // Bottom
					case 1: // top
						return 0;
					default :
						return 14;
				}
		case 2 : // HV		
		        switch (i) 
				{
					case 0: // Bottom
					case 1: // top
						return 0;
					default :
						return 20;
				}
		case 3 : // EV		
			switch (i) 
			{
				case 0: // Bottom
				case 1: // top
					return 0;
				default :
					return 30;
			}
		default:
			return 255;
		}

	}

	@Override
	public String getTextureFile() 
	{
		return "/Transformers/sprites/blocks.png";
	}

	@Override
	public qj a_() 
	{
		return null;
	}

	@Override
	public int c(int i)
	{
        return i;
	}
	
	@Override
	public void addCreativeItems(ArrayList itemList) 
	{
		itemList.add(new kp(this, 1, 0));
		itemList.add(new kp(this, 1, 1));
		itemList.add(new kp(this, 1, 2));
		itemList.add(new kp(this, 1, 3));
	}	  
}
