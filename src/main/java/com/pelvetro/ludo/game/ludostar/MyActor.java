/*
 * Static helpers that build scene2d actors. Each one loads a texture and wraps it in an Image,
 * MyImage or Label. It then applies position, visibility, touch handling, scale and a centred
 * origin, adds the actor to the given Stage or Group, and returns it. Textures come from
 * getTexture, which creates a new Texture on every call. Images built from the same path therefore
 * do not share a texture, and nothing here disposes them.
 */
package com.pelvetro.ludo.game.ludostar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

public class MyActor {

	/**
	 * new Texture(path) loads from an internal file path. Linear filtering for both minification
	 * and magnification smooths the texture when the helpers below scale their actors.
	 */
	public static Texture getTexture(String path) {
		Texture texture = new Texture(path);
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		return texture;
		
	}
	
	
	/**
	 * The w and h arguments are not used, so the image keeps its texture size. Its origin is set
	 * to that size's centre, so the uniform scale grows or shrinks it about the middle.
	 */
	public static Image getImage(String path,float x,float y,float w,float h,float scale,int id,boolean visible,Touchable t,Stage stage) {
		
		MyImage image = new MyImage(getTexture(path),id);
		image.setPosition(x, y);
		image.setScale(scale);
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		image.setVisible(visible);
		image.setTouchable(t);
		image.setAlign(Align.top);
		stage.addActor(image);
		
		return image;
	}

	
	/**
	 * setSize runs before setOrigin, so the origin is the centre of the w by h box rather than of
	 * the texture.
	 */
	public static Image getImage(String path,float x,float y,float w,float h,float sx,float sy,Boolean isVisible,Touchable t,Group stage) {
		
		Image image = new Image(getTexture(path));
		image.setPosition(x, y);
		image.setVisible(isVisible);
		image.setSize(w, h);
		image.setTouchable(t);
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		image.setScale(sx, sy);
		image.setAlign(Align.top);
		stage.addActor(image);
		
		return image;
		
	}
	
	/**
	 * Unlike the Group overloads, this one ignores w and h and sets no alignment, so the origin is
	 * the centre of the texture size.
	 */
	public static Image getMyImage(String path,float x,float y,float w,float h,float sx,float sy,int id,Boolean isVisible,Touchable t,Stage stage) {
		
		MyImage image = new MyImage(getTexture(path), id);
		image.setPosition(x, y);
		image.setVisible(isVisible);
		image.setTouchable(t);
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		image.setScale(sx, sy);
		stage.addActor(image);
		
		return image;

		
	}
	/**
	 * The pawnPath parameter is unused, and only id is passed to MyImage.
	 */
	public static MyImage getMyImage(String path,float x,float y,float w,float h,float sx,float sy,int id,int pawnPath,boolean isVisible,Touchable t,Group stage) {
		
		MyImage image = new MyImage(getTexture(path), id);
		image.setPosition(x, y);
		image.setVisible(isVisible);
		image.setTouchable(t);
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		image.setScale(sx, sy);
		stage.addActor(image);
	return image;
		
	}
	
	/**
	 * Only this overload passes pawnPath, parent and stage on to MyImage. It also applies w and h
	 * before centring the origin.
	 */
	public static MyImage getMyImage(Pawns parent,String path,float x,float y,float w,float h,float sx,float sy,int id,int pawnPath,boolean isVisible,Touchable t,Group stage) {
		
		MyImage image = new MyImage(getTexture(path), id, pawnPath, parent, stage);
		image.setPosition(x, y);
		image.setVisible(isVisible);
		image.setTouchable(t);
		image.setSize(w, h);
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		image.setScale(sx, sy);
		stage.addActor(image);
	return image;
		
	}


	public static Label getLabel(Group stage,String text,BitmapFont font,Color color,float x,float y,float size,
            boolean isVisible,Touchable t,boolean wrap,int align) {
	Label label = new Label(text, new LabelStyle(font, color));
		label.setPosition(x, y);
		// The size value is used as both the width and the height of the label box. It does
		// not change the font scale, and the origin below depends on it.
		label.setSize(size,size);
		label.setOrigin(label.getWidth()/2,label.getHeight()/2);
		label.setVisible(isVisible);
		label.setTouchable(t);
		// With wrap on, text breaks at the label's width, which here equals size.
		label.setWrap(wrap);
		label.setAlignment(align);
		stage.addActor(label);
		return label;
	}
	
}
