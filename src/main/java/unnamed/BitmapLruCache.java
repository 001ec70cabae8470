/*
 * Bitmap cache built on BaseLruCache that holds values through weak references and keeps a side
 * map of each bitmap's byte size. That size map lets eviction pick the largest bitmap. put, remove
 * and clear each update the size map alongside the base cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache extends BaseLruCache {


	/**
	 * Keyed by the Bitmap object itself, not the string key, and filled only when the base put
	 * succeeds.
	 */
	private final Map<Bitmap, Integer> bitmapSizes = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());
	/**
	 * @param maxSize Maximum size for cache (in bytes)
	 */
	public BitmapLruCache(int maxSize) {
		super(maxSize);
	}

	@Override
	public void clear() {
		bitmapSizes.clear();
		super.clear();
	}

	@Override
	public boolean put(String key, Bitmap value) {
		if (super.put(key, value)) {
			bitmapSizes.put(value, sizeOf(value));
			return true;
		}
		return false;
	}

	@Override
	public Bitmap remove(String key) {
		// The bitmap is fetched before removal because its size entry can only be found by value.
		Bitmap removed = super.get(key);
		if (removed != null) {
			bitmapSizes.remove(removed);
		}
		return super.remove(key);
	}

	@Override
	protected Reference<Bitmap> createReference(Bitmap value) {
		return new WeakReference<Bitmap>(value);
	}

	@Override
	protected int sizeOf(Bitmap value) {
		// Example: a bitmap 100 pixels tall with 400 bytes per row counts as 40,000 bytes.
		return value.getRowBytes() * value.getHeight();
	}

	// Removes and returns the bitmap with the largest recorded size.
	@Override
	protected Bitmap evictLargest() {
		Bitmap largestValue = null;
		Integer largestValueSize = null;

		Set<Map.Entry<Bitmap, Integer>> entries = bitmapSizes.entrySet();

		// Iterating a synchronized map's entry set must hold the map's lock. Ties keep the first
		// entry seen, and an empty map yields null.
		synchronized (bitmapSizes) {
			for (Map.Entry<Bitmap, Integer> entry : entries) {
				if (largestValue == null) {
					largestValue = entry.getKey();
					largestValueSize = entry.getValue();
				} else {
					Integer size = entry.getValue();
					if (size > largestValueSize) {
						largestValue = entry.getKey();
						largestValueSize = size;
					}
				}
			}
		}
		bitmapSizes.remove(largestValue);

		return largestValue;
	}
}
