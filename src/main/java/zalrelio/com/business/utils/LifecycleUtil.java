package zalrelio.com.business.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

@Deprecated
public class LifecycleUtil {
    /**
     * check if objects are ready to be manipulated
     *
     * @param objects to check if ready (e.g. fragment, activity, dialog,...)
     * @return true if objects, fragments, activities, ... are ready for an operation
     */
    public static boolean isReadyForInvocation(Object... objects) {

        for (Object object : objects) {

            if (object == null)
                return false;

            if (object instanceof Fragment) {

                // If detached, if a view is not associated fragment or if we are not attached to an activity
                Fragment fragment = (Fragment) object;
                // A fragment counts as ready only if it is added, visible and not detached, so
                // hidden fragments are not ready.
                if (!fragment.isAdded() || !fragment.isVisible() || fragment.isDetached())
                    return false;
            }

            if (object instanceof Activity) {

                Activity activity = (Activity) object;

                if (activity.isFinishing() || activity.isDestroyed())
                    return false;
            }
        }
        return true;
    }

    private LifecycleUtil() {
    }
}
