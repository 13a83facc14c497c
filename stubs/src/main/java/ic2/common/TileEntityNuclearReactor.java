package ic2.common;

import unnamed.ge;
import unnamed.kp;
import unnamed.qj;

/**
 * Stand-in for IndustrialCraft 2 v1.97's nuclear reactor tile: heat, output, whether it joined the
 * energy net, and its grid of components (getMatrixCoord: 3 columns plus one per reactor chamber,
 * by 6 rows). Each tick its maximum heat is 10000 plus 1000 per chamber beside it.
 */
public class TileEntityNuclearReactor extends qj
{
	public int heat;
	public int maxheat = 10000;
	public int output;
	public int lastOutput;
	public boolean addedToEnergyNet;
	public final kp[][] matrix = new kp[9][6];

	public kp getMatrixCoord(int x, int y)
	{
		return x < 0 || x >= 9 || y < 0 || y >= 6 ? null : matrix[x][y];
	}

	public void q_()
	{
		int chambers = 0;
		for (int[] s : ge.SIDES)
			if (k.b(l + s[0], m + s[1], n + s[2]) instanceof TileEntityReactorChamber)
				chambers++;
		maxheat = 10000 + 1000 * chambers;
	}
}
