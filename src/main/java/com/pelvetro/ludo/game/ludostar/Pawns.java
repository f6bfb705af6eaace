package com.pelvetro.ludo.game.ludostar;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pelvetro.ludo.game.ludostar.screen.GameScreen;

import java.util.ArrayList;

/**
 * One colour's four pawns, its own dice and its roll animation. mainId is the colour number (1
 * yellow, 2 green, 3 red, 4 blue); the pawns wait in the colour's 188x188 yard, the square the turn
 * marker covers, until a six brings them out.
 */
public class Pawns {

    /**
     * Shared by every colour and applied when each pawn is created.
     */
    public static float scalePawns = 1f;

    public int mainId, winCounter;
    public boolean isParentActive, isSystemChaal;
    public MyImage child1, child2, child3, child4;
    public Image imgDiceColour;
    public DiceAnimation animation;
    public ArrayList<Integer> alComp;

    /**
     * The yard spots are fixed at construction; getDrawDefult hands them out.
     */
    private final Vector2[] homeSpots = new Vector2[4];
    /**
     * Holds at most the two latest rolls.
     */
    final ArrayList<Integer> lastRolls = new ArrayList<Integer>();

    public Pawns(String colour, Group group, int mainId) {
        this.mainId = mainId;
        // Yard corners, the same points DiceChanceSelection moves the turn marker to.
        float yardX = (mainId == 1 || mainId == 2) ? 6 : 288;
        // Yards 1 and 2 are on the left, 1 and 4 at the bottom: yellow lower left, green upper
        // left, red upper right, blue lower right.
        float yardY = (mainId == 1 || mainId == 4) ? 205 : 489;
        // The dice follows the same left/right and bottom/top split as the yard.
        float diceX = (mainId == 1 || mainId == 2) ? 140 : 295;
        float diceY = (mainId == 1 || mainId == 4) ? 128.5f : 701.5f;
        // Any mainId other than 1 to 3 takes blue's path codes.
        if (mainId == 1) {
            alComp = GameScreen.al1;
        } else if (mainId == 2) {
            alComp = GameScreen.al2;
        } else if (mainId == 3) {
            alComp = GameScreen.al3;
        } else {
            alComp = GameScreen.al4;
        }

        MyImage[] children = new MyImage[4];
        for (int i = 0; i < 4; i++) {
            // Spots sit 35 either side of the yard's centre (94, 94): yellow's first pawn is
            // centred at (6 + 94 - 35, 205 + 94 + 35) = (65, 334).
            homeSpots[i] = new Vector2(yardX + 94 - GameScreen.pawnsWidth / 2 + (i % 2 == 0 ? -35 : 35),
                    yardY + 94 - GameScreen.pawnsWidth / 2 + (i < 2 ? 35 : -35));
            // id -1 is the path of a pawn at home.
            children[i] = MyActor.getMyImage(this, "pawns/" + colour + ".png", homeSpots[i].x, homeSpots[i].y,
                    GameScreen.pawnsWidth, GameScreen.pawnsWidth, scalePawns, scalePawns, i + 1, -1, true,
                    Touchable.disabled, group);
            // One listener type for all pawns; it acts only on its colour's turn.
            children[i].addListener(new PawnsListener());
        }
        child1 = children[0];
        child2 = children[1];
        child3 = children[2];
        child4 = children[3];

        // Yellow always starts: GameScreen.reset() sets currentColor to 1 for every new game.
        imgDiceColour = MyActor.getImage("dice/6.png", diceX, diceY, 45, 45, 1, 1, true,
                mainId == 1 ? Touchable.enabled : Touchable.disabled, group);
        imgDiceColour.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The computer's dice rolls by itself.
                if (!isSystemChaal) {
                    if (!LudoStar.isMuted) {
                        LudoStar.dice.setVolume(LudoStar.dice.play(), .6f);
                    }
                    GameScreen.diceRotated();
                }
                // Returning false does not claim the touch, so this listener gets no touchUp or
                // drag for it.
                return false;
            }
        });
        // It is added after the dice image, so it draws on top of it.
        animation = new DiceAnimation(diceX, diceY, 45, 45);
        animation.setTouchable(Touchable.disabled);
        group.addActor(animation);
    }

    /** Whether this pawn may move the given roll: out of home on a six, else without passing the end. */
    static boolean canMove(MyImage img, int dice) {
        // Only a six brings a pawn out of home.
        if (img.path == -1) {
            return dice == 6;
        }
        // Path 0, a pawn stepping out, never moves here. A pawn may land on endPoint but never
        // pass it.
        return img.path > 0 && img.path + dice <= GameScreen.endPoint;
    }

    /**
     * Rings and makes touchable each pawn that can move this roll. With two or more pawns on the
     * route and none able to move, GameScreen passes nothing on, so the turn is passed here.
     */
    public void addActionInPawns(int dice) {
        int movable = 0;
        for (MyImage child : new MyImage[]{child1, child2, child3, child4}) {
            if (canMove(child, dice)) {
                child.setTouchable(Touchable.enabled);
                child.addMyAction();
                movable++;
            }
        }
        if (movable == 0 && checkChildActive(this) >= 2) {
            GameScreen.dummy.addAction(Actions.sequence(Actions.delay(.6f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    DiceChanceSelection.changeTurnsPawns("no move");
                }
            })));
        }
    }

    public void removeAction() {
        for (MyImage child : new MyImage[]{child1, child2, child3, child4}) {
            child.clearMyAction();
            child.setTouchable(Touchable.disabled);
        }
    }

    /** Records a roll of this colour; only the last two matter for the triple-six rule. */
    public void inserttripleSix(int dice) {
        lastRolls.add(dice);
        // The oldest roll is dropped, so the list never holds more than two.
        if (lastRolls.size() > 2) {
            lastRolls.remove(0);
        }
    }

    /** True when this six would be the third in a row. */
    public boolean chikeingtripleSix(int dice) {
        // This reads the two rolls before this one, so call it before inserttripleSix(dice).
        return dice == 6 && lastRolls.size() == 2 && lastRolls.get(0) == 6 && lastRolls.get(1) == 6;
    }

    /** The computer's move among its pawns on the route: the one furthest along that can still move. */
    public MyImage hightPath(Pawns pawns, int dice) {
        MyImage best = null;
        for (MyImage child : new MyImage[]{pawns.child1, pawns.child2, pawns.child3, pawns.child4}) {
            // Pawns at home are ignored even on a six; ties keep the earlier pawn, and null means
            // no pawn on the route can move.
            if (child.path > 0 && canMove(child, dice) && (best == null || child.path > best.path)) {
                best = child;
            }
        }
        return best;
    }

    /** A free spot in the yard, where a captured pawn goes back to. */
    public Vector2 getDrawDefult() {
        for (Vector2 spot : homeSpots) {
            boolean taken = false;
            for (MyImage child : new MyImage[]{child1, child2, child3, child4}) {
                // Floats are compared exactly, so a home pawn counts only when it stands exactly
                // on the spot.
                if (child.path == -1 && child.getX() == spot.x && child.getY() == spot.y) {
                    taken = true;
                }
            }
            if (!taken) {
                return spot;
            }
        }
        // When all four spots are taken, the first is reused.
        return homeSpots[0];
    }

    /** How many of the pawns are on the route (path 1 to 56). */
    public static int checkChildActive(Pawns pawns) {
        int count = 0;
        for (MyImage child : new MyImage[]{pawns.child1, pawns.child2, pawns.child3, pawns.child4}) {
            // Path 0 and endPoint are not counted.
            if (child.path > 0 && child.path < GameScreen.endPoint) {
                count++;
            }
        }
        return count;
    }

    /** The pawn on the route when there is just one, else null. */
    public static MyImage retunSingleChild(Pawns pawns) {
        MyImage single = null;
        for (MyImage child : new MyImage[]{pawns.child1, pawns.child2, pawns.child3, pawns.child4}) {
            if (child.path > 0 && child.path < GameScreen.endPoint) {
                // A second pawn on the route means there is no single one.
                if (single != null) {
                    return null;
                }
                single = child;
            }
        }
        return single;
    }
}
