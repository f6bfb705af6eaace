/*
 * Passes the turn to the next colour on the ludo board. It picks the next value of
 * GameScreen.currentColor from GameScreen.gameMode and moves the shared turn marker
 * playChanceEfect next to that colour's dice. Only the new player's dice image is made touchable
 * and the others are disabled, so a touch can start a roll only for the colour whose turn it is.
 * In the last mode branch, colour 3 gets no touchable dice: its roll is started by a scheduled
 * call to GameScreen.diceRotated instead. The method only writes GameScreen's static fields and
 * actors, so that screen must already be built.
 */
package com.pelvetro.ludo.game.ludostar;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.pelvetro.ludo.game.ludostar.screen.GameScreen;

public class DiceChanceSelection 
{
	/**
	 * The next colour comes only from currentColor and gameMode. Any currentColor not matched in a
	 * mode's chain, including 0, falls to that chain's final else and becomes colour 1.
	 */
	public static void changeTurnsPawns(final String turn) 
	{
		// Sixes count only within one unbroken turn, so the rolls are forgotten when the turn passes.
		for (Pawns pawns : CheckEnemyPosition.inPlay())
			pawns.lastRolls.clear();
		// Two-player mode alternates colours 1 and 3 (1 → 3 → 1), so the green and blue dice are
		// left untouched here.
		if(GameScreen.gameMode == 2)
			{
				if(GameScreen.currentColor == 1){
						GameScreen.currentColor = 3;
						GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
						GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.enabled);
						// Each colour has a fixed marker spot: colour 1 at (6,205), 2 at (6,489),
						// 3 at (288,489) and 4 at (288,205).
						GameScreen.playChanceEfect.setPosition(288,489);
						GameScreen.playChanceEfect.setVisible(true);
				}else{
					GameScreen.currentColor = 1;
					GameScreen.playChanceEfect.setPosition(6, 205);
					GameScreen.playChanceEfect.setVisible(true);
					GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.enabled);
					GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.disabled);
				}
			}else if(GameScreen.gameMode == 3){
				if(GameScreen.currentColor == 1)
				{
					GameScreen.currentColor = 2;
					GameScreen.playChanceEfect.setPosition(6, 489);
					GameScreen.playChanceEfect.setVisible(true);
					GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
					GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.disabled);
					GameScreen.greenPawns.imgDiceColour.setTouchable(Touchable.enabled);
				}else if(GameScreen.currentColor == 2){
					GameScreen.currentColor = 3;
					GameScreen.playChanceEfect.setPosition(288,489);
					GameScreen.playChanceEfect.setVisible(true);
					GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
					GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.enabled);
					GameScreen.greenPawns.imgDiceColour.setTouchable(Touchable.disabled);
				}else{
					GameScreen.currentColor = 1;
					GameScreen.playChanceEfect.setPosition(6, 205);
					GameScreen.playChanceEfect.setVisible(true);
					GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.enabled);
					GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.disabled);
					GameScreen.greenPawns.imgDiceColour.setTouchable(Touchable.disabled);
				}
			}else if(GameScreen.gameMode == 4){
				if(GameScreen.currentColor == 1){
					GameScreen.currentColor = 2;
					GameScreen.playChanceEfect.setPosition(6, 489);
					GameScreen.playChanceEfect.setVisible(true);
					GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
					GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.disabled);
					GameScreen.greenPawns.imgDiceColour.setTouchable(Touchable.enabled);
					GameScreen.bluePawns.imgDiceColour.setTouchable(Touchable.disabled);
				}else if(GameScreen.currentColor == 2){
					GameScreen.currentColor = 3;
					GameScreen.playChanceEfect.setPosition(288,489);
					GameScreen.playChanceEfect.setVisible(true);
					GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
					GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.enabled);
					GameScreen.greenPawns.imgDiceColour.setTouchable(Touchable.disabled);
					GameScreen.bluePawns.imgDiceColour.setTouchable(Touchable.disabled);
				}else if(GameScreen.currentColor == 3){
					GameScreen.currentColor = 4;
					GameScreen.playChanceEfect.setPosition(288,205);
					GameScreen.playChanceEfect.setVisible(true);
					GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
					GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.disabled);
					GameScreen.greenPawns.imgDiceColour.setTouchable(Touchable.disabled);
					GameScreen.bluePawns.imgDiceColour.setTouchable(Touchable.enabled);
				}else{
					GameScreen.currentColor = 1;
					GameScreen.playChanceEfect.setPosition(6, 205);
					GameScreen.playChanceEfect.setVisible(true);
					GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.enabled);
					GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.disabled);
					GameScreen.greenPawns.imgDiceColour.setTouchable(Touchable.disabled);
					GameScreen.bluePawns.imgDiceColour.setTouchable(Touchable.disabled);
				}	
			}else{
				if(GameScreen.currentColor == 1){
					GameScreen.currentColor = 3;
					GameScreen.redPawns.animation.setVisible(true);
					GameScreen.playChanceEfect.setPosition(288,489);
					GameScreen.playChanceEfect.setVisible(true);
					
					// The gameMode check decides whether colour 3 rolls by itself. The yellow dice
					// is disabled, and the roll is queued on the dummy actor instead of red's dice
					// being enabled for touch.
					if (GameScreen.currentColor == 3 && GameScreen.gameMode == 1) {
						if (GameScreen.yellowPawns.imgDiceColour.isTouchable())
							GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
						// The first automatic roll is queued with no delay and later ones wait one
						// second. Because the roll goes through the dummy actor's action queue, it
						// runs on a later stage update rather than inside this call, and
						// isFirstRollDone is set only once it has run.
						if (!GameScreen.isFirstRollDone) {
							GameScreen.dummy.addAction(Actions.sequence(Actions.delay(0f), Actions.run(new Runnable() {

								@Override
								public void run() {
									GameScreen.diceRotated();
									if(!LudoStar.isMuted)LudoStar.dice.setVolume(LudoStar.dice.play(), 0.6f);
									GameScreen.isFirstRollDone = true;
									
								}

							})));
							} else {
								GameScreen.dummy.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
									@Override
									public void run() {
										GameScreen.diceRotated();
										if(!LudoStar.isMuted)LudoStar.dice.setVolume(LudoStar.dice.play(), 0.6f);
										GameScreen.isFirstRollDone = true;
									}
								})));
							}
						}
				}else{
					// Returning to colour 1 re-enables yellow's dice and shows its animation,
					// while red's dice is disabled so it cannot be touched out of turn.
					GameScreen.currentColor = 1;
					GameScreen.playChanceEfect.setPosition(6, 205);
					GameScreen.playChanceEfect.setVisible(true);
					GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.enabled);
					GameScreen.yellowPawns.animation.setVisible(true);
					GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.disabled);
				}
			}
		}
}
