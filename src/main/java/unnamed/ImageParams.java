/*
 * Holds an image to be rendered as content: the bitmap, an optional width and height, a background
 * colour, a clickable flag and a context, stored under a key kept by BaseContent. Constructors
 * without a key use "img" and delegate to the keyed form with the same arguments. gravity and
 * convertMode are inherited fields set here. The setters for gravity, convert mode and background
 * colour return this so they can be chained, while setBitmap and setClickable return nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageParams extends BaseContent{
    /**
     * Key used by every constructor that is not given one.
     */
    private static final String defaultKey = "img";
    private Bitmap bitmap;
    private int width;
    private int height;
    private boolean clickable;
    private Context context;
    private int bgColor;

    public ImageParams(Context context,Bitmap bitmap){
        this(context,defaultKey,bitmap);
    }

    public ImageParams(Context context,Bitmap bitmap,int width,int height){
        this(context,defaultKey,bitmap,width,height);
    }

    public ImageParams(Context context,Bitmap bitmap,int width,int height,int gravity){
        this(context,defaultKey,bitmap,width,height,gravity);
    }

    /**
     * With this form, width, height and bgColor stay 0 and clickable stays false until set.
     */
    public ImageParams(Context context,String key,Bitmap bitmap){
        super(key);
        this.context = context;
        this.bitmap = bitmap;
    }

    public ImageParams(Context context,String key,Bitmap bitmap,int width,int height){
        super(key);
        this.context = context;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    public ImageParams(Context context,String key,Bitmap bitmap,int width,int height,int gravity){
        super(key);
        this.context = context;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.gravity = gravity;
    }

    public boolean isClickable() {
        return clickable;
    }

    /**
     * Writes the inherited gravity field and returns this, so calls can be chained after
     * construction.
     */
    public ImageParams setGravity(int gravity){
        this.gravity = gravity;
        return this;
    }

    public ImageParams setConvertMode(int convertMode) {
        this.convertMode = convertMode;
        return this;
    }

    public ImageParams setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public Bitmap getBitmap(){
        return bitmap;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public Context getContext() {
        return context;
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * Unlike the setters above, returns void, so it cannot be part of a chain.
     */
    public void setBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
