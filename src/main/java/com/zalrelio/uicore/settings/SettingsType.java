/*
 * Integer codes 0 to 3 name the kinds of settings sections; each code is distinct.
 */
package com.zalrelio.uicore.settings;

public class SettingsType {
    public static final int CIDAAS = 0;
    public static final int LOYALTY = 1;
    public static final int PERMISSIONS = 2;
    public static final int LEAVE_LOYALTY = 3;
}
