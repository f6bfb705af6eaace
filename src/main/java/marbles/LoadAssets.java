/*
 * Loads the shared textures and two bitmap fonts into static fields, so any screen can read them
 * once loadTexture() has run. Until then every field is null. Each texture goes through
 * getTexture, which builds it from an internal path and sets linear min and mag filtering so that
 * scaled sprites draw smoothly. Both fonts read the same .fnt file, and each font's page texture
 * gets the same linear filter.
 */
package marbles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class LoadAssets {



    public static Texture pegBaseTexture;
    public static Texture homeButtonTexture,retryButtonTexture,cancelButtonTexture;
    public static Texture completeLevelTexture,incompleteLevelTexture;
    public static Texture bgBlackTexture;
    public static Texture fullPoint,emptyPoint,undoTexture,topPanelTexture,playBoardTexture;
    public static BitmapFont bitmapFont,bitmapFontForLevelName;
    public LoadAssets(){

    }

    public static void loadTexture(){
        pegBaseTexture = getTexture("peg/empty.png");
        homeButtonTexture = getTexture("peg/home.png");
        retryButtonTexture = getTexture("peg/retry.png");
        cancelButtonTexture = getTexture("peg/cancel.png");
        completeLevelTexture = getTexture("peg/completeLevel.png");
        incompleteLevelTexture = getTexture("peg/incompleteLevel.png");
        bgBlackTexture = getTexture("peg/bgblack.png");
        fullPoint =getTexture("peg/pointedPeg.png");
        emptyPoint =getTexture("peg/pointedPeg.png");
        undoTexture =getTexture("peg/undo.png");
        topPanelTexture =getTexture("peg/toppanel.png");
        playBoardTexture =getTexture("peg/playBoard.png");
        bitmapFont = new BitmapFont(Gdx.files.internal("peg/TextFile.fnt"));
        bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // A second instance from the same file has its own font data, so a scale change made
        // through one font leaves the other unchanged.
        bitmapFontForLevelName = new BitmapFont(Gdx.files.internal("peg/TextFile.fnt"));
        bitmapFontForLevelName.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }




    /**
     * Every call creates a new Texture, even for a path loaded before, and the caller owns it and
     * must dispose it.
     */
    public static Texture getTexture(String path){
        Texture texture = new Texture(path);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

}
