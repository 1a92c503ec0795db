/*
 * Header row that shows a filter section title in the bold typeface from TypefaceGenerator. Its
 * title view and typeface helper are injected by the generated subclass, so bind works only on an
 * instance created through it and after its layout is inflated.
 */
package com.zalrelio.zalrelio.controls.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.TypefaceGenerator;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.filter_title_view)
public class FilterTitleView extends LinearLayout {

    public FilterTitleView(Context context) {
        super(context);
    }

    public FilterTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FilterTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @ViewById(R.id.title)
    protected TextView mTitle;

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    /**
     * The typeface is applied on every call rather than at construction.
     */
    public void bind(String title) {
        mTitle.setText(title);
        mTitle.setTypeface(mTypefaceGenerator.getZalrelioBold());
    }
}
