package zalrelio.com.accountkit.errorhandler;

import android.content.Context;

/**
 * The app-wide error observer: the DefaultErrorHandler singleton of this context's application.
 */
public final class DefaultErrorHandler_ {

    private DefaultErrorHandler_() {
    }

    public static DefaultErrorHandler getInstance_(Context context) {
        return DefaultErrorHandler.getInstance(context);
    }
}
