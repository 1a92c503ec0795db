/*
 * Supplies ParticipantsView's dependencies and its recycler view. Each constructor fetches the
 * adapter, share controller, persister and account data while its own AndroidAnnotations notifier
 * is current, then restores the previous notifier. The first onFinishInflate inflates the dialog
 * layout and fires onViewChanged, which only looks up the recycler view. Nothing is listed until
 * the caller runs init with a list entity.
 */
package com.zalrelio.zalrelio.shoppinglist.participants.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.common.account.AccountData_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListPersister_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController_;
import com.zalrelio.zalrelio.shoppinglist.participants.adapters.ParticipantsListAdapter_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ParticipantsView_ extends ParticipantsView
        implements HasViews, OnViewChangedListener {

  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public ParticipantsView_(Context context) {
    super(context);
    init_();
  }

  public ParticipantsView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public ParticipantsView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();
  }

  public ParticipantsView_(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init_();
  }

  /**
   * Registration must happen while this instance's notifier is current, so that the later
   * notifyViewChanged reaches this object. The previous notifier is put back afterwards.
   */
  private void init_() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      mParticipantsListAdapter = ParticipantsListAdapter_.getInstance_(getContext(), null);
      mShareIntentController = ShareIntentController_.getInstance_(getContext(), null);
      mShoppingListPersister = ShoppingListPersister_.getInstance_(getContext(), null);
      mAccountData = AccountData_.getInstance_(getContext());
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * Each factory calls onFinishInflate directly and returns a fully inflated view with its
   * recycler view bound, ready for init.
   */
  public static ParticipantsView build(Context context) {
    ParticipantsView_ instance = new ParticipantsView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public static ParticipantsView build(Context context, AttributeSet attrs) {
    ParticipantsView_ instance = new ParticipantsView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static ParticipantsView build(Context context, AttributeSet attrs, int defStyleAttr) {
    ParticipantsView_ instance = new ParticipantsView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  public static ParticipantsView build(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    ParticipantsView_ instance = new ParticipantsView_(context, attrs, defStyleAttr, defStyleRes);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    // Guards against adding the layout twice if onFinishInflate runs more than once.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.shopping_list_participants_dialog_view, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public <T extends View> T internalFindViewById(int id) {
    // The result is cast unchecked to whatever view type the caller expects.
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Unlike the row view, no setup runs here. The adapter, divider and layout manager are
    // attached later by init.
    mRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
  }
}
