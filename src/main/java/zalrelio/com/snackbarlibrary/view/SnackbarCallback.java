package zalrelio.com.snackbarlibrary.view;

/**
 * Told once a snackbar view has been dismissed.
 */
public interface SnackbarCallback {
    void onDismissed();
}
