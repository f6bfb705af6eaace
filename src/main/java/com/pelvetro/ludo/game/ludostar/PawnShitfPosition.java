/*
 * Spreads out the pawns that share one board square, listed in GameScreen.alOverLaped, so that
 * each stays visible. positionShift shrinks pawns by the number sharing the square and chooses one
 * of four directions from the owner's mainId and the pawn's route index. The chosen helper places
 * the pawn at its square's coordinate, offset by its list index times a fraction of the scaled
 * pawn width along that direction. The helpers move alOverLaped.get(id), not obj, so obj only
 * selects the direction.
 */
package com.pelvetro.ludo.game.ludostar;

import com.pelvetro.ludo.game.ludostar.screen.GameScreen;

public class PawnShitfPosition {

    /**
     * id is the pawn's index in alOverLaped and must lie within that list; with a single pawn the
     * only valid id is 0, which gives no offset.
     */
    public static void positionShift(MyImage obj, int id) {
        float scale = 1f;
        float size = GameScreen.alOverLaped.size();
        // Scale is 1 for a lone pawn and 1/n + 0.25 for n pawns: 0.75 for two, about 0.58 for
        // three, 0.5 for four.
        if (GameScreen.alOverLaped.size() > 1) {
            scale = (1f / size) + 0.25f;
        }
        if (obj.parent.mainId == 1) {
            // Route indexes up to 5 and from 19 to 24 skip the inner checks and take the fallback
            // direction in the else branch.
            if (obj.path > 5 && obj.path <= 18
                    || obj.path > 24) {
                if (obj.path > 5 && obj.path <= 11 || obj.path >= 38 && obj.path <= 44) {
                    yPosDown(id, scale);
                } else if (obj.path >= 12 && obj.path <= 18 || obj.path >= 32 && obj.path <= 37) {
                    yPosUp(id, scale);
                } else if (obj.path >= 25 && obj.path <= 31 || obj.path > 44 && obj.path <= 50) {
                    rightXPos(id, scale);
                } else if (obj.path > 50 && obj.path < GameScreen.endPoint) {
                    leftXPos(id, scale);
                }
            } else {
                leftXPos(id, scale);
            }
        } else if (obj.parent.mainId == 2) {
            if (obj.path > 5 && obj.path <= 18
                    || obj.path > 24) {
                if (obj.path > 5 && obj.path <= 11 || obj.path >= 38 && obj.path <= 44) {
                    leftXPos(id, scale);
                } else if (obj.path >= 12 && obj.path <= 18 || obj.path >= 32 && obj.path <= 37) {
                    rightXPos(id, scale);
                } else if (obj.path >= 25 && obj.path <= 31 || obj.path > 44 && obj.path <= 50) {
                    yPosDown(id, scale);
                } else if (obj.path > 50 && obj.path < GameScreen.endPoint) {
                    yPosUp(id, scale);
                }
            } else {
                yPosUp(id, scale);
            }
        } else if (obj.parent.mainId == 3) {
            if (obj.path > 5 && obj.path <= 18
                    || obj.path > 24) {
                if (obj.path > 5 && obj.path <= 11 || obj.path >= 38 && obj.path <= 44) {
                    yPosDown(id, scale);
                } else if (obj.path >= 12 && obj.path <= 18 || obj.path >= 32 && obj.path <= 37) {
                    yPosUp(id, scale);
                } else if (obj.path >= 25 && obj.path <= 31 || obj.path > 44 && obj.path <= 50) {
                    leftXPos(id, scale);
                } else if (obj.path > 50 && obj.path < GameScreen.endPoint) {
                    rightXPos(id, scale);
                }
            } else {
                rightXPos(id, scale);
            }
        } else if (obj.parent.mainId == 4) {
            if (obj.path > 5 && obj.path <= 18
                    || obj.path > 24) {
                if (obj.path > 5 && obj.path <= 11 || obj.path >= 38 && obj.path <= 44) {
                    rightXPos(id, scale);
                } else if (obj.path >= 12 && obj.path <= 18 || obj.path >= 32 && obj.path <= 37) {
                    leftXPos(id, scale);
                } else if (obj.path >= 25 && obj.path <= 31 || obj.path > 44 && obj.path <= 50) {
                    yPosUp(id, scale);
                } else if (obj.path > 50 && obj.path < GameScreen.endPoint) {
                    yPosDown(id, scale);
                }
            } else {
                yPosDown(id, scale);
            }
        }
    }

