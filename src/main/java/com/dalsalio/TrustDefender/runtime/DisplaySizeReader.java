/*
 * Reads the default display's width and height through reflectively looked-up Display methods, and
 * checks each lookup for null before use. The constructor gets the Display from the context's
 * window service. When the Point class resolved, it also caches the real size, but only if both
 * sides are non-zero. The width and height getters then try these sources in order: the cached
 * size, the raw dimension, getSize, and finally plain getWidth/getHeight. They return 0 when the
 * display is missing or every source yields nothing.
 */
package com.dalsalio.TrustDefender.runtime;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DisplaySizeReader extends ReflectionUtil {
    private static final String TAG = getTag(DisplaySizeReader.class);
    private static final Class<?> pointClass = getClass(ClassName.POINT);
    private static final Class<?> windowManagerClass = getClass(ClassName.WINDOW_MANAGER);
    private static final Method displayWidthMethod = getMethod(Display.class, "getWidth");
    private static final Method displayHeightMethod = getMethod(Display.class, "getHeight");
    private static final Method getDefaultDisplayMethod = getMethod(windowManagerClass, "getDefaultDisplay");

    private static Method getSizeMethod;
    private static Method getRealSizeMethod;
    private static Method getRawWidthMethod;
    private static Method getRawHeightMethod;

    static {
        // The Point-based and raw-size lookups are resolved only when the Point class resolved;
        // otherwise all four stay null and the getters skip straight to the plain width and height
        // calls.
        if (pointClass != null) {
            getSizeMethod = getMethod(Display.class, "getSize", new Class<?>[] {Point.class});
            getRealSizeMethod = getMethod(Display.class, "getRealSize", new Class<?>[] {Point.class});
            getRawWidthMethod = getMethod(Display.class, "getRawWidth");
            getRawHeightMethod = getMethod(Display.class, "getRawHeight");
        } else {
            getSizeMethod = getRealSizeMethod = getRawHeightMethod = getRawWidthMethod = null;
        }
    }
    private Display display;
    /**
     * Real size captured once at construction; it stays null when unavailable or when either side
     * came back 0, which sends the getters to their live queries.
     */
    private Point cachedSize;
    public DisplaySizeReader(AppFiles appFiles) {
        //此处是拿到WindowManager，也就是类似于一个引用，我们想要什么信息就可以根据这个引用去拿到这里面的信息

        if (getDefaultDisplayMethod != null) {
            // Any exception here leaves display null, which later makes both getters return 0
            // immediately.
            try {
                final Object service = appFiles.context.getSystemService(Context.WINDOW_SERVICE);
                if (service instanceof WindowManager) {
                    //然后通过这个WindowManager获取默认显示
                    final WindowManager wm = (WindowManager) service;
                    display = wm.getDefaultDisplay();
                }
            } catch (SecurityException se) {
                LogHelper.Logger.warn(TAG, "User refuse granting permission {}", se.toString());
                ExceptionReporter.report(se);
            } catch (Exception e) {
                LogHelper.warn(TAG, e.toString());
            }

        }

        // Must run after display is set, because queryRealSize passes display to invoke.
        if (pointClass != null) {
            cachedSize = queryRealSize();
        } else {
            cachedSize = null;
        }
    }

    //获取原始分辨率的宽
    private int queryRawWidth() {
        if (getRawWidthMethod != null) {
            Object result = invoke(display, getRawWidthMethod);
            if (result != null) {
                return (int) result;
            }
        }
        // 0 serves as the "unknown" marker that makes getDisplayWidth move on to the next source.
        return 0;
    }

    //获取分辨率
    private Point queryRealSize() {
        if (getRealSizeMethod != null) {
            Point size = new Point();
            // getRealSize fills the passed Point in place instead of returning one, so the result
            // is read from size afterwards.
            invoke(display, getRealSizeMethod, size);
            //如果宽或高有一个是0说明没有获取到，那就返回null
            if (size.x != 0 && size.y != 0) {
                return size;
            }
        }
        return null;
    }

    //获取原始分辨率的高
    private int queryRawHeight() {
        if (getRawHeightMethod != null) {
            Object result = invoke(display, getRawHeightMethod);
            if (result != null) {
                return (int) result;
            }
        }
        return 0;
    }

    /**
     * Example: if getRealSize gave 1080x2340 at construction, this returns 2340 with no further
     * calls; if it gave a height of 0, cachedSize is null and getRawHeight is tried next.
     */
    public int getDisplayHeight() {
        //如果没有获取到显示信息那返回0
        if (display == null) {
            return 0;
        }

        //如果在构造时已经缓存了尺寸信息那就使用它
        if (cachedSize != null) {
            return cachedSize.y;
        }

        //尝试获取原始分辨率的高
        int result = queryRawHeight();
        if (result != 0) {
            return result;
        }

        //如果getSize方法存在，那么就调用获取尺寸
        if (getSizeMethod != null) {
            Point size = new Point();
            // Unlike the raw query, a 0 from getSize is returned as it is and does not fall
            // through to getHeight.
            invoke(display, getSizeMethod, size);
            return size.y;
        }

        if (displayHeightMethod != null) {
            Object obj = invoke(display, displayHeightMethod);
            if (obj != null) {
                return (int) obj;
            }
        }

        LogHelper.Logger.debug(TAG, "unable to get display height");
        return 0;
    }

    /**
     * Mirrors getDisplayHeight on the x coordinate, with the same order of fallbacks and the same
     * 0 result when nothing works.
     */
    public int getDisplayWidth() {
        if (display == null) {
            return 0;
        }

        if (cachedSize != null) {
            return cachedSize.x;
        }

        int result = queryRawWidth();
        if (result != 0) {
            return result;
        }

        if (getSizeMethod != null) {
            Point size = new Point();
            invoke(display, getSizeMethod, size);
            return size.x;
        }

        if (displayWidthMethod != null) {
            Object obj = invoke(display, displayWidthMethod);
            if (obj != null) {
                return (int) obj;
            }
        }

        LogHelper.Logger.debug(TAG, "unable to get display width");
        return 0;
    }
}
