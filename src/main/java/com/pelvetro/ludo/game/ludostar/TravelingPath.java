/*
 * Builds the ordered list of screen positions that one player's token passes through, with one
 * entry per step from 0 to 56, so the list index equals the step number. Each position is worked
 * out from that player's base coordinates and the shared step size, read from static fields of
 * GameScreen when the call is made. The result therefore reflects those fields' values at that
 * moment. The steps are grouped into ranges of straight runs, and within each range one coordinate
 * is held fixed while the other moves by one gap per step.
 */
package com.pelvetro.ludo.game.ludostar;

import com.badlogic.gdx.math.Vector2;
import com.pelvetro.ludo.game.ludostar.screen.GameScreen;

import java.util.ArrayList;

public class TravelingPath {
    /**
     * playerNo 1 to 4 selects the yellow, green, red or blue base coordinates. The result is a new
     * list of 57 points for those values and an empty list for any other value, because no branch
     * adds a point then.
     */
    public static ArrayList<Vector2> getPath(int playerNo) {

        ArrayList<Vector2> vector2s = new ArrayList<>();

        // The bound is inclusive, giving 57 passes. The else-if chain below covers every i up to
        // 56, so exactly one range applies on each pass.
        for (int i = 0; i <= 56; i++) {
            // Four vectors are created on every pass, but at most the one for the chosen player is
            // added. The others are discarded.
            Vector2 v2y = new Vector2();
            Vector2 v2g = new Vector2();
            Vector2 v2r = new Vector2();
            Vector2 v2b = new Vector2();
            // Steps 0 to 4 start at the base: player 1 moves up in y, 2 right in x, 3 down in y
            // and 4 left in x. For example, player 1 at i=3 gets (yellowX, yellowY + 3*gap).
            if (i <= 4) {
                if (playerNo == 1) {
                    v2y.set(GameScreen.yellowX, GameScreen.yellowY + (i * GameScreen.gap));
                    vector2s.add(v2y);
                } else if (playerNo == 2) {
                    v2g.set(GameScreen.greenX + (i * GameScreen.gap), GameScreen.greenY);
                    vector2s.add(v2g);
                } else if (playerNo == 3) {
                    v2r.set(GameScreen.redX, GameScreen.redY - (i * GameScreen.gap));
                    vector2s.add(v2r);
                } else if (playerNo == 4) {
                    v2b.set(GameScreen.blueX - (i * GameScreen.gap), GameScreen.blueY);
                    vector2s.add(v2b);
                }
            }
            else if (i <= 10) {
                if (playerNo == 1) {
                    // x subtracts a fixed 32 and then one gap per step past 5, at a constant
                    // height of 5 gaps, so i=5 gives yellowX - 32 and i=10 gives yellowX - 32 -
                    // 5*gap.
                    v2y.set(GameScreen.yellowX - 32 - ((i - 5) * GameScreen.gap), GameScreen.yellowY + (5 * GameScreen.gap));
                    vector2s.add(v2y);
                } else if (playerNo == 2) {
                    // x sits 5 gaps right of greenX, while y climbs from 1 gap at i=5 to 6 gaps at
                    // i=10.
                    v2g.set(GameScreen.greenX + (4 * GameScreen.gap) + GameScreen.gap, GameScreen.greenY + ((i - 4) * GameScreen.gap));
                    vector2s.add(v2g);
                } else if (playerNo == 3) {
                    v2r.set(GameScreen.redX + ((i - 4) * GameScreen.gap), GameScreen.redY - (5 * GameScreen.gap));
                    vector2s.add(v2r);
                } else if (playerNo == 4) {
                    v2b.set(GameScreen.blueX - (5 * GameScreen.gap), GameScreen.blueY - ((i - 4) * GameScreen.gap));
                    vector2s.add(v2b);
                }
            }
            else if (i <= 12) {
                if (playerNo == 1) {
                    // Player 1's x here is the literal 7 rather than an offset from yellowX. y
                    // keeps counting (i - 5) gaps, so i=11 and i=12 give 6 and 7 gaps.
                    v2y.set(7, GameScreen.yellowY + ((i - 5) * GameScreen.gap));
                    vector2s.add(v2y);
                } else if (playerNo == 2) {
                    v2g.set(GameScreen.greenX + ((i - 5) * GameScreen.gap), GameScreen.greenY + (6 * GameScreen.gap));
                    vector2s.add(v2g);
                } else if (playerNo == 3) {
                    v2r.set(GameScreen.redX + (6 * GameScreen.gap), GameScreen.redY - ((i - 5) * GameScreen.gap));
                    vector2s.add(v2r);
                } else if (playerNo == 4) {
                    v2b.set(GameScreen.blueX - ((i - 5) * GameScreen.gap), GameScreen.blueY - (6 * GameScreen.gap));
                    vector2s.add(v2b);
                }
            }
            else if (i <= 17) {
                if (playerNo == 1) {
                    v2y.set(8 + ((i - 12) * GameScreen.gap), GameScreen.yellowY + (7 * GameScreen.gap));
                    vector2s.add(v2y);
                } else if (playerNo == 2) {
                    // (18 - i) makes green's y fall back, giving 5 gaps above greenY at i=13 and 1
                    // gap at i=17.
                    v2g.set(GameScreen.greenX + (7 * GameScreen.gap), GameScreen.greenY + ((18 - i) * GameScreen.gap));
                    vector2s.add(v2g);
                } else if (playerNo == 3) {
                    v2r.set(GameScreen.redX + ((18 - i) * GameScreen.gap), GameScreen.redY - (7 * GameScreen.gap));
                    vector2s.add(v2r);
                } else if (playerNo == 4) {
                    v2b.set(GameScreen.blueX - (7 * GameScreen.gap), GameScreen.blueY - ((18 - i) * GameScreen.gap));
                    vector2s.add(v2b);
                }
            }
            else if (i <= 23) {
                if (playerNo == 1) {
                    // The y expression equals yellowY + (i - 10)*gap, so i=18 gives 8 gaps and
                    // i=23 gives 13.
                    v2y.set(9 + (6 * GameScreen.gap), GameScreen.yellowY + ((i - 11) * GameScreen.gap) + GameScreen.gap);
                    vector2s.add(v2y);
                } else if (playerNo == 2) {
                    // Green returns to its base row, with x running from 8 gaps at i=18 to 13 gaps
                    // at i=23.
                    v2g.set(GameScreen.greenX + ((i - 10) * GameScreen.gap), GameScreen.greenY);
                    vector2s.add(v2g);
                } else if (playerNo == 3) {
                    v2r.set(GameScreen.redX, GameScreen.redY - ((i - 10) * GameScreen.gap));
                    vector2s.add(v2r);
                } else if (playerNo == 4) {
                    v2b.set(GameScreen.blueX - ((i - 10) * GameScreen.gap), GameScreen.blueY);
                    vector2s.add(v2b);
                }
            }
            else if (i <= 25) {
                if (playerNo == 1) {
                    v2y.set(8 + ((i - 17) * GameScreen.gap), GameScreen.yellowY + (13 * GameScreen.gap));
                    vector2s.add(v2y);
                } else if (playerNo == 2) {
                    // add on a freshly constructed zero vector yields the same coordinates as set,
                    // so this and the other green add calls place the point exactly as set would.
                    v2g.add(GameScreen.greenX + (13 * GameScreen.gap), GameScreen.greenY - ((i - 23) * GameScreen.gap));
                    vector2s.add(v2g);
                } else if (playerNo == 3) {
                    v2r.set(GameScreen.redX - ((i - 23) * GameScreen.gap), GameScreen.redY - (13 * GameScreen.gap));
                    vector2s.add(v2r);
                } else if (playerNo == 4) {
                    v2b.set(GameScreen.blueX - (13 * GameScreen.gap), GameScreen.blueY + ((i - 23) * GameScreen.gap));
                    vector2s.add(v2b);
                }
            }
            else if (i <= 30) {
                if (playerNo == 1) {
                    // Player 1's x is a literal multiple of gap minus 12, independent of yellowX.
                    // y falls as (38 - i), from 12 gaps at i=26 to 8 gaps at i=30.
                    v2y.set((GameScreen.gap * 8.67f) - 12, GameScreen.yellowY + ((38 - i) * GameScreen.gap));
                    vector2s.add(v2y);
                } else if (playerNo == 2) {
                    v2g.set(GameScreen.greenX + ((38 - i) * GameScreen.gap), GameScreen.greenY - (2 * GameScreen.gap));
                    vector2s.add(v2g);
                } else if (playerNo == 3) {
                    // (i - 38) is negative over steps 26 to 30, so red's y lies above redY, for
                    // example redY - 12*gap at i=26.
                    v2r.set(GameScreen.redX - (2 * GameScreen.gap), GameScreen.redY + ((i - 38) * GameScreen.gap));
                    vector2s.add(v2r);
                } else if (playerNo == 4) {
                    v2b.set(GameScreen.blueX - ((38 - i) * GameScreen.gap), GameScreen.blueY + (2 * GameScreen.gap));
                    vector2s.add(v2b);
                }
            }
            else if (i <= 36) {
                if (playerNo == 1) {
                    // x advances from 10 + 9*gap at i=31 to 10 + 14*gap at i=36, at a fixed height
                    // of 7 gaps.
                    v2y.set(10 + ((i - 22) * GameScreen.gap), GameScreen.yellowY + (7 * GameScreen.gap));
                    vector2s.add(v2y);
                } else if (playerNo == 2) {
                    v2g.set(GameScreen.greenX + (7 * GameScreen.gap), GameScreen.greenY - ((i - 28) * GameScreen.gap));
                    vector2s.add(v2g);
                } else if (playerNo == 3) {
                    v2r.set(GameScreen.redX - ((i - 28) * GameScreen.gap), GameScreen.redY - (7 * GameScreen.gap));
                    vector2s.add(v2r);
                } else if (playerNo == 4) {
                    v2b.set(GameScreen.blueX - (7 * GameScreen.gap), GameScreen.blueY + ((i - 28) * GameScreen.gap));
                    vector2s.add(v2b);
                }
            }
            else if (i <= 38) {
                if (playerNo == 1) {
                    // (43 - i) gives 6 gaps at i=37 and 5 gaps at i=38.
                    v2y.set(10 + (14 * GameScreen.gap), GameScreen.yellowY + ((43 - i) * GameScreen.gap));
                    vector2s.add(v2y);
                } else if (playerNo == 2) {
                    // ((44 - i)*gap) - gap equals (43 - i) gaps, the same count the other colours
                    // use for these two steps.
                    v2g.add(GameScreen.greenX + ((44 - i) * GameScreen.gap) - GameScreen.gap, GameScreen.greenY - (8 * GameScreen.gap));
                    vector2s.add(v2g);
                } else if (playerNo == 3) {
                    v2r.set(GameScreen.redX - (8 * GameScreen.gap), GameScreen.redY + ((i - 43) * GameScreen.gap));
                    vector2s.add(v2r);
                } else if (playerNo == 4) {
                    v2b.set(GameScreen.blueX - ((43 - i) * GameScreen.gap), GameScreen.blueY + (8 * GameScreen.gap));
                    vector2s.add(v2b);
                }
            }
            else if (i <= 43) {
                if (playerNo == 1) {
                    // (52 - i) moves x back from 13 gaps at i=39 to 9 gaps at i=43.
                    v2y.set(10 + ((52 - i) * GameScreen.gap), GameScreen.yellowY + (5 * GameScreen.gap));
                    vector2s.add(v2y);
                } else if (playerNo == 2) {
                    v2g.add(GameScreen.greenX + (5 * GameScreen.gap), GameScreen.greenY - ((46 - i) * GameScreen.gap));
                    vector2s.add(v2g);
                } else if (playerNo == 3) {
                    v2r.set(GameScreen.redX + ((i - 46) * GameScreen.gap), GameScreen.redY - (5 * GameScreen.gap));
                    vector2s.add(v2r);
                } else if (playerNo == 4) {
                    v2b.set(GameScreen.blueX - (5 * GameScreen.gap), GameScreen.blueY - ((i - 46) * GameScreen.gap));
                    vector2s.add(v2b);
                }
            }
            else if (i <= 49) {
                if (playerNo == 1) {
                    // (48 - i) counts down from 4 gaps at i=44 to -1 at i=49, so the offset passes
                    // through zero at i=48.
                    v2y.set(10 + (8 * GameScreen.gap), GameScreen.yellowY + ((48 - i) * GameScreen.gap));
                    vector2s.add(v2y);
                } else if (playerNo == 2) {
                    v2g.set(GameScreen.greenX + ((48 - i) * GameScreen.gap), GameScreen.greenY - (2 * GameScreen.gap));
                    vector2s.add(v2g);
                } else if (playerNo == 3) {
                    v2r.set(GameScreen.redX - (2 * GameScreen.gap), GameScreen.redY + ((i - 48) * GameScreen.gap));
                    vector2s.add(v2r);
                } else if (playerNo == 4) {
                    v2b.set(GameScreen.blueX - ((48 - i) * GameScreen.gap), GameScreen.blueY + (2 * GameScreen.gap));
                    vector2s.add(v2b);
                }
            }
            else if (i <= 50) {
                if (playerNo == 1) {
                    // Step 50 is a single position. For player 1, (i - 43) gives x = 10 + 7*gap,
                    // one gap below yellowY.
                    v2y.set(10 + ((i - 43) * GameScreen.gap), GameScreen.yellowY + (-1 * GameScreen.gap));
                    vector2s.add(v2y);
                } else if (playerNo == 2) {
                    v2g.add(GameScreen.greenX - GameScreen.gap, GameScreen.greenY - GameScreen.gap);
                    vector2s.add(v2g);
                } else if (playerNo == 3) {
                    v2r.set(GameScreen.redX - (GameScreen.gap), GameScreen.redY + GameScreen.gap);
                    vector2s.add(v2r);
                } else if (playerNo == 4) {
                    // (49 - i) is -1 at i=50, so x lands one gap to the right of blueX.
                    v2b.set(GameScreen.blueX - ((49 - i) * GameScreen.gap), GameScreen.blueY + GameScreen.gap);
                    vector2s.add(v2b);
                }
            }
            else if (i <= 56) {
                if (playerNo == 1) {
                    // Steps 51 to 56 run in one straight line. Player 1 stays at x = 10 + 7*gap,
                    // with y going from yellowY at i=51 to yellowY + 5*gap at i=56.
                    v2y.set(10 + (7 * GameScreen.gap), GameScreen.yellowY + ((i - 51) * GameScreen.gap));
                    vector2s.add(v2y);
                } else if (playerNo == 2) {
                    v2g.add(GameScreen.greenX + ((i - 51) * GameScreen.gap), GameScreen.greenY - GameScreen.gap);
                    vector2s.add(v2g);
                } else if (playerNo == 3) {
                    // (51 - i) runs from 0 down to -5, so red's y rises from redY to redY - 5*gap.
                    v2r.set(GameScreen.redX - GameScreen.gap, GameScreen.redY + ((51 - i) * GameScreen.gap));
                    vector2s.add(v2r);
                } else if (playerNo == 4) {
                    v2b.set(GameScreen.blueX - ((i - 51) * GameScreen.gap), GameScreen.blueY + GameScreen.gap);
                    vector2s.add(v2b);
                }
            }
        }
        // The list holds one point per step in order, so a caller can look up the position of step
        // n with get(n).
        return vector2s;
    }

}
