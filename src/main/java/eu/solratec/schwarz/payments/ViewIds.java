/*
 * Collects thirty-eight view ids from R.id as static int constants, each named after and copied
 * from the R.id entry it reads. The class is abstract with static fields only, so callers use the
 * values directly. Several of the same R.id entries are also looked up by the databinding classes,
 * for example R.id.toolbar and R.id.titleText.
 */
package eu.solratec.schwarz.payments;

/**
 * View ids of the SDK's toolbar, placeholder and web-view screens under the names their bindings use.
 */
public abstract class ViewIds {
    public static final int appBar = R.id.appBar;
    public static final int button = R.id.button;
    public static final int contentLayout = R.id.contentLayout;
    public static final int contentView = R.id.contentView;
    /**
     * Fields are in alphabetical order, so the eighteen ordinal label ids, firstLabel to
     * eighteenthLabel, are interleaved rather than listed in sequence.
     */
    public static final int eighteenthLabel = R.id.eighteenthLabel;
    public static final int eighthLabel = R.id.eighthLabel;
    public static final int eleventhLabel = R.id.eleventhLabel;
    public static final int endGuideline = R.id.endGuideline;
    public static final int fifteenthLabel = R.id.fifteenthLabel;
    public static final int fifthLabel = R.id.fifthLabel;
    public static final int firstLabel = R.id.firstLabel;
    public static final int firstText = R.id.firstText;
    public static final int fourteenthLabel = R.id.fourteenthLabel;
    public static final int fourthLabel = R.id.fourthLabel;
    public static final int frameLayout = R.id.frameLayout;
    public static final int headerText = R.id.headerText;
    public static final int iconImage = R.id.iconImage;
    public static final int imageView = R.id.imageView;
    public static final int loadingView = R.id.loadingView;
    public static final int ninthLabel = R.id.ninthLabel;
    /**
     * Holds the same R.id.placeholderView value as Ids.placeholderView.
     */
    public static final int placeholderView = R.id.placeholderView;
    public static final int recyclerView = R.id.recyclerView;
    public static final int scrollView = R.id.scrollView;
    public static final int secondLabel = R.id.secondLabel;
    public static final int seventeenthLabel = R.id.seventeenthLabel;
    public static final int seventhLabel = R.id.seventhLabel;
    public static final int shimmer = R.id.shimmer;
    public static final int sixteenthLabel = R.id.sixteenthLabel;
    public static final int sixthLabel = R.id.sixthLabel;
    public static final int startGuideline = R.id.startGuideline;
    public static final int subtitleText = R.id.subtitleText;
    public static final int tenthLabel = R.id.tenthLabel;
    public static final int thirdLabel = R.id.thirdLabel;
    public static final int thirteenthLabel = R.id.thirteenthLabel;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;
    public static final int twelfthLabel = R.id.twelfthLabel;
    /**
     * R.id.webView is the id PaymentsSdkFragmentEditAddressBinding.bind looks up; the enrollment
     * web view binding uses R.id.pwvWebView instead.
     */
    public static final int webView = R.id.webView;
}
