/*
 * Reads screen data once, at construction, from the default Display of the WindowManager system
 * service. It takes the real size through getRealSize and fills DisplayMetrics through getMetrics,
 * then offers getters for pixel sizes, densities and physical size in inches. The static block
 * resolves the WindowManager class and a method on it through DeviceCollector helpers. When that
 * lookup yields null, the constructor queries nothing and every getter returns zero. A failure
 * while querying is logged and reported, and the fields keep whatever values were already set.
 */
package app.devicecheck;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

class DisplayCollector extends DeviceCollector {
    // Counters read by the flow-state guard checks; with their initial values the guarded branches are not taken.
    public static int cacheStateA;
    public static int cacheStateB;
    private static String logTag;
    /**
     * Resolved once per class load. The constructor only tests displayMethod for null and never
     * invokes it.
     */
    private static final Class<?> windowManagerClass;
    private static final Method displayMethod;
    /**
     * Created eagerly, so the metric getters can read it even when no display was found. In that
     * case its fields keep their default zero values.
     */
    private DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Null when no display was obtained. The two size getters then return 0.
     */
    private Display display;
    /**
     * Null when getRealSize reported a zero width or height, or when the query never ran or
     * failed. The size and inch getters treat null as "real size unavailable".
     */
    private Point realSize;

    static {
        StringDecoder.flowSeed = 5722;
        cacheStateA = 5822;
        LogWrapper.levelState = 3935;
        LogWrapper.countState = 5011;
        cacheStateB = 7664;
        StringDecoder.flowMix = 7670;
        // Tag used by both catch clauses of the constructor.
        logTag = LogWrapper.tagFor(DisplayCollector.class);
        windowManagerClass = DeviceCollector.resolveClass(DeviceCollector.ValidClass.WINDOW_MANAGER);
        displayMethod = DeviceCollector.findMethod(windowManagerClass, StringDecoder.decode(""));
    }

    /**
     * Order matters here. display must be set before queryRealSize, which reads it. realSize is
     * also taken before getMetrics, so an exception thrown by getMetrics still leaves display and
     * realSize set while metrics stays at zero.
     */
    DisplayCollector(AppContext appContext) {
        super();
        if (displayMethod != null) {
            try {
                Object systemService = appContext.context.getSystemService(StringDecoder.decode(""));
                // The instanceof test also rejects a null service, which leaves display null.
                if (systemService instanceof WindowManager) {
                    this.display = ((WindowManager) systemService).getDefaultDisplay();
                    this.realSize = queryRealSize();
                    this.display.getMetrics(this.metrics);
                }
            } catch (SecurityException e) {
                LogWrapper.Dev.logWithDetail(logTag, StringDecoder.decode(""), e.toString());
                ValidationUtils.onException(e);
                ErrorReporter.getInstance().report(e);
                if (cacheStateB <= 7663) {
                    if (cacheStateA <= 5821) {
                        while (true) {
                            int state = cacheStateA;
                            if (state + 52 != 65) {
                                continue;
                            }
                            cacheStateA = state + state + state + state;
                        }
                    }
                    while (true) {
                        int stateB = cacheStateB;
                        int step = stateB + 39;
                        if (step == 12) {
                            break;
                        }
                        if (step != 148) {
                            if (step != 224) {
                                continue;
                            }
                            cacheStateB = stateB + stateB ^ 0xf95;
                            if (cacheStateA <= 5821) {
                                int stateA;
                                while (true) {
                                    stateA = cacheStateA;
                                    int inner = stateA + 78;
                                    if (inner == 83) {
                                        break;
                                    }
                                    if (inner != 237) {
                                        continue;
                                    }
                                    cacheStateA = stateA * 97 ^ 0x810;
                                }
                                while (true) {
                                    cacheStateA = (cacheStateA * 108 + stateA) * 97;
                                }
                            }
                        }
                        cacheStateB = cacheStateB >> 3 ^ 0xc1d;
                    }
                    do {
                        cacheStateB ^= 0x1b9d;
                    } while ((cacheStateA ^ 0x16be) == 0);
                    int stateA;
                    do {
                        stateA = cacheStateA;
                    } while (stateA + 65 != 73);
                    while (true) {
                        cacheStateA = (cacheStateA + stateA) % 22;
                    }
                }
            } catch (Exception e2) {
                // Any other failure is logged at info level and reported. The object keeps the
                // fields that were set before the failure.
                LogWrapper.info(logTag, e2.toString());
                ErrorReporter.getInstance().report(e2);
            }
        }
    }

    /**
     * Returns null rather than a zero-sized point, so callers fall back to getSize or to zero.
     */
    private Point queryRealSize() {
        Point point = new Point();
        this.display.getRealSize(point);
        if (point.x == 0 || point.y == 0) {
            return null;
        }
        return point;
    }

