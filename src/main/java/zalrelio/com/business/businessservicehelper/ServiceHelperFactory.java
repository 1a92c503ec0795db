package zalrelio.com.business.businessservicehelper;

import android.content.Context;

/**
 * The one BusinessFacade of the process, shared by the app that sets its providers and the REST
 * chain that reads them.
 */
public final class ServiceHelperFactory {

    private static BusinessFacade instance;

    private ServiceHelperFactory() {
    }

    public static synchronized BusinessFacade create(Context context) {
        if (instance == null) {
            instance = new BusinessFacade();
        }
        return instance;
    }
}
