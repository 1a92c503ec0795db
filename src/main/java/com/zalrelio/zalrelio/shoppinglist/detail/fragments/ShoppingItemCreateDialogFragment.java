/*
 * Shows a bottom-anchored, full-screen dialog with a transparent background where the user types
 * shopping item names and adds them one after another through the shopping item proxy. onCreate
 * sets the dialog style, and onCreateView then configures the already created dialog window. init
 * runs once the views are bound. It wires the edit field so that the keyboard's send action calls
 * addClicked, each text change recolours the add button, and a tap on the root view dismisses the
 * dialog. addClicked stores the typed name, then clears the field so the dialog stays ready for
 * the next item.
 */
package com.zalrelio.zalrelio.shoppinglist.detail.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.view.KEditText;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.toolbar.ToolbarModification;
import com.zalrelio.util.StringUtils;

import core.data.storage.shoppinglist.proxy.ShoppingItemProxy;
import core.data.exception.CblException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.shopping_item_create_fragment)
public class ShoppingItemCreateDialogFragment extends AppCompatDialogFragment implements KlFragment, ToolbarModification.TIgnore {

    private static final String TAG = ShoppingItemCreateDialogFragment.class.getName();
    @ViewById(R.id.edit_name)
    protected KEditText mEditName;
    @ViewById(R.id.btn_add)
    protected TextView mBtnAdd;
    @Bean
    protected ShoppingItemProxy mShoppingItemProxy;

    @AfterViews
    public void init() {
        mEditName.requestFocus();
        mEditName.setKeyCodeListener(() -> {
            dismiss();
            return true;
        });
        // setRawInputType changes only the keyboard's input class, without replacing the field's
        // key listener as setInputType would.
        mEditName.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // The send action key is turned into addClicked by the editor-action listener below, so
        // pressing it behaves like tapping the add button.
        mEditName.setImeOptions(EditorInfo.IME_ACTION_SEND);

        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length of the whole field is used, not count, which is only the length of
                // the inserted text.
                updateCircleColor(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the send action is consumed; any other action returns false and is left to the
        // platform's default handling.
        mEditName.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                addClicked();
                handled = true;
            }
            return handled;
        });
        // The window fills the whole screen, so touches above the input land on this root view and
        // close the dialog.
        getView().setOnClickListener(v -> dismiss());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits here and not in
        // onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the fragment is shown as a dialog, the dialog already exists before the view is
        // inflated, so getDialog() can be used here to stretch its window over the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // ALWAYS_VISIBLE opens the keyboard when the window gains focus, and ADJUST_RESIZE shrinks
        // the window so the bottom-aligned input stays above the keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().setCanceledOnTouchOutside(true);
        // The layout is not inflated here; if this returns null, the subclass inflates the
        // fragment's layout itself.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Click(R.id.btn_add)
    public void addClicked() {
        // Input that StringUtils.isBlank rejects adds nothing and leaves the field untouched.
        if (StringUtils.isBlank(mEditName.getText().toString())) {
            return;
        }

        try {
            // The name is stored exactly as typed, and the other five values are passed as empty
            // strings.
            mShoppingItemProxy.addItem(mEditName.getText().toString(), "", "", "", "", "");
            // The field is cleared only after a successful add, which also makes the text watcher
            // turn the button grey again. If addItem throws, the typed text stays so it can be
            // retried.
            mEditName.setText("");
        } catch (CblException exc) {
            Log.e(TAG, "failed to add new item", exc);
        }
    }

    /**
     * count is the full field length: typing "a" gives 1 and the button turns red, and deleting it
     * gives 0 and the button turns light grey.
     */
    private void updateCircleColor(int count) {
        mBtnAdd.setTextColor(getContext().getColor(count > 0 ? R.color.kis_red : R.color.kis_lighter_grey));
    }


    @Override
    public String getFragmentTag() {
        // The tag is the simple class name, "ShoppingItemCreateDialogFragment", and not the fully
        // qualified TAG used for logging.
        return ShoppingItemCreateDialogFragment.class.getSimpleName();
    }

    @Override
    public void loadData() {
        //do nothing
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
