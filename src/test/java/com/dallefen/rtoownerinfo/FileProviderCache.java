/*
 * Uses reflection to reach FileProvider's private static sCache and empties the whole map,
 * dropping the roots of every authority at once.
 */
package com.dallefen.rtoownerinfo;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test helper. FileProvider keeps each authority's roots in a static map, built from the cache
 * directory of the first test that shares a file; Robolectric gives every test its own directory
 * in one class loader, so a later test's screenshot would fall outside those roots. Tests that
 * share a screenshot clear the map first.
 */
final class FileProviderCache {
    private FileProviderCache() {
    }

    static void clear() throws Exception {
        // getDeclaredField throws NoSuchFieldException if FileProvider has no such field, and
        // clear passes it on to the test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
