/*
 * Keeps at most a fixed number of key-value pairs and drops the least recently used entry once an
 * insertion pushes the count past that limit. Both get and add refresh an entry's recency. An
 * optional listener is told of each evicted entry before it leaves.
 */
package com.fensario.wireconnect.services;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class LRUCache<K, V> {

    private Map<K, V> cache;
    private CacheEntryRemovedListener<K, V> entryRemovedListener;

    public LRUCache(int maxEntries) {
        // access-ordered map so the eldest entry is the least recently used one
        this.cache = new LinkedHashMap<K, V>(maxEntries + 1, .75F, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // With maxEntries 2, adding a third key makes size 3, so the eldest entry is
                // evicted.
                if (size() > maxEntries) {
                    if (entryRemovedListener != null) {
                        entryRemovedListener.notifyEntryRemoved(eldest.getKey(), eldest.getValue());
                    }
                    return true;
                }
                return false;
            }
        };
    }

    public void add(K key, V value) {
        this.cache.put(key, value);
    }

    public V get(K key) {
        return this.cache.get(key);
    }

    public Collection<V> retrieveAll() {
        // Returns a view backed by the map, ordered from least to most recently used.
        return this.cache.values();
    }

    public void setEntryRemovedListener(CacheEntryRemovedListener<K, V> entryRemovedListener) {
        this.entryRemovedListener = entryRemovedListener;
    }

    public interface CacheEntryRemovedListener<K, V> {

        public void notifyEntryRemoved(K key, V value);

    }
}
