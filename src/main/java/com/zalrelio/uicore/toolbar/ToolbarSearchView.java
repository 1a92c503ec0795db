/*
 * A SearchView subclass whose inner views are bound by AndroidAnnotations and then styled in
 * init() once those bindings exist. showSearchBar and hideSearchView change visibility and also
 * fire the optional visibility callback. Closing the view goes through hideSearchView. Query text
 * reaches OnSearchQueryChanged through a listener that is installed only while a callback is set,
 * and short queries are filtered out.
 */
package com.zalrelio.uicore.toolbar;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.zalrelio.uicore.R;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EView
public class ToolbarSearchView extends SearchView implements SearchView.OnCloseListener {

	@ViewById(R.id.search_close_btn)
	protected ImageView mCloseBtn;

	@ViewById(R.id.search_mag_icon)
	protected ImageView mMagIcon;

	private OnSearchQueryChanged mOnSearchQueryChanged;
	private OnSearchViewVisibilityChanged mOnSearchViewVisibilityChanged;

	@ViewById(R.id.search_src_text)
	protected EditText mSearchEdit;

	@SystemService
	protected SearchManager mSearchManager;

	@ViewById(R.id.search_plate)
	protected View mSearchPlate;

	public ToolbarSearchView(Context context) {
		super(context);
	}

	public ToolbarSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ToolbarSearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ImageView getCloseBtn() {
		return mCloseBtn;
	}

	public ImageView getMagIcon() {
		return mMagIcon;
	}

	public EditText getSearchEdit() {
		return mSearchEdit;
	}

	public View getSearchPlate() {
		return mSearchPlate;
	}

	protected void hideSearchView() {
		setVisibility(GONE);
		if (mOnSearchViewVisibilityChanged != null) {
			mOnSearchViewVisibilityChanged.onHideSearchView();
		}
	}

	@AfterViews
	public void init() {
		// ORs the no-extract-UI flag into the existing IME options rather than replacing them.
		setImeOptions(getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

		mSearchEdit.setHintTextColor(ContextCompat.getColor(getContext(), R.color.kis_medium_grey));
		// getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX; the default sp
		// unit would scale the value a second time.
		mSearchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dim_price));
		mSearchEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.kis_secondary_grey));
		mSearchEdit.setSelectAllOnFocus(true);

		if (mSearchPlate != null) {
			mSearchPlate.setBackgroundResource(R.drawable.divider);
			// Setting a color replaces the divider drawable set just above as the plate
			// background.
			mSearchPlate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.kis_white));
		}

		mMagIcon.setImageResource(R.drawable.ic_search_black_24dp);

		mCloseBtn.setImageResource(R.drawable.ic_clear_white_24dp);
		mCloseBtn.setColorFilter(ContextCompat.getColor(getContext(), R.color.kis_secondary_dark_grey));

		// Searchable info is looked up by the activity's component name, so it is set only when
		// the context is an Activity.
		if (getContext() instanceof Activity) {
			setSearchableInfo(mSearchManager.getSearchableInfo(((Activity)getContext()).getComponentName()));
		}

		setOnCloseListener(this);
	}

	@Override
	public boolean onClose() {
		hideSearchView();

		// Returning false leaves SearchView's default close handling in place after the view has
		// been hidden.
		return false;
	}

	public void setOnSearchQueryChanged(OnSearchQueryChanged callback) {
		mOnSearchQueryChanged = callback;

		if (mOnSearchQueryChanged != null) {
			setOnQueryTextListener(new OnQueryTextListener() {

				@Override
				public boolean onQueryTextChange(String query) {
					// Forwards only queries of three or more characters, or blank ones, so
					// clearing the field still reaches the callback: "ab" is dropped and "abc" is
					// passed on.
					if (query.length() >= 3 || StringUtils.isBlank(query)) {
						mOnSearchQueryChanged.onSearchQueryChanged(query);
					}

					return false;
				}

				@Override
				public boolean onQueryTextSubmit(String query) {
					return false;
				}

			});
		} else {
			// Clearing the callback also detaches the listener, so the anonymous listener never
			// runs without a callback to call.
			setOnQueryTextListener(null);
		}
	}

	public void setOnSearchViewVisibilityChanged(OnSearchViewVisibilityChanged callback) {
		mOnSearchViewVisibilityChanged = callback;
	}

	protected void showSearchBar() {
		setVisibility(VISIBLE);

		setIconified(false);
		if (mOnSearchViewVisibilityChanged != null) {
			mOnSearchViewVisibilityChanged.onShowSearchView();
		}
	}

	public interface OnSearchQueryChanged {

		void onSearchQueryChanged(String query);
	}

	public interface OnSearchViewVisibilityChanged {

		void onHideSearchView();

		void onShowSearchView();
	}
}
