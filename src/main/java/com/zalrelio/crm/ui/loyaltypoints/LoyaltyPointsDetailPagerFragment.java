/*
 * Pager that shows one LoyaltyPointsDetailFragment per reward id, starting at a chosen position.
 * create(position, ids) builds the pager fragment and stores the start index and the ids.
 * PagerFragment then uses create() to make each page and bind to pass that page's id to init. The
 * attach, detach and position hooks do nothing.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.crm.R;
import com.zalrelio.uicore.navigation.BNoBottomBar;
import com.zalrelio.uicore.navigation.d_2;
import com.zalrelio.uicore.pager.PagerFragment;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.paging_fragment)
public class LoyaltyPointsDetailPagerFragment
    extends PagerFragment<LoyaltyPointsDetailFragment>
    implements BNoBottomBar {

  @ViewById(R.id.viewpager)
  protected ViewPager2 mViewPager;
  @InstanceState
  protected int          mPosition;
  @InstanceState
  protected String[]     mData;

  @Override
  @NonNull
  protected ViewPager2 getViewPager() {
    return mViewPager;
  }

  @Override
  protected int endIndex() {
    // With no ids there are zero pages rather than a null dereference.
    return mData == null ? 0 : mData.length;
  }

  @Override
  protected LoyaltyPointsDetailFragment create() {
    return LoyaltyPointsDetailFragment_.builder().build();
  }

  @Override
  protected void bind(LoyaltyPointsDetailFragment fragment, int position) {
    // position indexes mData directly, so it must be below endIndex().
    fragment.init(mData[position]);
  }

  @Override
  protected int pagingStartIndex() {
    return mPosition;
  }

  @Override
  protected void pageAttached(LoyaltyPointsDetailFragment fragment, int position) {
    // no op
  }

  @Override
  protected void pageDetached(LoyaltyPointsDetailFragment fragment) {
    // no op
  }

  @Override
  protected void positionChanged(int position) {
    // no op
  }

  @Override
  public String getFragmentTag() {
    return LoyaltyPointsDetailPagerFragment.class.getName();
  }

  public static PagerFragment create(int position,
                                     List<String> rewardIDs) {
    LoyaltyPointsDetailPagerFragment result = LoyaltyPointsDetailPagerFragment_.builder().build();
    result.mPosition = position;
    // The list is copied into an array so it can be kept as a string array in saved state. A null
    // list throws here.
    result.mData = rewardIDs.toArray(new String[0]);

    return result;
  }

  @Override
  public boolean showBottomBar() {
    return d_2.a(this);
  }

  @Override
  public boolean isAnimated() {
    return false;
  }
}
