/*
 * Generator tier whose maximum output per emission is 32.
 */
package Transformers;

public class TileBCGeneratorLV extends TileBCGenerator
{
	@Override
	public int getMaxEnergyOutput()
	{
		return 32;
	}
}
