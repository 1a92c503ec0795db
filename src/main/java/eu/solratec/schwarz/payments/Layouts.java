package eu.solratec.schwarz.payments;

/**
 * Layout resources under the names the SDK's bindings use.
 */
public abstract class Layouts {
    public static final int barrierLayout = R.layout.payments_sdk_barrier_layout;
    public static final int placeholder = R.layout.payments_sdk_placeholder;
    public static final int statusRow = R.layout.payments_sdk_status_row;
}
