package com.pelvetro.ludo.game.ludostar;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.pelvetro.ludo.game.ludostar.screen.GameScreen;

/**
 * Who meets whom on the board: captures, the computer's search for one, and locking every pawn
 * while a move runs.
 */
public class CheckEnemyPosition {

    /** The colours in play: yellow and red in modes 1 and 2, green added in 3, blue in 4. */
    static Pawns[] inPlay() {
        if (GameScreen.gameMode <= 2) {
            return new Pawns[]{GameScreen.yellowPawns, GameScreen.redPawns};
        } else if (GameScreen.gameMode == 3) {
            return new Pawns[]{GameScreen.yellowPawns, GameScreen.greenPawns, GameScreen.redPawns};
        }
        return new Pawns[]{GameScreen.yellowPawns, GameScreen.greenPawns, GameScreen.redPawns, GameScreen.bluePawns};
    }

    static MyImage[] children(Pawns pawns) {
        return new MyImage[]{pawns.child1, pawns.child2, pawns.child3, pawns.child4};
    }

    public static void allTouchDisbale() {
        for (Pawns pawns : inPlay()) {
            for (MyImage child : children(pawns)) {
                child.setTouchable(Touchable.disabled);
                // This also stops each pawn's ring, so no pawn looks selectable while a move runs.
                child.clearMyAction();
            }
        }
    }

    /**
     * An opponent's pawn on the cell where img has just landed, or null. Cells are compared by their
     * codes in each colour's alComp. The path it walks back along is chosen here.
     */
    public static MyImage collidePawns(MyImage img) {
        // A pawn at home (-1), stepping out (0) or at endPoint captures nothing.
        if (img.path < 1 || img.path >= GameScreen.endPoint) {
            return null;
        }
        for (Pawns pawns : inPlay()) {
            // A colour never captures its own pawns.
            if (pawns == img.parent) {
                continue;
            }
            for (MyImage enemy : children(pawns)) {
                // Enemies at home, stepping out or at the end cannot be caught.
                if (enemy.path > 0 && enemy.path < GameScreen.endPoint
                        && img.parent.alComp.get(img.path).equals(pawns.alComp.get(enemy.path))) {
                    // Only the first match is sent back; any other pawn on that cell stays.
                    GameScreen.pawanMoveAntiClockWise(enemy);
                    return enemy;
                }
            }
        }
        return null;
    }

    /**
     * The computer's search for a move of the given roll that lands on one of the enemy's pawns
     * outside the safe cells: {own pawn to move, enemy pawn}, or null. On the shared 52-cell lap a cell's
     * path for the enemy is its path for own plus offset (26 for red against yellow); a pawn leaves
     * the lap for its home lane after path 51.
     */
    public static MyImage[] checkingOverLappingPawns(Pawns own, int dice, int offset, Pawns enemy) {
        for (MyImage mine : children(own)) {
            int landing = mine.path + dice;
            // Skips pawns not on the lap, moves that would leave it, and the listed safe cells.
            if (mine.path < 1 || landing > 51 || landing == 1 || landing == 9 || landing == 14 || landing == 22
                    || landing == 27 || landing == 35 || landing == 40 || landing == 48) {
                continue;
            }
            // This wraps within 1..52: landing 30 with offset 26 gives (55 % 52) + 1 = 4.
            int enemyPath = (landing + offset - 1) % 52 + 1;
            for (MyImage other : children(enemy)) {
                // The <= 51 check keeps enemies in their home lane out; a pawn at home (-1) never
                // matches, since enemyPath is at least 1.
                if (other.path == enemyPath && other.path <= 51) {
                    return new MyImage[]{mine, other};
                }
            }
        }
        return null;
    }
}
