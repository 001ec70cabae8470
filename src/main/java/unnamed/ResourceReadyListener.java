/*
 * Empty callbacks for a ready Drawable or Glide GifDrawable; subclasses override the ones they
 * need.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class ResourceReadyListener {

    public void onResourceReady(Drawable resource){

    }

    public void onGifResourceReady(GifDrawable gifDrawable){

    }
}
