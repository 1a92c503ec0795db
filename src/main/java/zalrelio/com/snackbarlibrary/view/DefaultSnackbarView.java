/*
 * Builds one snackbar row from a ViewBuilder that collects text, color resource ids, margins in
 * dp, text sizes, an icon, elevation and dismiss rules. Values left unset stay null or false, and
 * updateViews skips them, so the inflated layout's own attributes remain. createView inflates the
 * row and caches its child views; updateViews must come after it, since it returns at once while
 * those views are missing. Clicks on the icon or action dismiss through the inherited dismiss
 * listener when a DismissCheck allows it, and onDismissed forwards to the optional callback.
 */
package zalrelio.com.snackbarlibrary.view;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import zalrelio.com.snackbarlibrary.R;
import zalrelio.com.snackbarlibrary.SnackbarResourceIds;
import zalrelio.com.snackbarlibrary.utils.DimensionUtils;

/**
 * Class for default Snackbar View
 */

public class DefaultSnackbarView extends SnackbarView {

    /**
     * Read by the manager's swipe handling to enable or disable swiping this row.
     */
    private boolean swipeDismissible;
    private SnackbarCallback callback;
    private String message;
    private String subtitle;
    private Integer backgroundColor;
    private String actionText;
    private Integer iconRes;
    /**
     * Returned by getDuration; null when the builder never set one.
     */
    private Integer duration;
    /**
     * When null, icon and action clicks get no dismiss handler at all.
     */
    private DismissCheck dismissCheck;
    /**
     * Primitive, so false unless the builder's bold setter was called.
     */
    private boolean boldMessage, boldSubtitle;
    /**
     * Margins are in dp; a group of four applies only when all four are non-null.
     */
    private Integer messageMarginLeft;
    private Integer messageMarginTop;
    private Integer messageMarginRight;
    private Integer messageMarginBottom;
    private Integer subtitleMarginLeft;
    private Integer subtitleMarginTop;
    private Integer subtitleMarginRight;
    private Integer subtitleMarginBottom;
    private Integer iconMarginLeft;
    private Integer iconMarginTop;
    private Integer iconMarginRight;
    private Integer iconMarginBottom;
    private Integer actionMarginLeft;
    private Integer actionMarginTop;
    private Integer actionMarginRight;
    private Integer actionMarginBottom;
    /**
     * Color resource ids, resolved with ContextCompat against the row's context at update time.
     */
    private Integer messageColor, subtitleColor;
    /**
     * Boxed, so null and false both leave the action typeface unchanged.
     */
    private Boolean boldAction;
    private Integer actionColor;
    /**
     * Passed to TextView.setTextSize(float), which reads the number as scaled pixels.
     */
    private Integer messageTextSize;
    private Integer subtitleTextSize;
    /**
     * Style resource ids handed to setTextAppearance.
     */
    private Integer messageTextAppearance;
    private Integer subtitleTextAppearance;
    /**
     * This view and the ones below stay null until createView runs.
     */
    private FrameLayout rootView;
    /**
     * In dp; used both as bottom padding on the root and as elevation of the content layout.
     */
    private Integer elevation;
    private RelativeLayout contentLayout;
    private TextView messageView;
    private TextView subtitleView;
    private ImageButton iconView;
    private TextView actionView;

