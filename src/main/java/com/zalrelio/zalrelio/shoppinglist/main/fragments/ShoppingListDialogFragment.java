/*
 * Shows a full-width dialog around a view supplied by the caller. The dialog adds its own icon,
 * title, subtitle, OK button and option button. The caller passes a ShoppingListDialogHandler to
 * setContentView, and optionally calls setCustomPadding, before the views are bound. afterViews
 * then calls init, which places the handler's view in the container and copies the button
 * listeners and texts from that same view. Because init casts the stored ViewGroup back to
 * ShoppingListDialogHandler, the view returned by getViewGroup must itself implement that
 * interface.
 */
package com.zalrelio.zalrelio.shoppinglist.main.fragments;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListDialogHandler;
import com.zalrelio.uicore.util.TypefaceGenerator;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DimensionPixelOffsetRes;

@EFragment(R.layout.shopping_list_dialog_view)
public class ShoppingListDialogFragment extends DialogFragment {

    /**
     * Null until setContentView runs, and it is read only in init and the methods init calls.
     */
    private ViewGroup mContentView;
    @ViewById(R.id.dialog_content_container)
    protected FrameLayout mDialogContentContainer;
    @ViewById(R.id.btn_ok)
    protected Button mButtonOk;
    @ViewById(R.id.btn_option)
    protected Button mButtonOption;
    @ViewById(R.id.shopping_list_icon)
    protected TextView mShoppingListIcon;
    @ViewById(R.id.shopping_list_dialog_title)
    protected TextView mShoppingListTitle;
    @ViewById(R.id.shopping_list_dialog_subtitle)
    protected TextView mShoppingListSubtitle;

    /**
     * The default padding uses the horizontal dimension for left and right and the vertical
     * dimension for top and bottom.
     */
    @DimensionPixelOffsetRes(R.dimen.shopping_list_dialog_padding_horizontal)
    protected int mLeft;

    @DimensionPixelOffsetRes(R.dimen.shopping_list_dialog_padding_vertical)
    protected int mTop;

    @DimensionPixelOffsetRes(R.dimen.shopping_list_dialog_padding_horizontal)
    protected int mRight;

    @DimensionPixelOffsetRes(R.dimen.shopping_list_dialog_padding_vertical)
    protected int mBottom;

    /**
     * Used in place of the default padding only once setCustomPadding has set mCustomPadding.
     */
    private int mCustomLeft;
    private int mCustomTop;
    private int mCustomRight;
    private int mCustomBottom;
    private boolean mCustomPadding = false;

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;
    @FragmentArg
    protected String mTitle;

    private void init(){
        // The container is emptied before the null check, so with no content view the dialog shows
        // an empty container and the buttons and texts are left unset.
        mDialogContentContainer.removeAllViews();
        if(mContentView==null)return;
        mDialogContentContainer.addView(mContentView);
        mDialogContentContainer.requestLayout();
        setPadding();
        setOKClickListener();
        setOptionButtonClickListener();
        setOptionButtonText();
        setViewAttributes();
        mDialogContentContainer.invalidate();
    }

    private void setOKClickListener() {
        // The handler receives this fragment when it builds the OK listener.
        mButtonOk.setOnClickListener(((ShoppingListDialogHandler) mContentView).getClickListener(this));
    }

    private void setOptionButtonClickListener() {
        // A null option listener leaves the button's current listener in place rather than
        // clearing it.
        if(((ShoppingListDialogHandler) mContentView).getOptionClickListener(this)!=null){
            mButtonOption.setOnClickListener(((ShoppingListDialogHandler) mContentView).getOptionClickListener(this));
        }
    }

    private void setPadding(){
        if(mCustomPadding) {
            mDialogContentContainer.setPadding(mCustomLeft,mCustomTop,mCustomRight,mCustomBottom);
        }else {
            mDialogContentContainer.setPadding(mLeft, mTop, mRight, mBottom);
        }
    }

    private void setViewAttributes() {
        mShoppingListIcon.setText(((ShoppingListDialogHandler) mContentView).getDialogIcon());
        mShoppingListTitle.setText(((ShoppingListDialogHandler) mContentView).getDialogTitle());
        mShoppingListSubtitle.setText(((ShoppingListDialogHandler) mContentView).getDialogSubtitle());
        // A blank subtitle is hidden with GONE, so its row takes no space.
        mShoppingListSubtitle.setVisibility(StringUtils.isBlank(((ShoppingListDialogHandler) mContentView).getDialogSubtitle())? View.GONE : View.VISIBLE);
    }

    @AfterViews
    protected void afterViews() {
        init();
        // The typefaces are applied even when init returned early.
        mButtonOk.setTypeface(mTypefaceGenerator.getZalrelioBold());
        mShoppingListTitle.setTypeface(mTypefaceGenerator.getZalrelioBold());
    }

    @Click(R.id.btn_option)
    public void onOptionBtnClicked(){
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can be null, for example when the fragment is not shown as a dialog, so the
        // window is only resized when a dialog exists.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Only the handler's ViewGroup is kept, and it must be set before afterViews runs to take
     * effect.
     */
    public void setContentView(ShoppingListDialogHandler mContent){
        this.mContentView = mContent.getViewGroup();
    }

    /**
     * Values are raw pixel offsets. They replace the default dimensions only if this is called
     * before init runs.
     */
    public void setCustomPadding(int left, int top, int right, int bottom){
        this.mCustomLeft = left;
        this.mCustomTop = top;
        this.mCustomRight = right;
        this.mCustomBottom = bottom;
        this.mCustomPadding = true;
    }

    public void setOptionButtonText() {
        // Keeps the button's existing label when the handler's text is blank.
        if (StringUtils.isNotBlank(((ShoppingListDialogHandler) mContentView).getOptionButtonText()))
            mButtonOption.setText(((ShoppingListDialogHandler) mContentView).getOptionButtonText());
    }
}
