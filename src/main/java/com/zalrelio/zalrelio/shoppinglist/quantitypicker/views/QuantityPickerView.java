/*
 * Lets the user pick an item quantity with plus and minus buttons or by typing, and reports
 * changes to a QuantityPickerClickListener. Both buttons and typing end up as text in the
 * EditText, where a TextWatcher checks it against the bounds and calls onChange only when the
 * parsed number differs from mCurrentQuantity, the last reported value. The keyboard's send action
 * commits typed text, turning blank into 1 and "0" into removeItem. The watcher exists only after
 * setPickerItem runs on bound views, and it is detached while the item's own quantity is written
 * so that write is not reported.
 */
package com.zalrelio.zalrelio.shoppinglist.quantitypicker.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.TypefaceGenerator;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DimensionPixelOffsetRes;

@EViewGroup(R.layout.quantity_picker_view)
public class QuantityPickerView extends LinearLayout implements View.OnClickListener {

    /**
     * Two digits, which matches the range check in setQuantityPickerRange and gives the input
     * filter a length of 2.
     */
    public static final int DEFAULT_UPPER_BOUND = 99;

    @ViewById(R.id.quantity_text)
    protected EditText mQuantityText;

    @ViewById(R.id.quantity_picker_minus)
    protected ImageView mQuantityPickerDecreaseBtn;
    @ViewById(R.id.quantity_picker_plus)
    protected ImageView mQuantityPickerIncreaseBtn;
    @ViewById(R.id.quantity_picker_change)
    protected RelativeLayout mQuantityPickerChangeBtn;

    /**
     * Layer ids looked up inside the button drawables in setQuantityPickerColor; each drawable
     * must contain a layer of the expected type under the id, or the casts there fail.
     */
    @IdRes
    protected int mQuantityPickerFilled = R.id.quantity_picker_change;
    @IdRes
    protected int mQuantityPickerDecrease = R.id.quantity_picker_minus_container;
    @IdRes
    protected int mQuantityPickerDecreaseMinusSymbol = R.id.quantity_picker_minus_symbol;
    @IdRes
    protected int mQuantityPickerIncrease = R.id.quantity_picker_plus_container;
    @IdRes
    protected int mQuantityPickerIncreaseSymbolHorizontal = R.id.quantity_picker_plus_symbol_horizontal;
    @IdRes
    protected int mQuantityPickerIncreaseSymbolVertical = R.id.quantity_picker_plus_symbol_vertical;

    @DimensionPixelOffsetRes(R.dimen.quantity_picker_stroke_width)
    protected int mQuantityPickerStrokeWidth;

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    @SystemService
    protected InputMethodManager mInputMethodManager;

    private QuantityPickerClickListener mQuantityPickerClickListener;

    private int mLowerBound;
    /**
     * Lower bound starts at 0, so a fresh picker accepts 0 to 99.
     */
    private int mUpperBound = DEFAULT_UPPER_BOUND;

    /**
     * Last quantity reported or committed; userInputChanged compares against it so the same value
     * is not sent twice.
     */
    private int mCurrentQuantity;

    private TextWatcher mTextWatcher;

    private QuantityPickerItem mPickerItem;

    public QuantityPickerView(Context context) {
        super(context);
    }

    public QuantityPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QuantityPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A pair outside 0 to 99 is ignored as a whole and the old bounds stay, e.g. (1, 120) leaves
     * (0, 99); the input filter length is not recomputed here.
     */
    public void setQuantityPickerRange(int lowerBound, int upperBound) {
        if (lowerBound >= 0 && upperBound < 100) {
            mLowerBound = lowerBound;
            mUpperBound = upperBound;
        }
    }