    /**
     * Copies every builder value, so changing the builder afterwards does not alter this view.
     */
    private DefaultSnackbarView(ViewBuilder builder) {
        this.message = builder.message;
        this.subtitle = builder.subtitle;
        this.messageColor = builder.messageColor;
        this.subtitleColor = builder.subtitleColor;
        this.backgroundColor = builder.backgroundColor;
        this.duration = builder.duration;
        this.dismissCheck = builder.dismissCheck;
        this.iconRes = builder.iconRes;
        this.actionText = builder.actionText;
        this.boldMessage = builder.boldMessage;
        this.boldSubtitle = builder.boldSubtitle;
        this.messageMarginLeft = builder.messageMarginLeft;
        this.messageMarginTop = builder.messageMarginTop;
        this.messageMarginRight = builder.messageMarginRight;
        this.messageMarginBottom = builder.messageMarginBottom;
        this.subtitleMarginLeft = builder.subtitleMarginLeft;
        this.subtitleMarginTop = builder.subtitleMarginTop;
        this.subtitleMarginRight = builder.subtitleMarginRight;
        this.subtitleMarginBottom = builder.subtitleMarginBottom;
        this.iconMarginLeft = builder.iconMarginLeft;
        this.iconMarginTop = builder.iconMarginTop;
        this.iconMarginRight = builder.iconMarginRight;
        this.iconMarginBottom = builder.iconMarginBottom;
        this.actionMarginLeft = builder.actionMarginLeft;
        this.actionMarginTop = builder.actionMarginTop;
        this.actionMarginRight = builder.actionMarginRight;
        this.actionMarginBottom = builder.actionMarginBottom;
        this.actionColor = builder.actionColor;
        this.boldAction = builder.boldAction;
        this.messageTextSize = builder.messageTextSize;
        this.subtitleTextSize = builder.subtitleTextSize;
        this.messageTextAppearance = builder.messageTextAppearance;
        this.subtitleTextAppearance = builder.subtitleTextAppearance;
        this.elevation = builder.elevation;
        this.callback = builder.callback;
        this.swipeDismissible = builder.swipeDismissible;
    }

    @Override
    public Integer getDuration() {
        return duration;
    }

    @Override
    public boolean isSwipeDismissible() {
        return swipeDismissible;
    }

