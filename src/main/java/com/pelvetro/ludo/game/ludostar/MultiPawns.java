/*
 * Collects into the shared GameScreen.alOverLaped list every pawn standing on the same board cell
 * as a given pawn, then calls PawnShitfPosition.positionShift once per collected pawn. Pawns of
 * the given pawn's own set are matched by equal path index, since they follow one route. Pawns of
 * other sets are matched by comparing the values their sets' alComp lists hold at their path
 * indices. Only pawns whose path is above 0 and below GameScreen.endPoint take part. The list is
 * cleared at the start, so it reflects only the latest call.
 */
package com.pelvetro.ludo.game.ludostar;

import com.pelvetro.ludo.game.ludostar.screen.GameScreen;

public class MultiPawns {

	/**
	 * Each add is guarded by contains, so a pawn appears once even when it matches several others.
	 * Every match adds myImage as well, so a non-empty list holds myImage until the isSafe step
	 * may remove it.
	 */
	public static void chakingMultipleOnSamePosFriendEnemy(MyImage myImage ) {

		Pawns pawns = myImage.parent;
		GameScreen.alOverLaped.clear();

		// pawns of the same colour sharing a path index
		for(int t=0;t<4 ;++t) {
			MyImage image = null;
			if(t == 0)
				image = pawns.child1;
			else if(t == 1)
				image = pawns.child2;
			else if(t == 2)
				image = pawns.child3;
			else if(t == 3)
				image = pawns.child4;


			// The identity test skips the pawn itself. A pawn at path 0, or at endPoint or beyond,
			// is never put in a group.
			if(myImage != image  && myImage.path > 0 && myImage.path < GameScreen.endPoint && image.path > 0 && image.path < GameScreen.endPoint   
					) {	 

				if(myImage.path == image.path) {

					if(!GameScreen.alOverLaped.contains(myImage))
						GameScreen.alOverLaped.add(myImage); 

					if(!GameScreen.alOverLaped.contains(image))
						GameScreen.alOverLaped.add(image); 
				}}} 



		// pawns of other colours standing on the same board cell
		Pawns otherPawns = null;
		// Modes up to 2 check only the yellow and red sets. Higher modes treat gameMode as the
		// number of sets, up to 4. A value above 4 would leave otherPawns unchanged on the extra
		// passes.
		for(int s =0 ;s < (GameScreen.gameMode <= 2 ? 2 : GameScreen.gameMode) ; ++s) {

			if(GameScreen.gameMode <= 2) {
				if(s == 0)
					otherPawns = GameScreen.yellowPawns;
				else if(s == 1)
					otherPawns =  GameScreen.redPawns;
			}else {
				if(s == 0)
					otherPawns = GameScreen.yellowPawns;
				else if(s == 1)
					otherPawns =  GameScreen.greenPawns;
				else if(s == 2)
					otherPawns = GameScreen.redPawns;
				else if(s == 3)
					otherPawns =  GameScreen.bluePawns;
			}	


			// The set that owns myImage is skipped because the first loop already compared it.
			// Example: with gameMode 3, s runs from 0 to 2 and checks yellow, green and red, but
			// never blue.
			if(pawns != otherPawns) {

				for(int i =0; i <4 ;++i) {
					MyImage otherImage = null;
					if(i == 0)
						otherImage = otherPawns.child1;
					else if(i == 1)
						otherImage = otherPawns.child2;
					else if(i == 2)
						otherImage = otherPawns.child3;
					else if(i == 3)
						otherImage = otherPawns.child4; 

					if(myImage != otherImage  && myImage.path > 0 && myImage.path < GameScreen.endPoint && otherImage.path > 0 && otherImage.path < GameScreen.endPoint &&   
							myImage != otherImage  && myImage.path > 0 && myImage.path < GameScreen.endPoint && otherImage.path > 0 && otherImage.path < GameScreen.endPoint ){




						// Path indices of different sets point to different cells, so the cell
						// values at those indices are compared instead, using equals rather than
						// reference identity.
						if(myImage.parent.alComp.get(myImage.path).equals(otherImage.parent.alComp.get(otherImage.path))) {

							if(!GameScreen.alOverLaped.contains(myImage))
								GameScreen.alOverLaped.add(myImage); 

							if(!GameScreen.alOverLaped.contains(otherImage))
								GameScreen.alOverLaped.add(otherImage); 

						}	

					}}

			}}


		if(GameScreen.alOverLaped.size() > 0 ) {

			// A pawn flagged isSafe is taken out, but the pawns it overlaps stay. Example: myImage
			// and one red pawn share a cell, so the list is [myImage, red] and positionShift runs
			// with p 0 and 1, or only with p 0 if myImage.isSafe is set.
			if(myImage.isSafe)
				GameScreen.alOverLaped.remove(myImage);



			for(int p = 0; p < GameScreen.alOverLaped.size();++p) {
				PawnShitfPosition.positionShift(myImage,p);
			} 
		}else
			GameScreen.alOverLaped.size();

	} 


}