    public void setQuantityPickerColor(@ColorRes int resColor, boolean plus, boolean minus, boolean mode) {
        Context context = getContext();
        int colorValue = ContextCompat.getColor(context, resColor);
        if (minus) {
            // mutate() gives this view its own drawable state, so recoloring does not change other
            // views sharing the same drawable resource.
            LayerDrawable minusDrawable = (LayerDrawable) mQuantityPickerDecreaseBtn.getDrawable().mutate();
            GradientDrawable minusRItem = (GradientDrawable) minusDrawable.findDrawableByLayerId(mQuantityPickerDecrease);
            GradientDrawable minusLItem = (GradientDrawable) minusDrawable.findDrawableByLayerId(mQuantityPickerDecreaseMinusSymbol);

            minusRItem.setStroke(mQuantityPickerStrokeWidth, colorValue);
            minusLItem.setStroke(mQuantityPickerStrokeWidth, colorValue);

            mQuantityPickerDecreaseBtn.setBackground(minusDrawable);
        }

        if (mode) {
            // The filled background is loaded fresh from resources each time and only its circle
            // layer's fill color is changed.
            LayerDrawable quantityPickerFilledDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.quantity_picker_filled).mutate();
            GradientDrawable circleDrawable = (GradientDrawable) quantityPickerFilledDrawable.findDrawableByLayerId(mQuantityPickerFilled);

            circleDrawable.setColor(colorValue);

            mQuantityPickerChangeBtn.setBackground(quantityPickerFilledDrawable);
        }

