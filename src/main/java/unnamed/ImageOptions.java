/*
 * Holds image-loading settings built from Glide types such as DecodeFormat, DownsampleStrategy and
 * Key. Values are filled in through the nested ImageOptionsBuilder with chained setters and read
 * back only through getters. build() passes the builder to the private constructor, which copies
 * every field across at once, so an ImageOptions can only be made through a builder and has no
 * setters of its own. Drawables, theme and signature are assigned as references, so the built
 * object shares those instances with the builder.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * 图片加载选项配置
 */
public class ImageOptions {
    /**
     * Values stored in cropOptions by the builder's fitCenter, centerCrop and circleCrop; the
     * default 0 matches none of them, so 0 means no crop method was chosen.
     */
    public static final int FIT_CENTER = 10;
    public static final int CENTER_CROP = 11;
    public static final int CIRCLE_CROP = 12;

    private int width;
    private int height;
    private int priority;
    private int diskCacheStrategy;
    private int quality;
    private int timeOut;
    private int errorResourceId;
    private int placeholderResourceId;
    private Drawable errorDrawable;
    private Drawable placeholderDrawable;
    private boolean skipMemoryCache;
    private boolean onlyRetrieveFromCache;
    private boolean useAnimationPool;
    private boolean useUnlimitedSourceGeneratorsPool;
    private float thumbnailSize;
    private float sizeMultiplier;
    private DownsampleStrategy downsampleStrategy;
    private DecodeFormat decodeFormat;
    private Resources.Theme theme;
    private Key signature;
    private int cropOptions;

