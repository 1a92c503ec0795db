/*
 * Removes its marker when the animation ends, but only if built with removeMarkerOnComplete; since
 * Animator.cancel also triggers onAnimationEnd, a cancelled animation removes the marker too.
 */
package dorvatix.clustering;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import eu.solratec.schwarz.emobility.maps.model.SchwarzEmobMarker;

public final class MarkerAnimationListener extends AnimatorListenerAdapter {
    public final SchwarzEmobMarker marker;
    public final boolean removeOnEnd;

    public MarkerAnimationListener(boolean removeMarkerOnComplete, SchwarzEmobMarker marker) {
        super();
        this.removeOnEnd = removeMarkerOnComplete;
        this.marker = marker;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (removeOnEnd) marker.remove();
    }
}
