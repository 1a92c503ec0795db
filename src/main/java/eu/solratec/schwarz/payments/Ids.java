/*
 * Republishes twenty-two view ids from R.id as static int constants, each field copying the R.id
 * entry of the same name, so code can refer to them through this class. The class is abstract and
 * holds only static fields, so it is read without creating an instance.
 */
package eu.solratec.schwarz.payments;

/**
 * View ids of the SDK's list, form, loading, PIN and status layouts under the names their bindings use.
 */
public abstract class Ids {
    /**
     * Every field needs a matching R.id entry; if one is missing, this class does not compile.
     */
    public static final int barrier = R.id.barrier;
    public static final int barrierActionButton = R.id.barrierActionButton;
    public static final int barrierIcon = R.id.barrierIcon;
    public static final int barrierSpacer = R.id.barrierSpacer;
    public static final int barrierSubtitle = R.id.barrierSubtitle;
    public static final int barrierTitle = R.id.barrierTitle;
    public static final int loadingCancelButton = R.id.loadingCancelButton;
    public static final int loadingCaption = R.id.loadingCaption;
    public static final int loadingFooterDivider = R.id.loadingFooterDivider;
    public static final int loadingMessage = R.id.loadingMessage;
    public static final int loadingOverlay = R.id.loadingOverlay;
    public static final int loadingProgress = R.id.loadingProgress;
    public static final int loadingRetryButton = R.id.loadingRetryButton;
    public static final int loadingSeparator = R.id.loadingSeparator;
    public static final int loadingTitle = R.id.loadingTitle;
    public static final int loadingValue = R.id.loadingValue;
    /**
     * Reads the same R.id.placeholderView as ViewIds.placeholderView, so the two constants always
     * hold one value.
     */
    public static final int placeholderView = R.id.placeholderView;
    public static final int statusContainer = R.id.statusContainer;
    public static final int statusIcon = R.id.statusIcon;
    public static final int statusSubtitle = R.id.statusSubtitle;
    public static final int statusTitle = R.id.statusTitle;
    public static final int statusValue = R.id.statusValue;
}
