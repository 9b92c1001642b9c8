// Stand-in for the web UI framework.
package com.zoho.yali.core.util;

public class ClassLoaderUtil {
    /** Loads the class by name and calls its no-argument constructor. */
    public static Object createInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }
}
