package eu.solratec.schwarz.payments;

/**
 * View ids of the SDK's constraint-layout screens under the names their bindings use.
 */
public abstract class ConstraintIds {
    public static final int appBar = R.id.appBar;
    public static final int containerView = R.id.containerView;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int fragmentContainerView = R.id.fragmentContainerView;
    public static final int loadingView = R.id.loadingView;
    public static final int toolbar = R.id.toolbar;
    public static final int webView = R.id.webView;
}
