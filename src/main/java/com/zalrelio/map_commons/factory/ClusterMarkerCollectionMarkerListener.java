/*
 * Wraps an Action as the click listener of a clustered marker collection. A null collection is
 * ignored.
 */
package com.zalrelio.map_commons.factory;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.collections.MarkerManager;
import com.zalrelio.util.Action;

import org.jetbrains.annotations.Nullable;

public class ClusterMarkerCollectionMarkerListener {

    public void setOnMarkerClickListener(@Nullable MarkerManager.Collection clusterMarkerCollection, final Action<Marker> clickAction) {
        if (clusterMarkerCollection == null) {
            return;
        }
        clusterMarkerCollection.setOnMarkerClickListener(marker -> {
            clickAction.execute(marker);
            // Returning true marks the click as handled, so the map's default marker behaviour
            // does not run after the action.
            return true;
        });
    }

}
