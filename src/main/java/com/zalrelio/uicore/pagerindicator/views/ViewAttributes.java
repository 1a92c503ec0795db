package com.zalrelio.uicore.pagerindicator.views;

import com.zalrelio.uicore.pagerindicator.PagerIndicator;

/**
 * A dot of the pager indicator: its size as drawn and the settings it takes from the indicator.
 */
public interface ViewAttributes {

    int getCalculatedHeight();

    int getCalculatedWidth();

    /**
     * Half of the dot's own width (its radius plus any stroke), used to line the fill up over it.
     */
    int getHalfBaseWidth();

    /**
     * Takes over the indicator's settings; values the indicator leaves at 0 keep the view's own.
     */
    void setParams(PagerIndicator pagerIndicator);
}
