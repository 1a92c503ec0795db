/*
 * Fixed integer ids that name the data-binding properties; id 0 (_all) stands for every property
 * at once.
 */
package com.zalrelio.uicore;

public class BR {
    public static final int _all = 0;
    public static final int isVisible = 1;
    public static final int mapper = 2;
    public static final int product = 3;
    public static final int valueMapper = 4;
}
