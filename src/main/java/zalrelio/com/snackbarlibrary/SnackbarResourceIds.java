/*
 * Fixed integer resource ids; two are inflated as layouts for the snackbar row and recycler
 * container.
 */
package zalrelio.com.snackbarlibrary;

public abstract class SnackbarResourceIds {

    public static final int snackbarLayoutId;
    public static final int recyclerViewId;
    public static final int recyclerLayoutId;

    static {
        snackbarLayoutId = 2131559111;
        recyclerViewId = 2131559114;
        recyclerLayoutId = 2131559128;
    }


}
