/*
 * Generator tier whose maximum output per emission is 512.
 */
package Transformers;

public class TileBCGeneratorHV extends TileBCGenerator
{
	@Override
	public int getMaxEnergyOutput()
	{
		return 512;
	}
}
