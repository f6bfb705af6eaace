/*
 * Fills the four static lists al1 to al4 on GameScreen with the ordered cell codes of each pawn
 * route, so that a pawn's step count can be used as an index into its list. Each route has 58
 * entries. The first 52 are the shared outer loop, with each list entering it at a different cell.
 * Next come five cells of the route's own lane, and then one final cell. The loop cells use the
 * same codes in the same cyclic order in every list, only rotated, so one board cell has one code
 * whichever route reaches it.
 */
package com.pelvetro.ludo.game.ludostar;

import com.pelvetro.ludo.game.ludostar.screen.GameScreen;

/**
 * Holds no state of its own; its one method writes into GameScreen's static lists.
 */
public class MatrixPath {

	// Board cells are encoded as row and column digits written one after the other
	public static void getPosition(){
		
		// Route al1 starts at 6 (row 0, column 6) and runs the loop to index 51 at cell 7. It then
		// takes its lane 17 to 57 and ends on 67 at index 57. Each add appends, so these counts
		// and indices hold only if al1 was empty before the call.
		GameScreen.al1.add(6);GameScreen.al1.add(16);GameScreen.al1.add(26);GameScreen.al1.add(36);GameScreen.al1.add(46);GameScreen.al1.add(56);GameScreen.al1.add(65);GameScreen.al1.add(64);
		GameScreen.al1.add(63);GameScreen.al1.add(62);GameScreen.al1.add(61);GameScreen.al1.add(60);GameScreen.al1.add(70);GameScreen.al1.add(80);GameScreen.al1.add(81);GameScreen.al1.add(82);
		GameScreen.al1.add(83);GameScreen.al1.add(84);GameScreen.al1.add(85);GameScreen.al1.add(96);GameScreen.al1.add(106);GameScreen.al1.add(116);GameScreen.al1.add(126);GameScreen.al1.add(136);
		GameScreen.al1.add(146);GameScreen.al1.add(147);GameScreen.al1.add(148);GameScreen.al1.add(138);GameScreen.al1.add(128);GameScreen.al1.add(118);GameScreen.al1.add(108);GameScreen.al1.add(98);
		GameScreen.al1.add(89);GameScreen.al1.add(810);GameScreen.al1.add(811);GameScreen.al1.add(812);GameScreen.al1.add(813);GameScreen.al1.add(814);GameScreen.al1.add(714);GameScreen.al1.add(614);
		GameScreen.al1.add(613);GameScreen.al1.add(612);GameScreen.al1.add(611);GameScreen.al1.add(610);GameScreen.al1.add(69);GameScreen.al1.add(58);GameScreen.al1.add(48);GameScreen.al1.add(38);
		GameScreen.al1.add(28);GameScreen.al1.add(18);GameScreen.al1.add(8);GameScreen.al1.add(7);GameScreen.al1.add(17);GameScreen.al1.add(27);GameScreen.al1.add(37);GameScreen.al1.add(47);
		GameScreen.al1.add(57);GameScreen.al1.add(67);
		
		
		
		// Route al2 starts at 80, which is index 13 in al1. Its loop ends at 70 at index 51, and
		// from there it enters lane 71 to 75 and ends on 76. In al1 the cell 70 is passed straight
		// through on the way to 80, but here it is the turning cell.
		GameScreen.al2.add(80);GameScreen.al2.add(81);GameScreen.al2.add(82);GameScreen.al2.add(83);GameScreen.al2.add(84);GameScreen.al2.add(85);GameScreen.al2.add(96);
		GameScreen.al2.add(106);GameScreen.al2.add(116);GameScreen.al2.add(126);GameScreen.al2.add(136);GameScreen.al2.add(146);GameScreen.al2.add(147);GameScreen.al2.add(148);
		GameScreen.al2.add(138);GameScreen.al2.add(128);GameScreen.al2.add(118);GameScreen.al2.add(108);GameScreen.al2.add(98);GameScreen.al2.add(89);GameScreen.al2.add(810);GameScreen.al2.add(811);GameScreen.al2.add(812); 
		GameScreen.al2.add(813);GameScreen.al2.add(814);GameScreen.al2.add(714);GameScreen.al2.add(614);GameScreen.al2.add(613);GameScreen.al2.add(612);GameScreen.al2.add(611);GameScreen.al2.add(610); 
		GameScreen.al2.add(69);GameScreen.al2.add(58);GameScreen.al2.add(48);GameScreen.al2.add(38);GameScreen.al2.add(28);GameScreen.al2.add(18);GameScreen.al2.add(8);GameScreen.al2.add(7);GameScreen.al2.add(6);
		GameScreen.al2.add(16);GameScreen.al2.add(26);GameScreen.al2.add(36);GameScreen.al2.add(46);GameScreen.al2.add(56);GameScreen.al2.add(65);GameScreen.al2.add(64);GameScreen.al2.add(63);  
		GameScreen.al2.add(62);GameScreen.al2.add(61);GameScreen.al2.add(60);GameScreen.al2.add(70);GameScreen.al2.add(71);GameScreen.al2.add(72);GameScreen.al2.add(73);GameScreen.al2.add(74);GameScreen.al2.add(75); 
		GameScreen.al2.add(76);
		
		

		// Route al3 starts at 148 (row 14, column 8) and ends its loop at 147, the cell just
		// before its start. It then takes lane 137 to 97 and ends on 87. Codes such as 810 read as
		// row 8, column 10, so the number of digits alone does not show where the row ends.
		GameScreen.al3.add(148);GameScreen.al3.add(138);GameScreen.al3.add(128);GameScreen.al3.add(118);GameScreen.al3.add(108);GameScreen.al3.add(98);GameScreen.al3.add(89);GameScreen.al3.add(810);GameScreen.al3.add(811);GameScreen.al3.add(812);
		GameScreen.al3.add(813);GameScreen.al3.add(814);GameScreen.al3.add(714);GameScreen.al3.add(614);GameScreen.al3.add(613);GameScreen.al3.add(612);GameScreen.al3.add(611);GameScreen.al3.add(610); 
		GameScreen.al3.add(69);GameScreen.al3.add(58);GameScreen.al3.add(48);GameScreen.al3.add(38);GameScreen.al3.add(28);GameScreen.al3.add(18);GameScreen.al3.add(8);GameScreen.al3.add(7);GameScreen.al3.add(6);
		GameScreen.al3.add(16);GameScreen.al3.add(26);GameScreen.al3.add(36);GameScreen.al3.add(46);GameScreen.al3.add(56);GameScreen.al3.add(65);GameScreen.al3.add(64);GameScreen.al3.add(63);  
		GameScreen.al3.add(62);GameScreen.al3.add(61);GameScreen.al3.add(60);GameScreen.al3.add(70);GameScreen.al3.add(80);GameScreen.al3.add(81);GameScreen.al3.add(82);GameScreen.al3.add(83);GameScreen.al3.add(84);
		GameScreen.al3.add(85);GameScreen.al3.add(96);GameScreen.al3.add(106);GameScreen.al3.add(116);GameScreen.al3.add(126);GameScreen.al3.add(136);GameScreen.al3.add(146);GameScreen.al3.add(147);
		GameScreen.al3.add(137);GameScreen.al3.add(127);GameScreen.al3.add(117);GameScreen.al3.add(107);GameScreen.al3.add(97);
		GameScreen.al3.add(87);
		
		// This route starts at 614 and turns at 714 into its lane 713 to 79. It finishes on 78.
		GameScreen.al4.add(614);GameScreen.al4.add(613);GameScreen.al4.add(612);GameScreen.al4.add(611);GameScreen.al4.add(610);GameScreen.al4.add(69);GameScreen.al4.add(58);GameScreen.al4.add(48);GameScreen.al4.add(38);
		GameScreen.al4.add(28);GameScreen.al4.add(18);GameScreen.al4.add(8);GameScreen.al4.add(7);GameScreen.al4.add(6);GameScreen.al4.add(16);GameScreen.al4.add(26);GameScreen.al4.add(36);GameScreen.al4.add(46);
		GameScreen.al4.add(56);GameScreen.al4.add(65);GameScreen.al4.add(64);GameScreen.al4.add(63);GameScreen.al4.add(62);GameScreen.al4.add(61);GameScreen.al4.add(60);GameScreen.al4.add(70);GameScreen.al4.add(80);
		GameScreen.al4.add(81);GameScreen.al4.add(82);GameScreen.al4.add(83);GameScreen.al4.add(84);GameScreen.al4.add(85);GameScreen.al4.add(96);GameScreen.al4.add(106);GameScreen.al4.add(116);GameScreen.al4.add(126);
		GameScreen.al4.add(136);GameScreen.al4.add(146);GameScreen.al4.add(147);GameScreen.al4.add(148);GameScreen.al4.add(138);GameScreen.al4.add(128);GameScreen.al4.add(118);GameScreen.al4.add(108);GameScreen.al4.add(98);
		GameScreen.al4.add(89);GameScreen.al4.add(810);GameScreen.al4.add(811);GameScreen.al4.add(812);GameScreen.al4.add(813);GameScreen.al4.add(814);GameScreen.al4.add(714);GameScreen.al4.add(713);GameScreen.al4.add(712);
		GameScreen.al4.add(711);GameScreen.al4.add(710);GameScreen.al4.add(79);
		// Each of the four routes puts its final cell at index 57. If a cell is added to or
		// removed from any list here, the counts of the add calls must still line up with that
		// index.
		GameScreen.al4.add(78);
	}

}