    /**
     * Places the pawn at alPath entry path minus one, since path counts from 1, so path must lie
     * between 1 and alPath.size(). Each id steps left by 0.6 of the scaled pawn width, and with
     * two or more pawns the whole row shifts right by an eighth of the unscaled width. If
     * pawnsWidth were 40 with two pawns, the step is 40 × 0.75 × 0.6 = 18, so pawn 0 sits 5 right
     * of the square and pawn 1 sits 13 left of it.
     */
    private static void leftXPos(int id, float scale) {
        if (GameScreen.alOverLaped.size() < 2) {
            float x = (((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).x) - id * (GameScreen.pawnsWidth * scale * 0.6f)));
            float y = ((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).y));
            GameScreen.alOverLaped.get(id).setScale(scale);
            GameScreen.alOverLaped.get(id).setPosition(x, y);
        } else {
            float x = (((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).x) - id * (GameScreen.pawnsWidth * scale * 0.6f) + GameScreen.pawnsWidth / 8f));
            float y = ((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).y));
            GameScreen.alOverLaped.get(id).setScale(scale);
            GameScreen.alOverLaped.get(id).setPosition(x, y);
        }
    }

    /**
     * Same steps as leftXPos along y: each id moves downward, and with two or more pawns the group
     * is raised by pawnsWidth / 8.
     */
    private static void yPosDown(int id, float scale) {
        if (GameScreen.alOverLaped.size() < 2) {
            float x = ((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).x));
            float y = (((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).y) - id * (GameScreen.pawnsWidth * scale * 0.6f)));
            GameScreen.alOverLaped.get(id).setScale(scale);
            GameScreen.alOverLaped.get(id).setPosition(x, y);
        } else {
            float x = ((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).x));
            float y = (((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).y) - id * (GameScreen.pawnsWidth * scale * 0.6f)) + GameScreen.pawnsWidth / 8f);
            GameScreen.alOverLaped.get(id).setScale(scale);
            GameScreen.alOverLaped.get(id).setPosition(x, y);
        }
    }

    /**
     * Mirror of leftXPos: each id steps right, and a shared square pulls the group left by
     * pawnsWidth / 8.
     */
    private static void rightXPos(int id, float scale) {
        if (GameScreen.alOverLaped.size() < 2) {
            float x = (((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).x) + id * (GameScreen.pawnsWidth * scale * 0.6f)));
            float y = ((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).y));
            GameScreen.alOverLaped.get(id).setScale(scale);
            GameScreen.alOverLaped.get(id).setPosition(x, y);
        } else {
            float x = (((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).x) + id * (GameScreen.pawnsWidth * scale * 0.6f)) - GameScreen.pawnsWidth / 8f);
            float y = ((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).y));
            GameScreen.alOverLaped.get(id).setScale(scale);
            GameScreen.alOverLaped.get(id).setPosition(x, y);
        }
    }

    /**
     * Mirror of yPosDown: each id steps up, and a shared square lowers the group by pawnsWidth /
     * 8.
     */
    private static void yPosUp(int id, float scale) {
        if (GameScreen.alOverLaped.size() < 2) {
            float x = ((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).x));
            float y = (((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).y) + id * (GameScreen.pawnsWidth * scale * 0.6f)));
            GameScreen.alOverLaped.get(id).setScale(scale);
            GameScreen.alOverLaped.get(id).setPosition(x, y);
        } else {
            float x = ((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).x));
            float y = ((GameScreen.alOverLaped.get(id).alPath.get((GameScreen.alOverLaped.get(id).path) - 1).y) + id * (GameScreen.pawnsWidth * scale * 0.6f)) - GameScreen.pawnsWidth / 8f;
            GameScreen.alOverLaped.get(id).setScale(scale);
            GameScreen.alOverLaped.get(id).setPosition(x, y);
        }
    }

}