        if (plus) {
            LayerDrawable plusDrawable = (LayerDrawable) mQuantityPickerIncreaseBtn.getDrawable().mutate();
            GradientDrawable plusRoundedCorners = (GradientDrawable) plusDrawable.findDrawableByLayerId(mQuantityPickerIncrease);
            GradientDrawable plusSymbolHorizontal = (GradientDrawable) plusDrawable.findDrawableByLayerId(mQuantityPickerIncreaseSymbolHorizontal);
            RotateDrawable plusSymbolVertical = (RotateDrawable) plusDrawable.findDrawableByLayerId(mQuantityPickerIncreaseSymbolVertical);

            plusRoundedCorners.setStroke(mQuantityPickerStrokeWidth, colorValue);
            plusSymbolHorizontal.setStroke(mQuantityPickerStrokeWidth, colorValue);
            // The vertical bar is a RotateDrawable, which has no stroke, so it is tinted with a
            // color filter instead.
            plusSymbolVertical.setColorFilter(colorValue, PorterDuff.Mode.SRC);

            mQuantityPickerIncreaseBtn.setBackground(plusDrawable);
        }
    }


    private int getCurrentQuantity() {
        // Blank text counts as 1, the same value handleQuantityInput writes back for an empty
        // commit.
        return isUserInputEmpty() ? 1 : Integer.valueOf(mQuantityText.getText().toString());
    }

    @AfterViews
    protected void afterViews() {
        mQuantityText.setTypeface(mTypefaceGenerator.getZalrelioMedium());

        setOnClickListener();
        setEditTextActionListener();

        setInputFilter();
    }

    private void increaseQuantity() {
        // The bound check uses the typed text but the new value is the item's quantity plus one;
        // e.g. item 3, text "3": text becomes "4" and the watcher reports onChange(4).
        if (getCurrentQuantity() < mUpperBound) {
            mQuantityText.setText(String.valueOf(mPickerItem.getQuantity() + 1));
        }
    }

    private void decreaseQuantity() {
        if (getCurrentQuantity() > mLowerBound) {
            mQuantityText.setText(String.valueOf(mPickerItem.getQuantity() - 1));
        }
    }

    private boolean isUserInputEmpty() {
        String quantityValueString = mQuantityText.getText().toString();
        return StringUtils.isBlank(quantityValueString);
    }

    /**
     * Only the null check uses the argument; the bound check reads the EditText, where blank
     * counts as 1.
     */
    private boolean isUserInputValid(String userInPut) {
        return userInPut != null && getCurrentQuantity() <= mUpperBound &&
                getCurrentQuantity() >= mLowerBound;
    }

    private boolean isUserInputZero() {
        String quantityValueString = mQuantityText.getText().toString();
        // Only the exact text "0" after trimming counts as zero.
        return quantityValueString.trim().equals("0");
    }

    private boolean userInputChanged(Editable userInput) {
        // The caller must ensure the text is non-blank, since an empty string cannot be parsed.
        return Integer.parseInt(userInput.toString()) != mCurrentQuantity;
    }

    /**
     * Returns false only when the quantity is zero and removal was requested, so the caller skips
     * onChange; an empty field is first replaced with "1".
     */
    private boolean handleQuantityInput() {
        if (isUserInputEmpty()) {
            mQuantityText.setText("1");
            return true;
        }

        if (isUserInputZero()) {
            mQuantityPickerClickListener.removeItem();
            return false;
        }

        return true;
    }

    private void hideKeyBoard() {
        mInputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private void setEditTextActionListener() {
        // Only IME_ACTION_SEND with a listener set is consumed; other actions return false and
        // keep their default handling.
        mQuantityText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (mQuantityPickerClickListener != null) {
                    if (handleQuantityInput() && userInputChanged(v.getEditableText())) {
                        mQuantityPickerClickListener.onChange(getCurrentQuantity());
                    }
                    hideKeyBoard();
                    // Records the committed value even when onChange was skipped, so the watcher
                    // does not report it again.
                    mCurrentQuantity = Integer.parseInt(v.getText().toString());
                    handled = true;
                }
            }
            return handled;
        });
    }

    private void setOnClickListener() {
        mQuantityPickerIncreaseBtn.setOnClickListener(this);
        mQuantityPickerDecreaseBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until both a listener and an item are set, since the step reads the
        // item's quantity.
        if (mQuantityPickerClickListener == null || mPickerItem == null) {
            return;
        }

        if (v == mQuantityPickerIncreaseBtn) {
            increaseQuantity();
        } else if (v == mQuantityPickerDecreaseBtn) {
            decreaseQuantity();
        }
    }

    private void setInputFilter() {
        // Limits typed text to as many characters as the upper bound has digits, computed once
        // when the views are bound.
        mQuantityText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(mUpperBound).length())});
    }


    public void setQuantityPickerClickListener(QuantityPickerClickListener quantityPickerClickListener) {
        this.mQuantityPickerClickListener = quantityPickerClickListener;
    }

    public void removeTextWatcher() {
        if (mTextWatcher != null && mQuantityText != null) {
            mQuantityText.removeTextChangedListener(mTextWatcher);
            mTextWatcher = null;
        }
    }

    private void addTextWatcher() {
        // Detaching first keeps at most one watcher on the EditText when setPickerItem is called
        // repeatedly.
        removeTextWatcher();
        if (mTextWatcher == null) {
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // not implemented
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Shows an error with the allowed range but leaves the text as typed;
                    // afterTextChanged then does not report it.
                    if (!isUserInputValid(charSequence.toString())) {
                        mQuantityText.setError(getContext().getString(R.string.mss_quantity_invalid, mLowerBound, mUpperBound));
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Blank text is skipped here even though it counts as valid, so clearing the
                    // field reports nothing until send is pressed.
                    if (isUserInputValid(editable.toString()) && !isUserInputEmpty() && mQuantityPickerClickListener != null) {
                        if (userInputChanged(editable)) {
                            mQuantityPickerClickListener.onChange(getCurrentQuantity());
                            mCurrentQuantity = Integer.parseInt(editable.toString());
                        }
                    }
                }
            };
            mQuantityText.addTextChangedListener(mTextWatcher);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setPickerItem(QuantityPickerItem pickerItem) {
        this.mPickerItem = pickerItem;
        if (mQuantityText != null) {
            // Set before the text is written so the first edit after the watcher returns is
            // compared against the item's own quantity.
            mCurrentQuantity = pickerItem.getQuantity();
            //prevent textWatcher to trigger itemChanged (onChange) event
            removeTextWatcher();
            mQuantityText.setText(String.valueOf(mPickerItem.getQuantity()));
            // re-add the text watcher after a short delay
            postDelayed(this::addTextWatcher, 100);
        }
    }

    /**
     * The value the plus and minus buttons step from.
     */
    public interface QuantityPickerItem {
        int getQuantity();
    }

    /**
     * onChange receives each new quantity; removeItem is called when "0" is sent from the
     * keyboard.
     */
    public interface QuantityPickerClickListener {
        void onChange(int newValue);

        void removeItem();
    }
}
