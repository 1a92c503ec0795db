/*
 * Holds a version string, two long timestamps and an int count in memory, and hasChanged compares
 * a candidate set of all four against the stored values.
 */
package com.dalsalio.TrustDefender.runtime;

public class SdkSettings {

    public static final String SDK_VERSION_KEY = "sdkVersion";

    public static final String DISABLE_OPTIONS_KEY = "disableOptions";

    public static final String QUIET_PERIOD_KEY = "quietPeriod";

    public static final String ENABLE_OPTIONS_KEY = "enableOptions";

    /**
     * The fields start at zero or the empty string until their setters run, so on a new instance
     * hasChanged reports a change for any nonzero or nonempty input.
     */
    private long lastUpdateTime = 0;
    private long lastCheckTime = 0;
    private String version = "";
    private int count = 0;

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setLastCheckTime(long lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public long getLastCheckTime() {
        return lastCheckTime;
    }

    /**
     * Returns true if any one of the four candidates differs; equals is called on newVersion, so a
     * null argument throws NullPointerException.
     */
    public boolean hasChanged(long newLastUpdateTime, long newLastCheckTime, String newVersion, int newCount) {
        return newLastUpdateTime != lastUpdateTime || newLastCheckTime != lastCheckTime
                || !newVersion.equals(version) || newCount != count;
    }

}
