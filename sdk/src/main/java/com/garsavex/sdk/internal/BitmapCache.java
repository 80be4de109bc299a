/*
 * Contract for a string-keyed Bitmap store with size, capacity and clearing.
 */
package com.garsavex.sdk.internal;

import android.graphics.Bitmap;

public interface BitmapCache {
    void put(String key, Bitmap bitmap);
    Bitmap get(String key);
    int size();
    int capacity();
    void clear();
}
