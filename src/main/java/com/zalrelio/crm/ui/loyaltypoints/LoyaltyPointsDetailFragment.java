/*
 * Shows the detail page for one loyalty reward: toolbar, image, title, validity dates, required
 * points, new and struck-through old price, description and disclaimer. A caller passes a product
 * id to init, which loads the product asynchronously, stores it with its id and title, and fills
 * the views. onResume fills the views again when a product is already loaded. The toolbar methods
 * supply a custom toolbar with a back arrow that forwards to the host activity's back handling.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalrelio.crm.R;
import com.zalrelio.crm.business.coupons.helper.CouponWallet;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.ui.helper.LoyaltyPointsStringFormatter;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.navigation.BNoBottomBar;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.toolbar.Toolbar;
import com.zalrelio.uicore.toolbar.ToolbarModification;
import com.zalrelio.uicore.util.ImageLoader;
import com.zalrelio.uicore.util.LocalePriceFormatter;

import f.a.b.k.m.b_2;
import f.a.b.k.m.c_2;
import f.a.b.k.m.d_2;

import zalrelio.com.business.data.loyalty.CBLProduct;
import zalrelio.com.business.data.loyalty.CBLProductEntity;
import zalrelio.com.business.utils.DateUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_loyalty_points_detail)
@b_2(delayed = true)
@d_2(featureType = "Loyalty", pageType = "Loyalty Reward Detail", pageName = "{rewardId}:{rewardName}")
public class LoyaltyPointsDetailFragment
    extends Fragment
    implements KlFragment,
        BNoBottomBar,
        ToolbarModification.TCustomToolbar,
        ToolbarModification.TText,
        ToolbarModification.TNavigationIcon {

  @ViewById(R.id.loyalty_points_toolbar)
  protected Toolbar mToolbar;
  @ViewById(R.id.product_image)
  protected ImageView mProductImage;
  @ViewById(R.id.text_title)
  protected TextView mTitle;
  @ViewById(R.id.label_new_price)
  protected TextView mProductPrice;
  @ViewById(R.id.label_old_price)
  protected TextView mProductOldPrice;
  @ViewById(R.id.text_validity)
  protected TextView mTextValidity;
  @ViewById(R.id.text_loyalty_points)
  protected TextView mPointsNeeded;
  @ViewById(R.id.text_description)
  protected TextView mTextDescription;
  @ViewById(R.id.text_disclaimer)
  protected TextView mTextDisclaimer;
  @Bean
  protected ImageLoader mImageLoader;
  @Bean
  protected LoyaltyPointsStringFormatter mLoyaltyPointsStringFormatter;
  @Bean
  protected CouponWallet mCouponWallet;
  @Bean
  protected LoyaltyCustomerManager mLoyaltyCustomerManager;
  @Bean
  protected ViewManager mViewManager;
  /**
   * Product shown on the page. It stays null until the async load in init completes, which is what
   * onResume checks before redrawing.
   */
  private CBLProductEntity mLoyaltyProduct;
  /**
   * Set from the loaded product in init. The key matches the {rewardId} placeholder in the
   * class-level pageName string, just as rewardName matches {rewardName}.
   */
  @c_2("rewardId")
  private String mRewardId;
  @c_2("rewardName")
  private String mRewardName;

  private void initViews() {
    // Prefers the first detail image and falls back to the list image when the detail list is null
    // or empty, so detailImages = [] shows getListImage().
    String imageUrl = mLoyaltyProduct.getDetailImages() != null && !mLoyaltyProduct.getDetailImages().isEmpty()
            ? mLoyaltyProduct.getDetailImages().get(0)
            : mLoyaltyProduct.getListImage();
    mImageLoader.loadDirectImageUrlIntoView(imageUrl, mProductImage);
    mTitle.setText(mRewardName);
    // Both dates go through DateUtil.parseDateStringToGermanDateString and are passed as the two
    // format arguments of loyalty_points_valid.
    String validity = getString(R.string.loyalty_points_valid,
            DateUtil.parseDateStringToGermanDateString(mLoyaltyProduct.getDateFrom()),
            DateUtil.parseDateStringToGermanDateString(mLoyaltyProduct.getDateTo()));
    mTextValidity.setText(validity);

    // A null points value counts as 0, as in the list item.
    Integer requiredLoyaltyPoints = mLoyaltyProduct.getRequiredLoyaltyPoints();
    int points = requiredLoyaltyPoints != null ? requiredLoyaltyPoints : 0;
    // points is both the plural selector and the format argument. Under English-style plural
    // rules, 1 picks the singular form and 250 picks the plural form with 250 filled in.
    String pointsNeeded = getResources().getQuantityString(R.plurals.with_loyalty_points,
                                                           points,
                                                           points);
    mPointsNeeded.setText(pointsNeeded);

    // The new price comes from the formatter bean, which is given the whole product. The old price
    // is formatted from getFormattedOldPrice and struck through by OR-ing STRIKE_THRU_TEXT_FLAG
    // into the existing paint flags, so the other flags are kept.
    mProductPrice.setText(mLoyaltyPointsStringFormatter.getFormattedPrice(mLoyaltyProduct));
    mProductOldPrice.setText(LocalePriceFormatter.formatPricePerCurrency(mLoyaltyProduct.getFormattedOldPrice()));
    mProductOldPrice.setPaintFlags(mProductOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    mTextDescription.setText(mLoyaltyProduct.getDetailDescription());
    mTextDisclaimer.setText(mLoyaltyProduct.getDisclaimerDetail());

  }

  @Override
  public String getFragmentTag() {
    // Tag is the simple class name, so every instance of this fragment shares the same tag.
    return LoyaltyPointsDetailFragment.class.getSimpleName();
  }

  @Override
  public Toolbar getCustomToolbar() {
    return mToolbar;
  }

  @Override
  public String getToolbarText() {
    return getString(R.string.details);
  }

  @Override
  public int getToolbarTextColor() {
    return R.color.kis_secondary_dark_grey;
  }

  @Override
  public Integer getBackButton() {
    return R.drawable.ic_arrow_back_black_24dp;
  }

  @Override
  public NavigationIconClickListener getBackButtonClickListener() {
    // Returns null when the fragment has no host activity. Otherwise it returns a listener that
    // calls onBackPressed on the host activity.
    return getLifecycleActivity() != null ? () -> getLifecycleActivity().onBackPressed() : null;
  }

  public void init(String productId) {
    // The callback stores the product, id and title before calling initViews, because initViews
    // reads mRewardName for the title and mLoyaltyProduct for everything else.
    CBLProduct.getAsync(getContext(), productId, product -> {
      mLoyaltyProduct = product;
      mRewardId = mLoyaltyProduct.getId();
      mRewardName = mLoyaltyProduct.getDetailTitle();

      initViews();
    });
  }

  @Override
  public void onResume() {
    super.onResume();

    // Skipped until the first load finishes, since initViews dereferences mLoyaltyProduct.
    if (mLoyaltyProduct != null) {
      initViews();
    }
  }

  @Override
  public Fragment getFragment() {
    return this;
  }

  @Override
  public void loadData() {
  }

  @Override
  public boolean showBottomBar() {
    return com.zalrelio.uicore.navigation.d_2.a(this);
  }

  @Override
  public boolean isAnimated() {
    return false;
  }
}
