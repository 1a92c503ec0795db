/*
 * Creates and wires the RestAPIFactory singleton by hand. getInstance builds it once from the
 * application context. initBeans fills every injected field from the dependency factories and then
 * runs registerApis, the step the parent marks @AfterInject.
 */
package zalrelio.com.business.rest;

import android.content.Context;

import zalrelio.com.accountkit.PinnedOkHttpClientFactory_;
import zalrelio.com.business.AppConfigFactory;
import zalrelio.com.business.businessservicehelper.ServiceHelperFactory;
import com.zalrelio.common.auth.Obfuscator_;
import com.zalrelio.network.rest.LogInterceptor_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RestAPIFactory_
    extends RestAPIFactory {
    private Context context2;

    private RestAPIFactory_(Context context) {
        context2 = context;
    }

    public static RestAPIFactory_ getInstance(Context context) {
        // The instance is created only on the first call; every later call returns that same
        // object whatever context is passed.
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept so the singleton does not hold on to an Activity.
            // The view notifier is cleared during construction and restored afterwards.
            instance = new RestAPIFactory_(context.getApplicationContext());
            instance.initBeans();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initBeans() {
        appConfig = AppConfigFactory.create(context2);
        authenticator = Obfuscator_.getInstance_(context2);
        accountKit = PinnedOkHttpClientFactory_.getInstance_(context2);
        analytics = LogInterceptor_.getInstance_(context2);
        serviceHelper = ServiceHelperFactory.create(context2);
        context = context2;
        // Runs last, after every field has been assigned, which keeps the order @AfterInject
        // promises.
        registerApis();
    }

    private static RestAPIFactory_ instance;

    private Object authenticatorKey;

}
