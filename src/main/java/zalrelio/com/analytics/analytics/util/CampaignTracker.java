/*
 * Final subclass of AnalyticsCampaignDataKeeper built only through the static create factory,
 * which keeps the given context and target in private fields.
 */
package zalrelio.com.analytics.analytics.util;

import android.content.Context;

public final class CampaignTracker extends AnalyticsCampaignDataKeeper {

    private Context context;
    private Object target;

    private CampaignTracker(Context context, Object target) {
        this.context = context;
        this.target = target;
        setup();
    }

    public static CampaignTracker create(Context context, Object target) {
        return new CampaignTracker(context, target);
    }

    private void setup() {
    }

}
