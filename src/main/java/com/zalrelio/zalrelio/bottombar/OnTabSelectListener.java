/*
 * Callbacks BottomBar.select consults: shouldSelectItem gates a tap, then reselection or selection
 * is reported.
 */
package com.zalrelio.zalrelio.bottombar;

import com.zalrelio.zalrelio.view.root.RootModule;

public interface OnTabSelectListener {
    void onTabReselected(RootModule rootModule);

    void onTabSelected(RootModule rootModule);

    boolean shouldSelectItem(RootModule rootModule);
}
