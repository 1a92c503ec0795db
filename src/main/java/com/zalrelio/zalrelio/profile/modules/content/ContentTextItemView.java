/*
 * A row with an optional icon and a text label for a MoreContent entry; tapping it opens the
 * entry's link in a browser. The views and mImageLoader are filled by code that is not in this
 * class, so bind is only usable after injection has run.
 */
package com.zalrelio.zalrelio.profile.modules.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelio.util.BrowserExtensions;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.profile.model.MoreContent;
import com.zalrelio.uicore.util.ImageLoader;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.more_content_text_item_view)
public class ContentTextItemView extends FrameLayout {
    @ViewById(R.id.image_view)
    protected ImageView mImageView;
    @ViewById(R.id.text_label)
    protected TextView mTextLabel;

    @Bean
    protected ImageLoader mImageLoader;

    public ContentTextItemView(Context context) {
        super(context);
    }

    public void bind(MoreContent entity) {
        // The lambda captures entity, so the link opened on a tap is the one from the latest bind.
        setOnClickListener(view -> BrowserExtensions.openUrlInBrowser(entity.getLink(), getContext()));

        // Visibility is set in both branches, so a reused view does not keep the icon state from
        // its previous entry.
        if (entity.getIconUrl() != null) {
            mImageView.setVisibility(VISIBLE);
            mImageLoader.loadImageUrlIntoImageView(entity.getIconUrl(), mImageView);
        } else {
            mImageView.setVisibility(GONE);
        }
        // The text is set on every bind.
        mTextLabel.setText(entity.getText());
    }

    public ContentTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
