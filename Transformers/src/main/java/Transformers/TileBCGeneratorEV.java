/*
 * Generator tier whose maximum output per emission is 2048.
 */
package Transformers;

public class TileBCGeneratorEV extends TileBCGenerator
{
	@Override
	public int getMaxEnergyOutput()
	{
		return 2048;
	}
}
