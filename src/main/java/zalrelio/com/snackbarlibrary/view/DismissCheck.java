package zalrelio.com.snackbarlibrary.view;

/**
 * Decides whether a click on the icon or action may dismiss the snackbar
 */
public interface DismissCheck {
    /**
     * Checked on every click of the icon or action. Returning false leaves the snackbar shown.
     */
    boolean canDismiss();
}
