package zalrelio.com.business;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;

/**
 * Builds the AppConfig of RestAPIFactory_ over the app's CoreConfig bean.
 */
public final class AppConfigFactory {

    private AppConfigFactory() {
    }

    public static AppConfig create(Context context) {
        return new AppConfig(CoreConfig_.getInstance_(context));
    }
}
