/*
 * Form for editing an item's title and note, shown as the content of a ShoppingListDialogFragment
 * through the ShoppingListDialogHandler methods. The caller fills the fields with setInitialTexts,
 * sets the listener and then calls setTitleTextAvailability. That call either makes the keyboard's
 * Send action on the title move to the note, or locks the title field. The confirm click listener
 * passes both texts to the listener and dismisses the dialog. No option button is offered, since
 * both option methods return null.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.main.fragments.ShoppingListDialogFragment;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.shopping_list_edit_view)
public class ShoppingListEditView extends LinearLayout implements ShoppingListDialogHandler {

    @ViewById(R.id.title)
    protected TextInputEditText mEditTextTitle;

    @ViewById(R.id.note)
    protected TextInputEditText mEditTextNote;

    @SystemService
    protected InputMethodManager mInputMethodManager;

    /**
     * Null until setShoppingListEditListener is called; while it is null, setTitleTextAvailability
     * and the confirm click do nothing.
     */
    private ShoppingListEditListener mShoppingListEditListener;

    public ShoppingListEditView(Context context) {
        super(context);
    }

    /**
     * Several settings are needed to lock the field: no focus, disabled, no cursor, no key
     * listener so typing has no effect, and a transparent background; the text itself stays
     * visible.
     */
    private void disableTitleEditText() {
        mEditTextTitle.setFocusable(false);
        mEditTextTitle.setEnabled(false);
        mEditTextTitle.setCursorVisible(false);
        mEditTextTitle.setKeyListener(null);
        mEditTextTitle.setBackgroundColor(Color.TRANSPARENT);
    }

    public void setInitialTexts(String title, String note) {
        mEditTextTitle.setText(title);
        mEditTextNote.setText(note);
    }

    /**
     * Must be called after setShoppingListEditListener; called earlier, it leaves the title
     * neither with a Send handler nor locked.
     */
    public void setTitleTextAvailability() {
        if (mShoppingListEditListener != null) {
            if (mShoppingListEditListener.isTitleEditValid()) {
                setEditTextTitleActionListener();
            } else {
                disableTitleEditText();
            }
        }
    }

    public ShoppingListEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingListEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShoppingListEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void hideKeyBoard() {
        // Uses this view's window token, which is null before the view is attached; flag 0
        // requests no special hide behavior.
        mInputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
    }

    private void setEditTextTitleActionListener() {
        mEditTextTitle.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            boolean handled = false;
            // Only Send is consumed; for any other action the method returns false, so the default
            // editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                mEditTextNote.requestFocus();
                hideKeyBoard();
                handled = true;
            }
            return handled;
        });
    }

    @Override
    public OnClickListener getClickListener(ShoppingListDialogFragment dialog) {
        // The listener is read at click time, not when this click listener is created, so a
        // listener set later still applies; while it is null, the click does nothing and the
        // dialog stays open.
        return view -> {
            if (mShoppingListEditListener != null) {
                // The note is reported before the title.
                mShoppingListEditListener.setItemViewNote(mEditTextNote.getText().toString());
                mShoppingListEditListener.setItemViewTitle(mEditTextTitle.getText().toString());
                dialog.dismiss();
            }
        };
    }

    public void setShoppingListEditListener(ShoppingListEditListener listener) {
        mShoppingListEditListener = listener;
    }

    @NonNull
    @Override
    public String getDialogIcon() {
        return getResources().getString(R.string.ic_app_pen);
    }

    @NonNull
    @Override
    public String getDialogSubtitle() {
        return getResources().getString(R.string.edit_product);
    }

    @NonNull
    @Override
    public String getDialogTitle() {
        return getResources().getString(R.string.note);
    }

    @Nullable
    @Override
    public String getOptionButtonText() {
        return null;
    }

    @Nullable
    @Override
    public View.OnClickListener getOptionClickListener(ShoppingListDialogFragment dialog) {
        return null;
    }

    @Override
    public ShoppingListEditView getViewGroup() {
        // The dialog receives this view itself as its content.
        return this;
    }

    /**
     * isTitleEditValid is consulted once, in setTitleTextAvailability, while the two setters
     * receive the field texts on confirm.
     */
    public interface ShoppingListEditListener {
        void setItemViewNote(String note);

        void setItemViewTitle(String title);

        boolean isTitleEditValid();
    }
}