    public int getCropOptions() {
        return cropOptions;
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public int getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public DownsampleStrategy getDownsampleStrategy() {
        return downsampleStrategy;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public int getErrorResourceId() {
        return errorResourceId;
    }

    public int getHeight() {
        return height;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public int getPlaceholderResourceId() {
        return placeholderResourceId;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Returns -1 when the builder's quality was never called, otherwise the value given, annotated
     * as 0 to 100.
     */
    public int getQuality() {
        return quality;
    }

    public Key getSignature() {
        return signature;
    }

    public float getSizeMultiplier() {
        return sizeMultiplier;
    }

    public Resources.Theme getTheme() {
        return theme;
    }

    public float getThumbnailSize() {
        return thumbnailSize;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getWidth() {
        return width;
    }

    public boolean isOnlyRetrieveFromCache() {
        return onlyRetrieveFromCache;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public boolean isUseAnimationPool() {
        return useAnimationPool;
    }

    public boolean isUseUnlimitedSourceGeneratorsPool() {
        return useUnlimitedSourceGeneratorsPool;
    }

    /**
     * Called only from build(); it reads the builder's private fields directly, which Java allows
     * because the builder is nested in this class.
     */
    private ImageOptions(ImageOptionsBuilder imageOptionsBuilder) {
        this.width = imageOptionsBuilder.width;
        this.height = imageOptionsBuilder.height;
        this.priority = imageOptionsBuilder.priority;
        this.diskCacheStrategy = imageOptionsBuilder.diskCacheStrategy;
        this.quality = imageOptionsBuilder.quality;
        this.timeOut = imageOptionsBuilder.timeOut;
        this.errorResourceId = imageOptionsBuilder.errorResourceId;
        this.placeholderResourceId = imageOptionsBuilder.placeholderResourceId;
        this.errorDrawable = imageOptionsBuilder.errorDrawable;
        this.placeholderDrawable = imageOptionsBuilder.placeholderDrawable;
        this.skipMemoryCache = imageOptionsBuilder.skipMemoryCache;
        this.onlyRetrieveFromCache = imageOptionsBuilder.onlyRetrieveFromCache;
        this.useAnimationPool = imageOptionsBuilder.useAnimationPool;
        this.useUnlimitedSourceGeneratorsPool = imageOptionsBuilder.useUnlimitedSourceGeneratorsPool;
        this.thumbnailSize = imageOptionsBuilder.thumbnailSize;
        this.sizeMultiplier = imageOptionsBuilder.sizeMultiplier;
        this.downsampleStrategy = imageOptionsBuilder.downsampleStrategy;
        this.decodeFormat = imageOptionsBuilder.decodeFormat;
        this.theme = imageOptionsBuilder.theme;
        this.signature = imageOptionsBuilder.signature;
        this.cropOptions = imageOptionsBuilder.cropOptions;
    }

    /**
     * Mutable and not synchronized; each setter returns this for chaining, and a later call for
     * the same field overwrites the earlier one.
     */
    public static final class ImageOptionsBuilder {
        private int width;
        private int height;
        private int priority;
        private int diskCacheStrategy;
        private int errorResourceId;
        private int placeholderResourceId;
        private Drawable errorDrawable;
        private Drawable placeholderDrawable;
        private boolean onlyRetrieveFromCache;
        private boolean useAnimationPool;
        private boolean useUnlimitedSourceGeneratorsPool;
        /**
         * These four default to -1, outside their annotated ranges, while the other numeric fields
         * start at 0; the built options report -1 for any of them never set.
         */
        private int quality = -1;
        private int timeOut = -1;
        /**
         * Memory-cache skipping is on unless skipMemoryCache(false) is called.
         */
        private boolean skipMemoryCache = true;
        private float thumbnailSize = -1f;
        private float sizeMultiplier = -1f;
        private DownsampleStrategy downsampleStrategy;
        private DecodeFormat decodeFormat;
        private Resources.Theme theme;
        private Key signature;
        private int cropOptions;

        public ImageOptionsBuilder() {
        }

        /**
         * Each call makes a new ImageOptions from the builder's current values, so the same
         * builder can be changed and built again without affecting options already built.
         */
        public ImageOptions build() {
            return new ImageOptions(this);
        }

        /**
         * The three crop methods share cropOptions: calling centerCrop and then circleCrop leaves
         * CIRCLE_CROP.
         */
        public ImageOptionsBuilder centerCrop() {
            cropOptions = CENTER_CROP;
            return this;
        }

        public ImageOptionsBuilder circleCrop() {
            cropOptions = CIRCLE_CROP;
            return this;
        }

        public ImageOptionsBuilder decodeFormat(@NonNull DecodeFormat decodeFormat) {
            this.decodeFormat = decodeFormat;
            return this;
        }

        /**
         * Stores the int unchecked; its meaning is left to whatever reads getDiskCacheStrategy.
         */
        public ImageOptionsBuilder diskCacheStrategy(@NonNull int diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        public ImageOptionsBuilder downsampleStrategy(@NonNull DownsampleStrategy downsampleStrategy) {
            this.downsampleStrategy = downsampleStrategy;
            return this;
        }

        /**
         * An error drawable and an error resource id are kept in separate fields, and setting one
         * does not clear the other.
         */
        public ImageOptionsBuilder errorDrawable(Drawable errorDrawable) {
            this.errorDrawable = errorDrawable;
            return this;
        }

        public ImageOptionsBuilder errorResourceId(@DrawableRes int errorResourceId) {
            this.errorResourceId = errorResourceId;
            return this;
        }

        public ImageOptionsBuilder fitCenter() {
            cropOptions = FIT_CENTER;
            return this;
        }

        /**
         * Defaults to false, as do useAnimationPool and useUnlimitedSourceGeneratorsPool.
         */
        public ImageOptionsBuilder onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
            this.onlyRetrieveFromCache = onlyRetrieveFromCache;
            return this;
        }

        /**
         * Sets both dimensions together; both stay 0 if override is never called.
         */
        public ImageOptionsBuilder override(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public ImageOptionsBuilder placeholderDrawable(Drawable placeholderDrawable) {
            this.placeholderDrawable = placeholderDrawable;
            return this;
        }

        /**
         * As with the error image, setting a resource id leaves any placeholder drawable in place.
         */
        public ImageOptionsBuilder placeholderResourceId(@DrawableRes int placeholderResourceId) {
            this.placeholderResourceId = placeholderResourceId;
            return this;
        }

        public ImageOptionsBuilder priority(@NonNull int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * The range annotation is only a lint hint; values outside 0 to 100 are stored unchanged.
         */
        public ImageOptionsBuilder quality(@IntRange(from = 0L, to = 100L) int quality) {
            this.quality = quality;
            return this;
        }

        /**
         * Stores the Key reference itself, which the built options then share.
         */
        public ImageOptionsBuilder signature(@NonNull Key signature) {
            this.signature = signature;
            return this;
        }

        /**
         * As with thumbnailSize, the 0 to 1 bound is not enforced here, and -1 remains if this is
         * never called.
         */
        public ImageOptionsBuilder sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
            this.sizeMultiplier = sizeMultiplier;
            return this;
        }

        public ImageOptionsBuilder skipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        /**
         * Null is accepted and stored, the same as the builder's default.
         */
        public ImageOptionsBuilder theme(@Nullable Resources.Theme theme) {
            this.theme = theme;
            return this;
        }

        public ImageOptionsBuilder thumbnailSize(@FloatRange(from = 0.0d, to = 1.0d) float thumbnailSize) {
            this.thumbnailSize = thumbnailSize;
            return this;
        }

        /**
         * Only a lower bound of 0 is annotated; the -1 default sits below it.
         */
        public ImageOptionsBuilder timeOut(@IntRange(from = 0L) int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public ImageOptionsBuilder useAnimationPool(boolean useAnimationPool) {
            this.useAnimationPool = useAnimationPool;
            return this;
        }

        public ImageOptionsBuilder useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
            this.useUnlimitedSourceGeneratorsPool = useUnlimitedSourceGeneratorsPool;
            return this;
        }
    }
}
