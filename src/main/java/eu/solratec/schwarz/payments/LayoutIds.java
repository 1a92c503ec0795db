package eu.solratec.schwarz.payments;

/**
 * Layout resources under the names the SDK's bindings use.
 */
public abstract class LayoutIds {
    public static final int recyclerLoading = R.layout.payments_sdk_recycler_loading;
    public static final int webViewScreen = R.layout.payments_sdk_web_view_screen;
}
