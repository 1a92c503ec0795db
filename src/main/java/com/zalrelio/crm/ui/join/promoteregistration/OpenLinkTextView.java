/*
 * Text view that turns parts of a sentence into tappable links, each opening its URL in a Custom
 * Tab. init wraps the text in a SpannableString and puts a ClickableSpan over the first occurrence
 * of each link text, pointing at the URL with the same index. LinkMovementMethod then routes taps
 * to those spans.
 */
package com.zalrelio.crm.ui.join.promoteregistration;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.zalrelio.crm.R;
import com.zalrelio.util.StringUtils;

import java.util.List;

import org.androidannotations.annotations.EView;

@EView
public class OpenLinkTextView extends AppCompatTextView {

    public OpenLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ClickableSpan createLink(String url) {
        // Clicking opens the URL in a Custom Tab. The underline that ClickableSpan draws by
        // default is turned off, while the link color comes from setLinkTextColor in init.
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openCustomTab(url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
    }

    @Override
    public boolean isEnabled() {
        // Always true, so init always builds the spans, even after setEnabled(false).
        return true;
    }

    private void openCustomTab(String url) {
        Log.d("TAG", "openCustomTab: opened webview");
        // The builder has no session. It sets toolbar colors, a hiding URL bar, the page title and
        // a back-arrow close icon.
        CustomTabsIntent.Builder customTabsIntent = new CustomTabsIntent.Builder(null);
        customTabsIntent.setToolbarColor(ContextCompat.getColor(getContext(), R.color.kis_white));
        customTabsIntent.setSecondaryToolbarColor(ContextCompat.getColor(getContext(), R.color.kis_secondary_dark_grey));
        customTabsIntent.setUrlBarHidingEnabled(true);
        customTabsIntent.setShowTitle(true);
        customTabsIntent.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_back_black_24dp));
        CustomTabsIntent intent = customTabsIntent.build();
        // Uri.parse does not check the string. The tab is launched with this view's context.
        intent.launchUrl(getContext(), Uri.parse(url));
    }

    public void init(String wholeText, List<String> linkTexts, List<String> executeStrings) {
        // A blank text is replaced by the link texts joined with " & ", so each link can still be
        // found. For example ["Terms","Privacy"] becomes "Terms & Privacy". The problem is logged
        // and recorded as an exception but not thrown.
        if (StringUtils.isBlank(wholeText)) {
            String newWholeText = TextUtils.join(" & ", linkTexts);
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.log("whole_text [" + wholeText + "] new_whole_text " + newWholeText);
            firebaseCrashlytics.recordException(new IllegalArgumentException("legal text pattern is empty"));
            wholeText = newWholeText;
        }
        if (isEnabled()) {
            SpannableString string = new SpannableString(wholeText);
            // executeStrings must have an entry for every link text, or get(i) throws. Only the
            // first occurrence of each link text is linked.
            for (int i = 0; i < linkTexts.size(); i++) {
                String linkText = linkTexts.get(i);
                string.setSpan(createLink(executeStrings.get(i)), wholeText.indexOf(linkText), wholeText.indexOf(linkText) + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(string);
            // Without LinkMovementMethod the spans get no clicks. The transparent highlight hides
            // the press background.
            setMovementMethod(LinkMovementMethod.getInstance());
            setHighlightColor(Color.TRANSPARENT);
            setLinkTextColor(ContextCompat.getColor(getContext(), R.color.kis_red));
        }
    }
}
