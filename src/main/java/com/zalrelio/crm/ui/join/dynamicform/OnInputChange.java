/*
 * Declares a no-argument, no-result callback through its single invoke method.
 */
package com.zalrelio.crm.ui.join.dynamicform;

public interface OnInputChange {
    void invoke();
}
