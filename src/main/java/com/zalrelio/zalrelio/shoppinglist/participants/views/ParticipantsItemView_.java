/*
 * Supplies the dependencies and view lookups that ParticipantsItemView expects. Each constructor
 * fetches the typeface generator, account data and persister, and registers the view with its own
 * AndroidAnnotations notifier. The first onFinishInflate inflates the layout and fires
 * onViewChanged, which looks up the three text views and then runs init. The build factories call
 * onFinishInflate themselves, because a view created in code gets no inflate callback from the
 * framework.
 */
package com.zalrelio.zalrelio.shoppinglist.participants.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrelio.common.account.AccountData_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListPersister_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ParticipantsItemView_ extends ParticipantsItemView
        implements HasViews, OnViewChangedListener {

  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public ParticipantsItemView_(Context context) {
    super(context);
    init_();
  }

  public ParticipantsItemView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public ParticipantsItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  public ParticipantsItemView_(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init_();
  }

  /**
   * The instance's notifier is made current only for the registration. This puts the listener on
   * this instance's notifier, and whichever notifier was current before is restored afterwards.
   */
  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      mTypefaceGenerator = TypefaceGenerator_.getInstance_(getContext());
      mAccountData = AccountData_.getInstance_(getContext());
      mShoppingListPersister = ShoppingListPersister_.getInstance_(getContext(), null);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static ParticipantsItemView build(Context context) {
    ParticipantsItemView_ instance = new ParticipantsItemView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public static ParticipantsItemView build(Context context, AttributeSet attrs) {
    ParticipantsItemView_ instance = new ParticipantsItemView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static ParticipantsItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
    ParticipantsItemView_ instance = new ParticipantsItemView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  public static ParticipantsItemView build(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    ParticipantsItemView_ instance = new ParticipantsItemView_(context, attrs, defStyleAttr, defStyleRes);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // The flag makes inflation happen only once, even if onFinishInflate is called twice, for
    // example by build and then again by a caller. Without it the layout would be added a second
    // time.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.participants_item_view, this);
      // Calls back into onViewChanged on this instance, which assigns the view fields before init
      // runs.
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so the result takes whatever view type the caller assigns it to. A
    // mismatch shows up as a ClassCastException where the result is used.
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mTextDisplayname = (TextView) hasViews.internalFindViewById(R.id.text_displayname);
    mTextRole = (TextView) hasViews.internalFindViewById(R.id.text_role);
    mBtnRemoveUser = (TextView) hasViews.internalFindViewById(R.id.btn_remove_user);
    // init must come after the three assignments above, because it writes to the display name and
    // role views.
    init();
  }
}
