/*
 * Bounded cache over an insertion-ordered LinkedHashMap: get re-inserts a hit at the end so the
 * first key is the least recently used, and put removes that first entry when full, handing its
 * value to evictionListener if one is set.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 内存缓存
 */
public class LruCache<K, V> {
    LinkedHashMap<K, V> map;
    int maxSize;
    EvictionListener<V> evictionListener;

    public LruCache(int capacity) {
        map = new LinkedHashMap<>(capacity);
        maxSize = capacity;
    }

    public V get(K k) {
        if (!map.containsKey(k)) {
            return null;
        }
        V v = map.get(k);
        map.remove(k);
        map.put(k, v);
        return v;
    }

    public void put(K k, V v) {
        // Removing the key first means updating an existing entry never evicts another.
        map.remove(k);
        if (maxSize == map.size()) {
            Iterator<K> iterator = map.keySet().iterator();
            K next = iterator.next();
            V evict = map.remove(next);
            if (evictionListener != null) {
                evictionListener.onEvict(evict);
            }
        }
        map.put(k, v);
    }

    public interface EvictionListener<V> {
        void onEvict(V evict);
    }
}
