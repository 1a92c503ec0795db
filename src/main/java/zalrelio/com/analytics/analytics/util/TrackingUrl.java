/*
 * Concrete BaseTrackingUrl built only through create; the constructor keeps the context and target
 * in its own fields.
 */
package zalrelio.com.analytics.analytics.util;

import android.content.Context;

public final class TrackingUrl extends BaseTrackingUrl {

    private Context context4;
    private Object target;

    private TrackingUrl(Context context, Object target) {
        this.context4 = context;
        this.target = target;
        initContext();
    }

    public static TrackingUrl create(Context context, Object target) {
        return new TrackingUrl(context, target);
    }

    /**
     * Copies the context into the inherited protected field so that BaseTrackingUrl code can see
     * it.
     */
    private void initContext() {
        context = context4;
    }

}