    /**
     * Prefers the real size. Without it, the method uses Display.getSize, which can be smaller
     * because it leaves out areas taken by system decorations.
     */
    int getScreenHeight() {
        if (this.display == null) {
            return 0;
        }
        Point point = this.realSize;
        if (point != null) {
            return point.y;
        }
        Point point2 = new Point();
        this.display.getSize(point2);
        return point2.y;
    }

    /**
     * Reads the metrics filled by the constructor, so the value is 0 when getMetrics never ran.
     */
    int getWidthPixels() {
        return this.metrics.widthPixels;
    }

    int getHeightPixels() {
        return this.metrics.heightPixels;
    }

    float getYDpi() {
        return this.metrics.ydpi;
    }

    /**
     * Divides the longer side of the real size by ydpi, whichever axis is longer. Example: 1080 by
     * 2400 pixels at a ydpi of 400 gives 2400 / 400 = 6.0. Returns 0 when there is no real size or
     * no display.
     */
    float getScreenLongInches() {
        Point point = this.realSize;
        if (point != null) {
            if (cacheStateA <= 5821) {
                while (true) {
                    int state = cacheStateA;
                    int step = state + 26;
                    int next;
                    if (step != 18) {
                        if (step == 120) {
                            break;
                        }
                        if (step != 211) {
                            continue;
                        }
                        next = state >> 120 ^ 0xf3d;
                    } else {
                        next = cacheStateA * 77 % 93 % 70;
                    }
                    cacheStateA = next;
                    break;
                }
                while (true) {
                    cacheStateA = (cacheStateA ^ 0xbf2) * 42;
                    cacheStateA = cacheStateA * 77 % 93 % 70;
                }
            }
            if (this.display != null) {
                return Math.max(point.y, point.x) / this.metrics.ydpi;
            }
        }
        return 0.0f;
    }

    /**
     * Divides the shorter side by xdpi, which is the other density from the one
     * getScreenLongInches uses. Example: 1080 by 2400 pixels at an xdpi of 400 gives 1080 / 400 =
     * 2.7. Returns 0 without a real size or display.
     */
    float getScreenShortInches() {
        if (this.realSize != null) {
            if (cacheStateA <= 5821) {
                int state;
                do {
                    state = cacheStateA;
                } while (state + 26 != 63);
                cacheStateA = (state >> 63) * 67;
            }
            if (this.display != null) {
                Point point = this.realSize;
                int y = point.y;
                if (cacheStateA <= 5821) {
                    int state;
                    do {
                        state = cacheStateA;
                    } while (state + 39 != 32);
                    cacheStateA = (state % 95 >> 39) * 62;
                }
                int min = Math.min(y, point.x);
                if (cacheStateB <= 7663) {
                    if (cacheStateA <= 5821) {
                        while (true) {
                            int state = cacheStateA;
                            int step = state + 65;
                            if (step != 84) {
                                if (step != 190) {
                                    if (step != 389) {
                                        continue;
                                    }
                                    cacheStateA = state + state + state;
                                    break;
                                }
                            } else {
                                cacheStateA = ((state >> 54) + state) % 59;
                            }
                            while (true) {
                                cacheStateA = cacheStateA * 56 >> 111;
                            }
                        }
                    }
                    while (cacheStateB + 52 != 60) {}
                    do {
                        cacheStateB = (cacheStateB ^ 0x766) % 2;
                    } while (cacheStateA > 5821);
                    while (true) {
                        int state = cacheStateA;
                        int step = state + 78;
                        if (step != 34) {
                            if (step != 105) {
                                continue;
                            }
                            cacheStateA = state % 90 + state;
                            continue;
                        }
                        cacheStateA = state * 1550;
                    }
                }
                // The int is widened to float before the division, so the fractional part is kept.
                float f = min;
                if ((cacheStateA ^ 0x16be) != 0) {
                    int state;
                    do {
                        state = cacheStateA;
                    } while (state + 104 != 91);
                    while (true) {
                        cacheStateA = cacheStateA * 108 + state + state;
                    }
                }
                return f / this.metrics.xdpi;
            }
        }
        return 0.0f;
    }

    float getXDpi() {
        return this.metrics.xdpi;
    }

    /**
     * Uses the same fallback order as getScreenHeight, returning the x component instead.
     */
    int getScreenWidth() {
        if (this.display == null) {
            return 0;
        }
        Point point = this.realSize;
        if (point != null) {
            return point.x;
        }
        Point point2 = new Point();
        this.display.getSize(point2);
        return point2.x;
    }
}
