/*
 * Handles a pawn reaching the final home square and the end of a match. resultPannel shrinks the
 * arriving pawn image to half size, counts it on its owner through parent.winCounter and stacks it
 * next to board point 56 of GameScreen.current. When that count reaches GameScreen.endHomePoint,
 * it calls winPannel. winPannel freezes board input and, after a short animation, shows the result
 * panel with a winner or loser banner. It also wires the home and play-again buttons to switch
 * screens and call GameScreen.reset.
 */
package com.pelvetro.ludo.game.ludostar;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.pelvetro.ludo.game.ludostar.screen.GameScreen;
import com.pelvetro.ludo.game.ludostar.screen.MainScreen;

public class GameResult {

	/**
	 * Expects img.parent to be the pawn's owner, whose mainId picks the stacking layout. Each
	 * arrival sits 7 units further from point 56. For mainId 1 the first pawn goes at x+2 and the
	 * third at x-12, the fourth and any later ones share x-19, and every one uses y-5.
	 */
	public static void resultPannel(final MyImage img) {
		if(!LudoStar.isMuted)LudoStar.singlehome.setVolume(LudoStar.singlehome.play(), 0.3f);
		img.addAction(Actions.scaleTo(.5f, .5f));
		

		if (img.parent.mainId == 1) {
			img.parent.winCounter++;
			if (img.parent.winCounter == 1) {
				img.setPosition(GameScreen.current.get(56).x + 2,
						GameScreen.current.get(56).y - 5);
			} else if (img.parent.winCounter == 2) {
				img.setPosition(GameScreen.current.get(56).x - 5,
						GameScreen.current.get(56).y - 5);
			} else if (img.parent.winCounter == 3) {
				img.setPosition(GameScreen.current.get(56).x - 12,
						GameScreen.current.get(56).y - 5);
			} else {
				img.setPosition(GameScreen.current.get(56).x - 19,
						GameScreen.current.get(56).y - 5);
			}

			if (img.parent.winCounter == GameScreen.endHomePoint) {
				winPannel(img);

			}
		} else if (img.parent.mainId == 2) {
			img.parent.winCounter++;
			if (img.parent.winCounter == 1) {
				img.setPosition(GameScreen.current.get(56).x,
						GameScreen.current.get(56).y + 2);
			} else if (img.parent.winCounter == 2) {
				img.setPosition(GameScreen.current.get(56).x,
						GameScreen.current.get(56).y - 7);
			} else if (img.parent.winCounter == 3) {
				img.setPosition(GameScreen.current.get(56).x,
						GameScreen.current.get(56).y - 16);
			} else {
				img.setPosition(GameScreen.current.get(56).x,
						GameScreen.current.get(56).y - 25);
			}

			if (img.parent.winCounter == GameScreen.endHomePoint) {
				winPannel(img);

			}
		} else if (img.parent.mainId == 3) {
			img.parent.winCounter++;
			if (img.parent.winCounter == 1) {
				img.setPosition(GameScreen.current.get(56).x - 7,
						GameScreen.current.get(56).y - 10);
			} else if (img.parent.winCounter == 2) {
				img.setPosition(GameScreen.current.get(56).x,
						GameScreen.current.get(56).y - 10);
			} else if (img.parent.winCounter == 3) {
				img.setPosition(GameScreen.current.get(56).x - 14,
						GameScreen.current.get(56).y - 10);
			} else {
				img.setPosition(GameScreen.current.get(56).x - 21,
						GameScreen.current.get(56).y - 10);
			}

			if (img.parent.winCounter == GameScreen.endHomePoint) {
				winPannel(img);
			}
		} else {
				img.parent.winCounter++;
			if (img.parent.winCounter == 1) {
				img.setPosition(GameScreen.current.get(56).x,
						GameScreen.current.get(56).y + 2);
			} else if (img.parent.winCounter == 2) {
				img.setPosition(GameScreen.current.get(56).x,
						GameScreen.current.get(56).y - 7);
			} else if (img.parent.winCounter == 3) {
				img.setPosition(GameScreen.current.get(56).x,
						GameScreen.current.get(56).y - 16);
			} else {
				img.setPosition(GameScreen.current.get(56).x,
						GameScreen.current.get(56).y - 25);
			}

			if (img.parent.winCounter == GameScreen.endHomePoint) {
				winPannel(img);

			}
		}
	}

