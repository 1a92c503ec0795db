/*
 * Renders one shopping list as a row in the list overview and lets the user select it, delete it
 * by swiping, open it by tapping or rename it inline. bind fills the title, the shared or private
 * label and the item-count badge from the entity. It ticks the radio button when the entity's id
 * equals the current list id from the fetcher, and attaches listeners that report back through
 * OnChangedListener. editName switches the ViewSwitcher to the text editor, and saveName persists
 * the new title and switches back. saveName reads the entity stored by bind, so bind must run
 * before a rename starts.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListCblFetcher;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListPersister;
import com.zalrelio.common.model.shoppingList.ShoppingListEntity;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.TypefaceGenerator;

import java.util.Objects;

import zalrelio.com.coachbasebinderapi.CoachBinderException;
import zalrelio.com.swipelibrary.SurfaceView;
import zalrelio.com.swipelibrary.SwipeLayout;
import zalrelio.com.swipelibrary.SwipeState;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.shopping_list_management_item)
public class ShoppingListOverviewItemView extends RelativeLayout {

    @ViewById(R.id.badge_view)
    protected ShoppingListCountBadgeView mBadgeView;

    @ViewById(R.id.view_switcher)
    protected ViewSwitcher mViewSwitcher;

    @ViewById(R.id.text_list_name)
    protected TextView mTextListName;

    @ViewById(R.id.edit_list_name)
    protected EditText mEditListName;

    @ViewById(R.id.listType)
    protected TextView mListType;

    @ViewById(R.id.radio_selected)
    protected RadioButton mRadioButton;

    @ViewById(R.id.swipe_layout)
    protected SwipeLayout mSwipeLayout;

    @ViewById(R.id.surface_view)
    protected SurfaceView mSurfaceView;

    @Bean
    protected ShoppingListCblFetcher mShoppingListCblFetcher;

    @Bean
    protected ShoppingListPersister mShoppingListPersister;

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    @Bean
    protected ShoppingItemCache mShoppingItemCache;

    @SystemService
    protected InputMethodManager mInputMethodManager;

    /**
     * Set by bind and read by saveName for the id and color to persist; null until the first bind.
     */
    private ShoppingListEntity mShoppingListEntity;

    /**
     * Callbacks the owner supplies to bind; each one receives the entity that was bound when the
     * listener was attached, captured in the listener lambdas.
     */
    public interface OnChangedListener {
        void onCheckChanged(ShoppingListEntity shoppingList);

        void onDeleteItemTriggered(ShoppingListEntity shoppingList);

        void onCellClicked(ShoppingListEntity shoppingListEntity, ShoppingListOverviewItemView view);
    }

    public ShoppingListOverviewItemView(Context context) {
        super(context);
    }

    public ShoppingListOverviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingListOverviewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShoppingListOverviewItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // GETTER //

    public LinearLayout getRootLayout() {
        // Looked up on each call rather than held in a field; the cast throws ClassCastException
        // if the view with that id is not a LinearLayout.
        return (LinearLayout) findViewById(R.id.root_layout);
    }

    // PRIVATE METHODS //

    private static int parseListColor(String color) {
        // A null, empty or whitespace-only color falls back to the fixed default string, e.g. "  "
        // trims to empty and uses the default; any other value goes to Color.parseColor unchanged,
        // which throws IllegalArgumentException when it cannot parse it.
        return Color.parseColor(color == null || color.trim().isEmpty() ? "#54ac9c" : color);
    }

    private void initBadgeView(String color, Integer count) {
        mBadgeView.setCircleColor(parseListColor(color));
        // A null count shows as "0" instead of the text "null".
        mBadgeView.setCircleText(count == null ? "0" : String.valueOf(count));
        mBadgeView.invalidate();
    }

    private void initTitleViews(String theTitle) {
        mTextListName.setTypeface(mTypefaceGenerator.getZalrelioBold());
        mEditListName.setTypeface(mTypefaceGenerator.getZalrelioBold());
        mListType.setTypeface(mTypefaceGenerator.getZalrelioBold());

        // Both the read-only label and the editor get the same title, so the editor opens
        // prefilled with the current name.
        mTextListName.setText(theTitle);
        mEditListName.setText(theTitle);
    }

    private void saveName(String newName) {
        // A blank name is ignored without saving: the editor stays shown and both listeners stay
        // attached, so the user can keep typing.
        if (newName.trim().isEmpty()) {
            return;
        }

        try {
            // The color is parsed again from the entity with the same default as the badge for a
            // null or blank value; any other unparseable string still throws here.
            mShoppingListPersister.update(mShoppingListEntity.getId(), newName, parseListColor(mShoppingListEntity.getColor()));
        } catch (CoachBinderException e) {
            e.printStackTrace();
            // On a persistence failure the view stays in edit mode with its focus listener, so a
            // later done action or focus loss tries the save again.
            return;
        }
        mInputMethodManager.hideSoftInputFromWindow(mEditListName.getWindowToken(), 0);
        // Detached before showPrevious, since hiding the editor can take its focus away and the
        // listener would then call saveName a second time.
        mEditListName.setOnFocusChangeListener(null);
        mViewSwitcher.showPrevious();
        // The label takes the typed text directly instead of re-reading the saved list.
        mTextListName.setText(newName);
    }

    // PUBLIC METHODS //

    public void bind(ShoppingListEntity theShoppingList, Integer itemCount, OnChangedListener onChangedListener) {
        mShoppingListEntity = theShoppingList;
        initTitleViews(theShoppingList.getTitle());
        // A non-null member list with at least one entry marks the list as shared; a null or empty
        // list shows the private label.
        mListType.setText(theShoppingList.getMembers() != null && theShoppingList.getMembers().size() >= 1 ? R.string.shared_list : R.string.private_list);
        initBadgeView(theShoppingList.getColor(), itemCount);

        // The old listener is cleared before setChecked, so restoring the checked state of a
        // reused row does not report a change for the previously bound list.
        mRadioButton.setOnCheckedChangeListener(null);
        String currentShoppingListId = mShoppingListCblFetcher.getCurrentShoppingListId();

        // Checked only when this list's id matches the stored current list id; Objects.equals
        // avoids a NullPointerException when no current id is stored.
        mRadioButton.setChecked(Objects.equals(currentShoppingListId, theShoppingList.getId()));
        mRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Fires for checking and unchecking alike; the item cache is invalidated after the
            // owner has been told.
            onChangedListener.onCheckChanged(theShoppingList);
            mShoppingItemCache.invalidateCache();
        });

        mSwipeLayout.setSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onBounce(SwipeState.DragState direction) {
            }

            @Override
            public void onSwipeClosed(SwipeState.DragState direction) {
            }

            @Override
            public void onSwipeOpened(SwipeState.DragState direction, boolean isComingFromUserInput) {
                // After a 400 ms delay on the main thread the row is closed again; only a
                // RIGHT_OPEN swipe then asks the owner to delete the list, and any other open
                // direction just closes.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    mSwipeLayout.close();
                    if (direction == SwipeState.DragState.RIGHT_OPEN) {
                        onChangedListener.onDeleteItemTriggered(theShoppingList);
                    }
                }, 400);
            }
        });

        // The click listener sits on the swipe surface and passes this row along with its list.
        mSurfaceView.setOnClickListener(v -> onChangedListener.onCellClicked(theShoppingList, this));
    }

    /**
     * Switches to the editor and opens the keyboard; both done and focus loss save, and a
     * successful save removes the focus listener so the same edit is not saved twice.
     */
    public void editName() {
        mViewSwitcher.showNext();
        mEditListName.requestFocus();
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which saveName does
        // after a successful save.
        mInputMethodManager.showSoftInput(mEditListName, InputMethodManager.SHOW_FORCED);
        // Each call replaces both listeners, so calling editName again does not stack handlers.
        mEditListName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveName(v.getText().toString());
            }
            // Returning false leaves the done action to the editor's default handling as well.
            return false;
        });

        mEditListName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                saveName(mEditListName.getText().toString());
            }
        });
    }

}
