/*
 * Concrete TrackStateMapper built only through create, which stores the context and target;
 * tracking itself goes through the inherited track method.
 */
package zalrelio.com.analytics.analytics.util;

import android.content.Context;

public final class TrackStateTracker extends TrackStateMapper {

    private Context context;
    private Object target;

    private TrackStateTracker(Context context, Object target) {
        this.context = context;
        this.target = target;
        init();
    }

    public static TrackStateTracker create(Context context, Object target) {
        return new TrackStateTracker(context, target);
    }

    private void init() {
    }

}
