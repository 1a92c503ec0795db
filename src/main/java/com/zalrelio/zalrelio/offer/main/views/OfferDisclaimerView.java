/*
 * Shows an offer cycle's disclaimer text with its date placeholders filled in, plus a margin view
 * that is visible only when leaflets have loaded. bind is the entry point: it turns the entity
 * into text through parseDisclaimer, which formats each date through getDisclaimerDateString. Both
 * view fields are filled by AndroidAnnotations from R.layout.disclaimer_view, so bind has to wait
 * until that binding has happened.
 */
package com.zalrelio.zalrelio.offer.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrelio.common.model.offer.OfferCycleEntity;
import com.zalrelio.zalrelio.R;
import com.zalrelio.util.DateUtil;
import com.zalrelio.util.StringUtils;

import java.text.ParseException;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.disclaimer_view)
public class OfferDisclaimerView extends LinearLayout {
    private static final String TAG = "OfferDisclaimerView";
    /**
     * These are literal tokens in the disclaimer template, and String.replace substitutes every
     * occurrence of each one.
     */
    private static final String DATE_FROM = "$(DATE_FROM)";
    private static final String DATE_TO = "$(DATE_TO)";

    @ViewById(R.id.disclaimer_margin)
    protected View mMarginView;

    @ViewById(R.id.disclaimer_text)
    protected TextView mDisclaimerText;

    public OfferDisclaimerView(Context context) {
        super(context);
    }

    public OfferDisclaimerView(Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OfferDisclaimerView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns an empty string for a null entity, a blank template or a date that fails to parse.
     * The whole replace chain is assigned at once, so a failure on DATE_TO also discards the
     * DATE_FROM substitution. Example: the template "Valid $(DATE_FROM) - $(DATE_TO)" with a null
     * dateTo becomes "Valid <formatted from> - -".
     */
    private String parseDisclaimer(@Nullable final OfferCycleEntity offerCycleEntity) {
        String disclaimer = "";

        if (offerCycleEntity != null && !StringUtils.isBlank(offerCycleEntity.getDisclaimerList())) {
            try {
                disclaimer = offerCycleEntity.getDisclaimerList()
                        .replace(DATE_FROM, getDisclaimerDateString(offerCycleEntity.getDateFrom()))
                        .replace(DATE_TO, getDisclaimerDateString(offerCycleEntity.getDateTo()));
            } catch (ParseException e) {
                // an unparsable date leaves the disclaimer empty
            }
        }

        return disclaimer;
    }

    /**
     * A null date renders as "-" instead of failing. A ParseException from parsing a non-null
     * string propagates to parseDisclaimer.
     */
    private String getDisclaimerDateString(final String time) throws ParseException {
        return (time == null) ? "-" : (DateUtil.germanDateToDisclaimerString(DateUtil.parseDate(time)));
    }

    public void bind(@Nullable final OfferCycleEntity offerCycleEntity, final boolean leafletsLoaded) {
        mDisclaimerText.setText(parseDisclaimer(offerCycleEntity));

        // The margin is set to GONE rather than INVISIBLE when leaflets are absent, so it takes no
        // space in the layout.
        if (leafletsLoaded) {
            mMarginView.setVisibility(VISIBLE);
        } else {
            mMarginView.setVisibility(GONE);
        }
    }
}