	/**
	 * Board touch is switched off before the delayed panel appears, so no pawn or dice can be
	 * played during the 0.5 second wait and the 0.1 second scale of groupWin.
	 */
	public static void winPannel(final MyImage img) {
		GameScreen.group.setTouchable(Touchable.disabled);
		GameScreen.imgDiceAnim.setTouchable(Touchable.disabled);
		GameScreen.desible();
		CheckEnemyPosition.allTouchDisbale();
		GameScreen.imgRect.setVisible(true);
		GameScreen.groupWin.addAction(Actions.delay(.5f,
				Actions.sequence(Actions.scaleTo(1f, 1f, .1f), Actions.run(new Runnable() {

					@Override
					public void run() {
						// isGameRunning is cleared only when this runnable fires, after both the
						// delay and the scale have finished.
						GameScreen.isGameRunning = false;
						GameScreen.imgWinpannel.setVisible(true);
						GameScreen.groupWin.addActor(GameScreen.imgHome);
						GameScreen.groupWin.addActor(GameScreen.imgPlayagain);
						
						// Mode 1 shows a win banner only for mainId 1 and a lose banner for every
						// other owner. Other modes name the winning player instead.
						if (GameScreen.gameMode == 1) {
							if (img.parent.winCounter == GameScreen.endHomePoint) {
								if (img.parent.mainId == 1) {
									
									if(!LudoStar.isMuted)LudoStar.won.setVolume(LudoStar.won.play(), .6f);
									GameScreen.youwin.setVisible(true);
								} else{
									if(!LudoStar.isMuted)LudoStar.lose.setVolume(LudoStar.lose.play(), .6f);
									GameScreen.youlose.setVisible(true);
								}
							}
						} else {
							if (img.parent.winCounter == GameScreen.endHomePoint) {
								if (img.parent.mainId == 1) {
									if(!LudoStar.isMuted)LudoStar.won.setVolume(LudoStar.won.play(), .6f);
									GameScreen.p1win.setVisible(true);
								} else if (img.parent.mainId == 2) {
									if(!LudoStar.isMuted)LudoStar.won.setVolume(LudoStar.won.play(), .6f);
									GameScreen.p2win.setVisible(true);
								} else if (img.parent.mainId == 3) {
									// In two-player mode, turns alternate between colours 1 and 3,
									// so colour 3 is the second player and mainId 3 shows p2win.
									if(!LudoStar.isMuted)LudoStar.won.setVolume(LudoStar.won.play(), .6f);
									(GameScreen.gameMode == 2 ? GameScreen.p2win : GameScreen.p3win).setVisible(true);
								} else if (img.parent.mainId == 4) {
									if(!LudoStar.isMuted)LudoStar.won.setVolume(LudoStar.won.play(), .6f);
									GameScreen.p4win.setVisible(true);
								}
							}
						}
					}
				}))));

		// touchDown returns false, so the listener does not claim the touch and receives no later
		// events from it. The interstitial is shown only when an ads object was passed to
		// LudoStar.
		GameScreen.imgHome.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(LudoStar.adsObj != null)
					LudoStar.adsObj.showIntersitial();
				((Game) Gdx.app.getApplicationListener())
						.setScreen(new MainScreen());
				GameScreen.reset();
				return false;
			}

		});

		GameScreen.imgPlayagain.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Play again rebuilds GameScreen with the current gameMode as its second argument.
				// Any mode other than 1, 2 or 3 starts a four-player game.
				if (GameScreen.gameMode == 1) {
					if(LudoStar.adsObj != null)
					LudoStar.adsObj.showIntersitial();
					((Game) Gdx.app.getApplicationListener())
							.setScreen(new GameScreen(0, 1));
					GameScreen.reset();
				} else if (GameScreen.gameMode == 2) {
					if(LudoStar.adsObj != null)
					LudoStar.adsObj.showIntersitial();
					((Game) Gdx.app.getApplicationListener())
							.setScreen(new GameScreen(0, 2));
					GameScreen.reset();
				} else if (GameScreen.gameMode == 3) {
					if(LudoStar.adsObj != null)
					LudoStar.adsObj.showIntersitial();
					((Game) Gdx.app.getApplicationListener())
							.setScreen(new GameScreen(0, 3));
					GameScreen.reset();
				} else {
					if(LudoStar.adsObj != null)
					LudoStar.adsObj.showIntersitial();
					((Game) Gdx.app.getApplicationListener())
							.setScreen(new GameScreen(0, 4));
					GameScreen.reset();
				}
				return false;
			}
		});
}
}
