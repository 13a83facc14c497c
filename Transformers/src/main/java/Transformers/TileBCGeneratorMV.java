/*
 * Generator tier whose maximum output per emission is 128.
 */
package Transformers;

public class TileBCGeneratorMV extends TileBCGenerator
{
	@Override
	public int getMaxEnergyOutput()
	{
		return 128;
	}
}
