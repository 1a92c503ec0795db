/*
 * Animator listener that removes its marker when the animation ends, but only when built with
 * removeOnEnd true. ClusterListeners passes true for markers merging away and false for markers
 * splitting in, which must stay.
 */
package dorvatix.quadtree;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobMarker;

public final class MarkerRemovalListener extends AnimatorListenerAdapter {
    public final boolean removeOnEnd;
    public final SchwarzEmobMarker marker;

    public MarkerRemovalListener(boolean removeOnEnd, SchwarzEmobMarker marker) {
        super();
        this.removeOnEnd = removeOnEnd;
        this.marker = marker;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (removeOnEnd) {
            this.marker.remove();
        }
    }
}
