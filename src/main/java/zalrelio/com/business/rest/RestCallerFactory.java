package zalrelio.com.business.rest;

import android.content.Context;

/**
 * Hands the generated beans their RestCaller2, over the app's one RestAPIFactory.
 */
public final class RestCallerFactory {

    private RestCallerFactory() {
    }

    public static RestCaller2 create(Context context, Object rootFragment) {
        return new RestCaller2(RestAPIFactory_.getInstance(context));
    }
}
