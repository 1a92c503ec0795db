package zalrelio.com.business;

import java.lang.ref.WeakReference;

import com.zalrelio.uicore.snackbar.SnackBarCallback;

import org.androidannotations.annotations.EBean;

/**
 * Lets the business layer ask the screen on show for a retry snackbar, at the top or at the
 * bottom. The screen registers itself; it is held weakly, and every call does nothing once it is
 * gone or before anything is registered.
 */
@EBean(scope = EBean.Scope.Singleton)
public class UiCallbackProvider {

    public interface UiCallback {
        void showTop(SnackBarCallback callback);

        void showBottom(SnackBarCallback callback);
    }

    private WeakReference<UiCallback> uiCallback;

    public void registerCallback(UiCallback callback) {
        uiCallback = new WeakReference<>(callback);
    }

    public void showTop(SnackBarCallback callback) {
        UiCallback ui = uiCallback == null ? null : uiCallback.get();
        if (ui != null) {
            ui.showTop(callback);
        }
    }

    public void showBottom(SnackBarCallback callback) {
        UiCallback ui = uiCallback == null ? null : uiCallback.get();
        if (ui != null) {
            ui.showBottom(callback);
        }
    }
}
