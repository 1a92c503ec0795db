/*
 * Store search box built on SearchView. It keeps the box expanded, restyles its search and close
 * icons, and reports typing, clearing and focus changes to a SearchViewCallback set through init;
 * the callback then shows or hides the search results and the store history. When the query is
 * empty, whether SettingsPersister holds a home store decides between those two lists.
 * activateSearchView switches to the flat, bordered look used while searching and
 * deactivateSearchView restores the raised look. The search icon doubles as a back button that
 * resets the search.
 */
package com.zalrelio.zalrelio.storefinder.map;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.storefinder.map.controls.SearchViewCallback;
import com.zalrelio.uicore.util.TypefaceGenerator;
import com.zalrelio.util.accessibility.TalkBackViewUtilKt;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EView;

@EView
public class StoreSearchView extends SearchView {

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    @Bean
    protected SettingsPersister mSettingsPersister;

    private SearchViewCallback mCallback;

    public StoreSearchView(@NonNull Context context) {
        super(context);
    }

    public StoreSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from StoreSearchView_.onViewChanged after the beans are set, which matters because it
     * uses mTypefaceGenerator.
     */
    @AfterViews
    protected void afterViews() {
        setFocusable(true);
        // Expanded and not collapsible, so the text field stays visible. The focus request is
        // undone by clearFocus at the end, so the box starts unfocused.
        setIconified(false);
        setIconifiedByDefault(false);
        requestFocusFromTouch();

        setListeners();
        // Resource 0 clears the close button's image. It gets ic_store_search_close only once text
        // is typed.
        getImageViewFromSearchView().setImageResource(0);
        getSearchIcon().setImageResource(R.drawable.ic_store_search);
        getSearchText().setTypeface(mTypefaceGenerator.getRobotoRegular());
        clearFocus();

        configureAccessibilityFeatures();
    }

    private void configureAccessibilityFeatures() {
        getImageViewFromSearchView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        getSearchIcon().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    private void setListeners() {

        getSearchIcon().setOnClickListener(v -> {
            // A tap while unfocused opens the search. A tap while focused, when the icon shows the
            // back arrow, empties the query and resets the whole search.
            if (!hasFocus()) {
                activateSearchView();

                requestFocus();
            } else {
                setQuery("", false);

                // resetSearch calls mCallback without a null check, so init must have run before
                // this branch is reached.
                resetSearch();
            }
        });
        // The close button clears the text but, unlike the back action, keeps the box expanded. It
        // reports an empty query and a cleared filter.
        getImageViewFromSearchView().setOnClickListener(v -> {
            setQuery("", false);
            setFocusable(true);
            setIconified(false);
            setIconifiedByDefault(false);
            requestFocusFromTouch();

            if (mCallback != null) {
                mCallback.onTextChanged("");
                mCallback.clearFilter();
            }
        });

        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                if (mCallback == null) {
                    return false;
                }

                // With text typed, results show and history hides. With an empty query, results
                // show only when no home store is set, and history only when one is set and the
                // box has focus. For example, clearing the text while focused with a home store
                // set hides results and shows history.
                if (newText.length() > 0) {
                    mCallback.onTextChanged(newText);
                    mCallback.manageSearchResultVisibility(true);
                    mCallback.manageStoreHistoryVisibility(false);
                    getImageViewFromSearchView().setImageResource(R.drawable.ic_store_search_close);
                } else {
                    mCallback.manageSearchResultVisibility(mSettingsPersister.getHomeStore() == null);
                    mCallback.manageStoreHistoryVisibility(mSettingsPersister.getHomeStore() != null && hasFocus());
                }

                return true;
            }
        });

        setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (mCallback != null && hasFocus) {
                activateSearchView();

                // A home store plus an empty query shows the history; otherwise results are shown.
                // Neither branch hides the other list.
                if (mSettingsPersister.getHomeStore() != null && TextUtils.isEmpty(getQuery())) {
                    mCallback.manageStoreHistoryVisibility(true);
                } else {
                    mCallback.manageSearchResultVisibility(true);
                }
            }
        });
    }

    private void resetSearch() {
        getSearchIcon().setImageResource(R.drawable.ic_store_search);
        getImageViewFromSearchView().setImageResource(0);
        deactivateSearchView();

        mCallback.onTextChanged("");
        mCallback.clearFilter();
        mCallback.manageSearchResultVisibility(false);
        mCallback.manageStoreHistoryVisibility(false);
        mCallback.moveCamera();
        clearFocus();

    }

    public void activateSearchView() {
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.search_view_border_background));
        // Elevation 0 and no outline provider remove the shadow while searching;
        // deactivateSearchView restores both.
        setElevation(0);
        setOutlineProvider(null);
        getSearchIcon().setImageResource(R.drawable.ic_store_search_back);
        getSearchIcon().setContentDescription(getResources().getString(R.string.cancel));

        if (TalkBackViewUtilKt.isTalkBackEnabled(getContext())) {
            requestFocus();

            EditText txtSearch = findViewById(R.id.search_src_text);
            InputMethodManager imm = (InputMethodManager) txtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(txtSearch, 1);
            }
        }
    }

    public void deactivateSearchView() {
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.search_view_background));

        float elevation = 6f;
        // 6dp is converted to pixels for the current screen, for example 12 px at a density of 2.
        setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elevation, getResources().getDisplayMetrics()));
        setOutlineProvider(ViewOutlineProvider.BOUNDS);
        getSearchIcon().setImageResource(R.drawable.ic_store_search);
    }

    /**
     * Until this is called mCallback is null, so the query and focus listeners do nothing and the
     * close button only clears the text.
     */
    public void init(SearchViewCallback accessibilityCallback) {
        mCallback = accessibilityCallback;
    }

    private TextView getSearchText() {
        return (TextView) findViewById(R.id.search_src_text);
    }

    private ImageView getSearchIcon() {
        return (ImageView) findViewById(R.id.search_mag_icon);
    }


    private ImageView getImageViewFromSearchView() {
        return (ImageView) findViewById(R.id.search_close_btn);
    }

}
