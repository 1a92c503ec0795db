package com.dalsalio.TrustDefender.runtime;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reflection helpers for the collectors: platform classes and methods are looked up by name, so a
 * member missing on a device gives null instead of an error, and calls on null give null.
 */
public class ReflectionUtil {

    private static final String TAG = getTag(ReflectionUtil.class);

    public static String getTag(Class<?> owner) {
        return LogHelper.createTag(owner);
    }

    public static Class<?> getClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            LogHelper.warn(TAG, "class not found: " + className);
            return null;
        }
    }

    public static Method getMethod(Class<?> owner, String name, Class<?>... parameterTypes) {
        if (owner == null) {
            return null;
        }
        try {
            return owner.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    /**
     * The first public method of the given name, whatever its parameters.
     */
    public static Method findMethod(Class<?> owner, String name) {
        if (owner == null) {
            return null;
        }
        for (Method method : owner.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    public static Object invoke(Object target, Method method, Object... args) {
        if (target == null || method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (Exception e) {
            LogHelper.warn(TAG, "call of " + method.getName() + " failed: " + e);
            return null;
        }
    }

    public static Object createInstance(Class<?> type, Class<?>[] parameterTypes, Object[] args) {
        if (type == null) {
            return null;
        }
        try {
            Constructor<?> constructor = type.getConstructor(parameterTypes);
            return constructor.newInstance(args);
        } catch (Exception e) {
            LogHelper.warn(TAG, "cannot create " + type.getName() + ": " + e);
            return null;
        }
    }
}
