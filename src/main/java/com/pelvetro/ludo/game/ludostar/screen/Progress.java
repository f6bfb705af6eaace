/*
 * Provides a scene2d actor that shows a texture cut horizontally to a fraction, like a progress
 * bar. The fraction is how far x has moved past startx, divided by sizex. setxy moves x and
 * recomputes it, and act recomputes it every frame and copies the actor's rotation and scale. draw
 * always places the image at startx, starty, whatever position the actor has.
 */
package com.pelvetro.ludo.game.ludostar.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Progress extends Actor {
	 Texture texture;
	 float ratio;
	 int srcx;
	 int srcy;
	 int srcw;
	 int srch;	 
	 public float scalex,scaley,rotation;
	 public float x,y,sizex,sizey,drawx,drawy;
	 public float startx,starty;	

	 
	 public Progress(Group group, Texture texture,float x, float y, float sizex, float sizey) 
	 {
	  this.texture = texture;
	  this.x = x;
	  this.y = y;
	  this.sizex = sizex;
	  this.sizey = sizey;
	  this.startx=x;
	  this.starty=y;	  
	  this.texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
	  group.addActor(this);
	  
	  setScale(1f);
	  setRotation(0);
	  setSize(sizex, sizey);
		setOrigin(getWidth ()/2, getHeight()/2);
		// With srcw 0 and ratio 0, nothing of the texture shows until setxy moves x; the full
		// texture height is always used.
		srcw=0;
		  srch=texture.getHeight();
		  drawx=0;
		  drawy=sizey;
		  setTextureSrc();
		  setPosition(x , y);
		  setSize(sizex, sizey);
		  
	 }
	 
	 /**
	  * offset is counted from the start position; for example with sizex 200, setxy(50) gives a ratio
	  * of 0.25.
	  */
	 public void setxy(float offset)
	 {
		 x=startx+offset;
		 setPosition(x,y);
		 setTextureSrc();
	 }
	 
	// Clips the drawn part of the texture to the current progress ratio (capped at 1).
	private void setTextureSrc()
	{
		// For example, with sizex 200, x-startx 100 and a 64-pixel-wide texture, ratio is 0.5,
		// srcw is 32 and drawx is 100. Ratios of 1 or more give the full width.
		ratio=(x-startx)/sizex;		 
		if(ratio>=1)
		{
			srcw=texture.getWidth();
			ratio=1;
		}
		else
		srcw=(int)(texture.getWidth()*ratio);
		drawx=sizex*ratio;
		 texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
	}

	public float getRatio() {
		return ratio;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		rotation=getRotation();
		scalex=getScaleX();
		scaley=getScaleY();
		setTextureSrc();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
        // Draws drawx wide from the texture's left edge, since srcx and srcy stay 0, and rotates
        // and scales about the centre of the full sizex by sizey box.
        batch.draw(texture, startx, starty, sizex/2, sizey/2, drawx, drawy, scalex, scaley, rotation, 
        srcx, srcy, srcw, srch , false, false);
	}
	 
}
