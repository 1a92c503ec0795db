/*
 * Turns legal text into tappable links. init marks the first case-insensitive match of each
 * definition phrase with a ClickableSpan tied to the link at the same index, and installs
 * LinkMovementMethod so taps reach the span. A tapped span opens its link in a styled Custom Tab.
 * underlinedLink is read when init picks the link color and again whenever a span is drawn, so set
 * it before init for both to agree.
 */
package com.zalrelio.common.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalrelio.common.R;
import com.zalrelio.util.StringUtils;

import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.EView;

@EView
public class OpenLinkTextView extends AppCompatTextView {
    /**
     * Defaults to false, which means no underline and kis_red links; true keeps the underline and
     * uses kis_secondary_grey.
     */
    private boolean underlinedLink;

    public OpenLinkTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private ClickableSpan createLink(final String link) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                OpenLinkTextView.this.openCustomTab(link);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // When underlinedLink is true, the default underline from super.updateDrawState is
                // kept.
                if (!OpenLinkTextView.this.underlinedLink) {
                    ds.setUnderlineText(false);
                }
            }
        };
    }

    private void openCustomTab(String link) {
        Log.d("TAG", "openCustomTab: opened webview");
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
        builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.kis_white));
        builder.setSecondaryToolbarColor(ContextCompat.getColor(getContext(), R.color.kis_secondary_dark_grey));
        builder.setUrlBarHidingEnabled(true);
        builder.setShowTitle(true);
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_back_black_24dp));
        builder.build().launchUrl(getContext(), Uri.parse(link));
    }

    public void init(String whole_text, List<String> legal_text_pattern_name_definitions, List<String> legal_text_pattern_name_links) {
        // Blank text is replaced by the phrases joined with " & ", so ["Terms", "Privacy"] becomes
        // "Terms & Privacy". The substitution is logged to Crashlytics as a non-fatal exception.
        if (StringUtils.isBlank(whole_text)) {
            String joinedText = TextUtils.join(" & ", legal_text_pattern_name_definitions);
            FirebaseCrashlytics firebaseCrashlyticsInstance = FirebaseCrashlytics.getInstance();
            firebaseCrashlyticsInstance.log("whole_text [" + whole_text + "] new_whole_text " + joinedText);
            firebaseCrashlyticsInstance.recordException(new IllegalArgumentException("legal text pattern is empty"));
            whole_text = joinedText;
        }
        if (!isEnabled()) {
            return;
        }
        SpannableString spannableString = new SpannableString(whole_text);
        for (int i = 0; i < legal_text_pattern_name_definitions.size(); i++) {
            String definition = legal_text_pattern_name_definitions.get(i);
            Locale locale = Locale.ROOT;
            // Locale.ROOT lowercasing makes matching the same on every device locale. In "Read the
            // Terms", the phrase "terms" gives start 9 and end 9 + 5 = 14.
            int start = whole_text.toLowerCase(locale).indexOf(definition.toLowerCase(locale));
            int end = whole_text.toLowerCase(locale).indexOf(legal_text_pattern_name_definitions.get(i).toLowerCase(locale)) + legal_text_pattern_name_definitions.get(i).toLowerCase(locale).length();
            // A missing phrase gives start -1 and an empty phrase gives start equal to end, so
            // both are skipped. The links list must hold an entry at every matched index.
            if (start >= 0 && end >= 0 && start < end) {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the phrase stays outside the link.
                spannableString.setSpan(createLink(legal_text_pattern_name_links.get(i)), start, end, 33);
            }
        }
        setText(spannableString);
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the tap background on links.
        setHighlightColor(0);
        setLinkTextColor(ContextCompat.getColor(getContext(), this.underlinedLink ? R.color.kis_secondary_grey : R.color.kis_red));
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public void setUnderlinedLink(boolean underlinedLink) {
        this.underlinedLink = underlinedLink;
    }
}
