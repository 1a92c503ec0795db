package zalrelio.com.andcircularselect.indicator;

import android.view.ViewGroup;

import zalrelio.com.andcircularselect.data.DataView;

/**
 * Shows the selected entry in the centre of the circle: called with the entry and the centre's container each
 * time the selection changes.
 */
public interface IndicatorRenderer {
    void update(DataView data, ViewGroup view);
}
