// Stand-in for the web UI framework: which views may be personalized, and the cache of stored values.
package com.zoho.yali.core.personalization;

import com.zoho.yali.core.view.ViewUtil;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class PersonalizationUtil {

    public static boolean isPersonalizable(String viewName) {
        return ViewUtil.getViewConfiguration(viewName).personalize();
    }

    /** Keeps what was read per view and key until clearCache evicts it. */
    public static class CacheStore {
        private static final Map<String, Optional<String>> CACHE = new ConcurrentHashMap<>();

        public static String get(String viewName, String key, Supplier<String> loader) {
            return CACHE.computeIfAbsent(viewName + '\0' + key, k -> Optional.ofNullable(loader.get())).orElse(null);
        }

        public static void clearCache(String viewName, String key) {
            CACHE.remove(viewName + '\0' + key);
        }
    }
}
