package zalrelio.com.snackbarlibrary.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * One snackbar as the SnackbarManager shows it in its list: it builds its own view, says how long it stays
 * (null or 0: until dismissed) and whether a swipe may dismiss it. The dismiss listener removes it.
 */
public abstract class SnackbarView {

    public interface DismissListener {
        void onDismiss();
    }

    private DismissListener dismissListener;

    public DismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /** Milliseconds the snackbar stays; null or 0 keeps it until it is dismissed. */
    public abstract Integer getDuration();

    public abstract boolean isSwipeDismissible();

    public abstract View createView(ViewGroup container);

    public abstract void updateViews();

    public abstract void onDismissed();
}
