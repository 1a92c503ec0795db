/*
 * Hands out one UiCallbackProvider for the whole process, built on the first getInstance call.
 * Because of this, a screen that registers itself and the business code that asks for snackbars
 * both reach the same weakly held callback.
 */
package zalrelio.com.business;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The process-wide instance of UiCallbackProvider, built on the first getInstance call.
 */
public final class UiCallbackProvider2 extends UiCallbackProvider {
    private static UiCallbackProvider2 instance_;

    private Context context_;

    private UiCallbackProvider2(Context context) {
        context_ = context;
    }

    public static UiCallbackProvider2 getInstance(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, not the caller's, so a screen is never kept alive
            // through this instance.
            instance_ = new UiCallbackProvider2(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
}
