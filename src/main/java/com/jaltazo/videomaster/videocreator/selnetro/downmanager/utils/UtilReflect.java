/*
 * Creates an instance even through a private constructor; a missing constructor, an abstract type
 * or a constructor that throws comes out as IllegalStateException.
 */
package com.jaltazo.videomaster.videocreator.selnetro.downmanager.utils;

/**
 * Builds a service through its no-argument constructor.
 */
public class UtilReflect {
    public static <T> T newInstance(Class<T> type) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
