package zalrelio.com.analytics.analytics.util;

import android.content.Context;

/**
 * A new instance per getInstance_ call; the keeper holds no state of its own (the campaign data
 * lives in shared preferences).
 */
public final class AnalyticsCampaignDataKeeper_ extends AnalyticsCampaignDataKeeper {
    private Context context_;

    private AnalyticsCampaignDataKeeper_(Context context) {
        context_ = context;
        init_();
    }

    public static AnalyticsCampaignDataKeeper_ getInstance_(Context context) {
        return new AnalyticsCampaignDataKeeper_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
