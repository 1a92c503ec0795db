/*
 * A RelativeLayout that shows an info text and a separate icon text in two TextViews from the
 * info_view layout. Every constructor keeps its Context so that setIcon can resolve the string
 * resource. The views themselves are assigned from outside, by InfoView_ once it has inflated the
 * layout.
 */
package com.zalrelio.uicore.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.zalrelio.uicore.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.info_view)
public class InfoView extends RelativeLayout {
    private Context mContext;
    public InfoView(Context context) {
        super(context);
        mContext = context;
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public InfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public InfoView(Context context, AttributeSet attrs, int defStyle, int layout) {
        super(context, attrs, defStyle, layout);
        mContext = context;
    }

    /**
     * These fields stay null until InfoView_.onViewChanged assigns them, so calling setText or
     * setIcon before that throws NullPointerException.
     */
    @ViewById(R.id.text_info)
    protected TextView mTextInfo;
    @ViewById(R.id.ic_info)
    protected TextView mIconInfo;

    /**
     * The argument is a string resource id, not a drawable, and it is shown as text in the icon's own
     * TextView, apart from the info text.
     */
    public void setIcon(@StringRes int iconText){
        mIconInfo.setText(mContext.getString(iconText));
    }
    public void setText(String text){
        mTextInfo.setText(text);
    }
}