    /**
     * Method to update values for Snackbar parameters
     */
    @Override
    public void updateViews() {
        // Nothing is applied until createView has filled the cached views; calling earlier is a
        // silent no-op.
        if (rootView == null || contentLayout == null || messageView == null || subtitleView == null || (iconView == null && actionView == null)) {
            return;
        }

        if (message != null) {
            messageView.setText(message);
        }

        if (subtitle != null) {
            subtitleView.setText(subtitle);
        }

        if (messageColor != null) {
            // messageColor holds a color resource id, so it is resolved to an actual color through
            // the root's context.
            messageView.setTextColor(ContextCompat.getColor(rootView.getContext(), messageColor));
        }
        if (subtitleColor != null) {
            subtitleView.setTextColor(ContextCompat.getColor(rootView.getContext(), subtitleColor));
        }

        if (boldMessage) {
            // Passing the current typeface keeps its family and only adds the bold style.
            messageView.setTypeface(messageView.getTypeface(), Typeface.BOLD);
        }

        if (boldSubtitle) {
            // Keeps the typeface of the subtitle view and applies bold to it.
            subtitleView.setTypeface(subtitleView.getTypeface(), Typeface.BOLD);
        }

        if (backgroundColor != null) {
            // The color goes on the content layout, the same view that later receives the
            // elevation.
            contentLayout.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), backgroundColor));
        }

        if (actionText != null) {
            actionView.setText(actionText);
        }

        if (iconRes != null) {
            // iconRes is a drawable resource id loaded through the row's context.
            iconView.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), iconRes));
        }

        // All four must be set; each dp value goes through DimensionUtils, so 8 dp at 320 dpi
        // becomes 8 * 320 / 160 = 16 px.
        if (messageMarginLeft != null && messageMarginRight != null && messageMarginTop != null && messageMarginBottom != null) {
            // The cast relies on the message view sitting directly inside a RelativeLayout in the
            // inflated layout; the same holds for the other three groups.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) messageView.getLayoutParams();
            layoutParams.setMargins(DimensionUtils.dpToPx(rootView.getContext(), messageMarginLeft), DimensionUtils.dpToPx(rootView.getContext(), messageMarginTop),
                    DimensionUtils.dpToPx(rootView.getContext(), messageMarginRight), DimensionUtils.dpToPx(rootView.getContext(), messageMarginBottom));
            messageView.setLayoutParams(layoutParams);
        }

        if (subtitleMarginLeft != null && subtitleMarginRight != null && subtitleMarginTop != null && subtitleMarginBottom != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subtitleView.getLayoutParams();
            layoutParams.setMargins(DimensionUtils.dpToPx(rootView.getContext(), subtitleMarginLeft), DimensionUtils.dpToPx(rootView.getContext(), subtitleMarginTop),
                    DimensionUtils.dpToPx(rootView.getContext(), subtitleMarginRight), DimensionUtils.dpToPx(rootView.getContext(), subtitleMarginBottom));
            subtitleView.setLayoutParams(layoutParams);
        }

        // Same rule as the message margins: a partly filled group is ignored entirely.
        if (iconMarginLeft != null && iconMarginRight != null && iconMarginTop != null && iconMarginBottom != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
            layoutParams.setMargins(DimensionUtils.dpToPx(rootView.getContext(), iconMarginLeft), DimensionUtils.dpToPx(rootView.getContext(), iconMarginTop),
                    DimensionUtils.dpToPx(rootView.getContext(), iconMarginRight), DimensionUtils.dpToPx(rootView.getContext(), iconMarginBottom));
            iconView.setLayoutParams(layoutParams);
        }

        if (actionMarginLeft != null && actionMarginRight != null && actionMarginTop != null && actionMarginBottom != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) actionView.getLayoutParams();
            layoutParams.setMargins(DimensionUtils.dpToPx(rootView.getContext(), actionMarginLeft), DimensionUtils.dpToPx(rootView.getContext(), actionMarginTop),
                    DimensionUtils.dpToPx(rootView.getContext(), actionMarginRight), DimensionUtils.dpToPx(rootView.getContext(), actionMarginBottom));
            actionView.setLayoutParams(layoutParams);
        }

        if (actionColor != null && actionView != null) {
            actionView.setTextColor(ContextCompat.getColor(rootView.getContext(), actionColor));
        }

        // The null check comes first because unboxing a null Boolean would throw.
        if (boldAction != null && boldAction) {
            actionView.setTypeface(actionView.getTypeface(), Typeface.BOLD);
        }

        // One listener is shared by icon and action; it dismisses only when canDismiss returns
        // true and a dismiss listener is present, otherwise the click does nothing.
        if (dismissCheck != null) {
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dismissCheck.canDismiss() && getDismissListener() != null) {
                        getDismissListener().onDismiss();
                    }
                }
            };
            iconView.setOnClickListener(click);
            actionView.setOnClickListener(click);
        }

        if (messageTextSize != null) {
            // setTextSize(float) treats the value as sp, so 14 gives 14sp text.
            messageView.setTextSize(messageTextSize);
        }

        if (subtitleTextSize != null) {
            subtitleView.setTextSize(subtitleTextSize);
        }

        if (messageTextAppearance != null) {
            // Applied after the text size, so an appearance style that defines a size replaces
            // messageTextSize.
            messageView.setTextAppearance(messageTextAppearance);
        }

        if (subtitleTextAppearance != null) {
            messageView.setTextAppearance(subtitleTextAppearance);
        }

        // Turning off padding clipping and adding bottom padding equal to the elevation leaves
        // room for the shadow below the content; 4 dp at 480 dpi gives 4 * 480 / 160 = 12 px of
        // padding and an elevation of 12.
        if (elevation != null) {
            rootView.setClipToPadding(false);
            rootView.setPadding(0, 0, 0, DimensionUtils.dpToPx(rootView.getContext(), elevation));
            contentLayout.setElevation(DimensionUtils.dpToPx(rootView.getContext(), elevation));
        }
    }

    @Override
    public View createView(ViewGroup container) {
        // Inflates with the container as parent but not attached, so layout params come from the
        // container while the caller adds the view itself.
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        rootView = (FrameLayout) inflater.inflate(SnackbarResourceIds.snackbarLayoutId, container, false);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.snackbar_content);
        messageView = (TextView) rootView.findViewById(R.id.snackbar_message);
        subtitleView = (TextView) rootView.findViewById(R.id.snackbar_subtitle);
        iconView = (ImageButton) rootView.findViewById(R.id.snackbar_icon);
        // These children are looked up once and reused by every later updateViews call.
        actionView = (TextView) rootView.findViewById(R.id.snackbar_action);

        return rootView;
    }

    @Override
    public void onDismissed() {
        // The callback is optional; without one, dismissal has no further effect from this class.
        if (callback != null) {
            callback.onDismissed();
        }
    }

    /**
     * Builder for DefaultSnackbarView
     */
    public static class ViewBuilder {

        /**
         * Every field starts null or false, which the view later reads as not set.
         */
        private String message;
        private String subtitle;
        private Integer messageColor;
        private Integer subtitleColor;
        private Integer backgroundColor;
        private Integer duration;
        private DismissCheck dismissCheck;
        private SnackbarCallback callback;
        private boolean swipeDismissible;
        private Integer iconRes;
        private String actionText;
        private boolean boldMessage, boldSubtitle;
        private Integer messageMarginLeft;
        private Integer messageMarginTop;
        private Integer messageMarginRight;
        private Integer messageMarginBottom;
        private Integer subtitleMarginLeft;
        private Integer subtitleMarginTop;
        private Integer subtitleMarginRight;
        private Integer subtitleMarginBottom;
        private Integer iconMarginLeft;
        private Integer iconMarginTop;
        private Integer iconMarginRight;
        private Integer iconMarginBottom;
        private Integer actionMarginLeft;
        private Integer actionMarginTop;
        private Integer actionMarginRight;
        private Integer actionMarginBottom;
        private Integer actionColor;
        private Boolean boldAction;
        private Integer messageTextSize;
        private Integer subtitleTextSize;
        private Integer messageTextAppearance;
        private Integer subtitleTextAppearance;
        private Integer elevation;

        public ViewBuilder setIconRes(Integer iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public ViewBuilder setDismissCheck(DismissCheck dismissCheck) {
            this.dismissCheck = dismissCheck;
            return this;
        }

        /**
         * Takes a color resource id; boxing the int means the background is always marked as set
         * once this is called.
         */
        public ViewBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Takes no argument, so bold cannot be switched off again on this builder.
         */
        public ViewBuilder setBoldSubtitle() {
            this.boldSubtitle = true;
            return this;
        }

        public ViewBuilder setBoldMessage() {
            this.boldMessage = true;
            return this;
        }

        public ViewBuilder setCallback(SnackbarCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Passing null clears a duration set earlier.
         */
        public ViewBuilder setDuration(Integer duration) {
            this.duration = duration;
            return this;
        }

        /**
         * In dp; drives both the shadow elevation and the bottom padding reserved for it.
         */
        public ViewBuilder setElevation(Integer elevation) {
            this.elevation = elevation;
            return this;
        }

        /**
         * Values are dp; all four must be non-null or the whole group is ignored.
         */
        public ViewBuilder setIconMargins(Integer left, Integer top, Integer right, Integer bottom) {
            this.iconMarginLeft = left;
            this.iconMarginTop = top;
            this.iconMarginRight = right;
            this.iconMarginBottom = bottom;
            return this;
        }

        public ViewBuilder setSubtitleMargins(Integer left, Integer top, Integer right, Integer bottom) {
            this.subtitleMarginLeft = left;
            this.subtitleMarginTop = top;
            this.subtitleMarginRight = right;
            this.subtitleMarginBottom = bottom;
            return this;
        }

        public ViewBuilder setMessageMargins(Integer left, Integer top, Integer right, Integer bottom) {
            this.messageMarginLeft = left;
            this.messageMarginTop = top;
            this.messageMarginRight = right;
            this.messageMarginBottom = bottom;
            return this;
        }

        public ViewBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public ViewBuilder setSubtitleColor(int subtitleColor) {
            this.subtitleColor = subtitleColor;
            return this;
        }

        public ViewBuilder setSubtitleTextSize(Integer subtitleTextSize) {
            this.subtitleTextSize = subtitleTextSize;
            return this;
        }

        /**
         * Enables swipe-to-dismiss, which the manager's touch helper checks for each row.
         */
        public ViewBuilder setDismissibleBySwipe() {
            swipeDismissible = true;
            return this;
        }

        public ViewBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ViewBuilder setMessageColor(int messageColor) {
            this.messageColor = messageColor;
            return this;
        }

        public ViewBuilder setMessageTextSize(Integer messageTextSize) {
            this.messageTextSize = messageTextSize;
            return this;
        }

        /**
         * Each call makes a new view from the builder's current values, so one builder can produce
         * several snackbars.
         */
        public SnackbarView build() {
            return new DefaultSnackbarView(this);
        }

    }

}
