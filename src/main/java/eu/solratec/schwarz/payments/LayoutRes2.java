/*
 * Exposes five layout resource ids from R.layout as static constants under short names; the class
 * is abstract with only static fields, so callers read them without an instance.
 */
package eu.solratec.schwarz.payments;

/**
 * Layout resources under the names the SDK's bindings use.
 */
public abstract class LayoutRes2 {
    public static final int constraintContainer = R.layout.payments_sdk_constraint_container;
    public static final int constraintFragment = R.layout.payments_sdk_constraint_fragment;
    public static final int containerCoordinator = R.layout.payments_sdk_container_coordinator;
    public static final int coordinatorFragment = R.layout.payments_sdk_coordinator_fragment;
    public static final int activityWebView = R.layout.payments_sdk_activity_web_view;
}
