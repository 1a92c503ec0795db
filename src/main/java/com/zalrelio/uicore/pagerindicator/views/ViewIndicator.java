package com.zalrelio.uicore.pagerindicator.views;

import android.view.View;

/**
 * An unselected dot that knows which view marks the selected page over it.
 */
public interface ViewIndicator {

    View getFillView();
}
