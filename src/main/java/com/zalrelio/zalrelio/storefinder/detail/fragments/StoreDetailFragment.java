/*
 * Shows one store's details: the address, regular and special opening hours, the open-now state,
 * the company disclaimer, concessionaires and services, and a button for the home store. The
 * StoreEntity comes in through setStore or from restored saved state. configureUI rebuilds every
 * view from it on each onResume and again after the store is picked as home store. configureUI
 * runs its helpers in a fixed order and ends with configureHomeButton, which picks one of three
 * button modes from the reorg check and the store's country config. Home store state is read from
 * and written to SettingsPersister, and the call, route and rate buttons start intents.
 */
package com.zalrelio.zalrelio.storefinder.detail.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.cbl.persistence.store.ReorgHelper;
import com.zalrelio.common.model.countryConfig.CountryConfigWrapper;
import com.zalrelio.common.model.store.CompanyWrapper;
import com.zalrelio.common.model.store.OpeningHourWrapper;
import com.zalrelio.common.model.store.StoreEntity;
import com.zalrelio.common.sync.service.OpeningHourService;
import com.zalrelio.dao.CountryConfigDao;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.concessionaire.views.ConcessionairesAndServicesView;
import com.zalrelio.zalrelio.storefinder.detail.views.OpeningHourView;
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity;
import com.zalrelio.zalrelio.tip.leafletv2.utils.LeafletCacheManager;
import com.zalrelio.ui.util.ViewUtilKt;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.commonview.notification.InfoView;
import com.zalrelio.uicore.navigation.BNoBottomBar;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.toolbar.ToolbarModification;
import com.zalrelio.util.DateUtil;
import com.zalrelio.util.LifecycleUtilKt;
import com.zalrelio.util.logging.RemoteLogger;

import java.util.FormatFlagsConversionMismatchException;
import java.util.List;
import java.util.Objects;

import zalrelio.com.analytics.analytics.AepAnalyticsTracker;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * The StoreDetailFragment_ subclass binds the layout, views, beans, arguments and saved state. The
 * toolbar interfaces supply a back arrow, a dark grey title and no bottom bar.
 */
@EFragment(R.layout.store_detail_fragment)
public class StoreDetailFragment extends Fragment implements KlFragment, ToolbarModification.TText,
        ToolbarModification.TNavigationIcon, BNoBottomBar {

    public static final int FROM_PROFILE_FRAGMENT = 2337;
    /**
     * getRequestCode returns this code when fromMore is set; fromMore takes priority over
     * fromHome.
     */
    public static final int FROM_MORE_FRAGMENT = 2337;
    /**
     * getRequestCode returns this code when fromHome is set and fromMore is not.
     */
    public static final int FROM_HOME_FRAGMENT = 2338;
    private static final String TAG = StoreDetailFragment.class.getSimpleName();
    @ViewById(R.id.disclaimer)
    protected TextView mTextDisclaimer;
    @ViewById(R.id.text_street)
    protected TextView mTextStreet;
    @ViewById(R.id.text_address)
    protected TextView mTextAddress;
    @ViewById(R.id.info_view)
    protected InfoView mInfoView;
    @ViewById(R.id.opening_hours)
    protected OpeningHourView mOpeningHours;
    @ViewById(R.id.special_opening_hours)
    protected OpeningHourView mSpecialOpeningHours;
    @ViewById(R.id.btn_set_home_store)
    protected MaterialButton mBtnSetHomeStore;
    @ViewById(R.id.open_now_text)
    protected TextView mOpenNowTextView;
    @ViewById(R.id.store_image)
    protected ImageView mImageStore;
    @ViewById(R.id.my_store_text)
    protected TextView mTextMyStore;
    @ViewById(R.id.store_detail_scroll_view)
    protected NestedScrollView mScrollView;
    @ViewById(R.id.concessionaires_and_services_view)
    protected ConcessionairesAndServicesView mConcessionairesAndServicesView;
    @Bean
    protected ReorgHelper mReorgHelper;
    @Bean
    protected ViewManager mViewManager;
    @Bean
    protected RemoteLogger mRemoteLogger;
    /**
     * StoreDetailFragment_ saves this to the instance-state bundle and restores it, so the detail
     * survives recreation. Of the methods here, only configureUI and onRouteIconClicked check it
     * for null before use.
     */
    @InstanceState
    protected StoreEntity mStoreEntity;
    /**
     * configureUI copies this from mStoreEntity, and only rateStore reads it, to build the
     * analytics category.
     */
    @InstanceState
    protected String mStoreId;
    @Bean
    protected AepAnalyticsTracker mAnalyticsEventController;
    @Bean
    protected CountryConfigDao mCountryConfigDao;
    @Bean
    protected SettingsPersister mSettingsPersister;
    /**
     * Read from the fragment arguments; together with fromHome it selects the request code used to
     * reopen the store finder.
     */
    @FragmentArg
    protected boolean fromMore;
    @FragmentArg
    protected boolean fromHome;

    /**
     * A reorg store gets the reorg text and a light grey tint, and no click handler is set here. A
     * store whose country config is enabled gets a red button that sets or changes the home store.
     * Any other store gets a link to the country URL, or a disabled button.
     */
    private void configureHomeButton() {
        CountryConfigWrapper countryConfig = readConfig();
        // With larger system fonts the label may wrap to two lines, so the height becomes
        // wrap_content and the second line is not cut off.
        if (ViewUtilKt.isFontScalingActive(requireContext())) {
            mBtnSetHomeStore.setSingleLine(false);
            mBtnSetHomeStore.setMaxLines(2);

            final ViewGroup.LayoutParams layoutParams = mBtnSetHomeStore.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mBtnSetHomeStore.setLayoutParams(layoutParams);
        }
        if (mReorgHelper.isReorg(mStoreEntity)) {
            mBtnSetHomeStore.setText(R.string.reorg_detail_text);
            mBtnSetHomeStore.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.kis_lighter_grey));
        } else if (countryConfig != null && countryConfig.getEnabled() != null && countryConfig.getEnabled()) {
            mBtnSetHomeStore.setTextColor(getContext().getColor(R.color.kis_white));
            mBtnSetHomeStore.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.kis_red)));
            // The label depends on whether this store is already the home store; the click handler
            // checks that again when it runs.
            mBtnSetHomeStore.setText(isMyHomeStore() ? getResources().getString(R.string.change_store) : getResources().getString(R.string.pick_as_main_store));
            mBtnSetHomeStore.setOnClickListener(v -> handleHomeStoreButtonClick());
        } else {
            // With no config, the not_available text is passed as the URL, which
            // configureUnsupportedCountry treats as no link, so it disables the button.
            configureUnsupportedCountry(mStoreEntity.getCountry(), countryConfig != null ? countryConfig.getUrl() : getResources().getString(R.string.not_available));
        }
    }

    /**
     * Shows the banner only when the store is flagged as opening early. The message is bound only
     * when firstOpen is non-blank, and it carries that day formatted as a long date.
     */
    private void configureInfoView() {
        Boolean storeEarlyOpen = mStoreEntity.isStoreEarlyOpen();
        if (storeEarlyOpen != null && storeEarlyOpen) {
            mInfoView.setVisibility(View.VISIBLE);
            String firstOpen = mStoreEntity.getFirstOpen();
            if (firstOpen != null && !firstOpen.isBlank()) {
                mInfoView.bind(getString(R.string.store_early_open_message, DateUtil.getLongDate(DateUtil.tryParseDate(firstOpen))), getString(R.string.store_early_open_title), false,
                        null, null, null, null);
            }
        }
    }

    /**
     * Does nothing until a store is set. Runs from onResume and again after the store is picked as
     * home store.
     */
    private void configureUI() {
        if (mStoreEntity == null) {
            return;
        }
        configureInfoView();
        OpeningHourService service = new OpeningHourService();
        // mStoreId is refreshed here so rateStore uses the id of the store on screen.
        mStoreId = mStoreEntity.getStoreId();
        // Regular and special hours are rendered together into display strings. The special dates
        // are also converted on their own to feed the second hours view.
        String[] openingHour = service.parseOpeningHour(mStoreEntity.getOpeningHours(),
                mStoreEntity.getSpecialOpeningHours(), getActivity()
        );
        List<OpeningHourWrapper> specialDates = service.convertSpecialOpeningHourToDto(mStoreEntity.getSpecialOpeningHours());

        mOpeningHours.setOpeningHourText(openingHour);
        // With no special dates the second hours view is hidden; otherwise it gets a title and the
        // list of dates.
        if (specialDates.size() == 0) {
            mSpecialOpeningHours.setVisibility(View.GONE);
        } else {
            mSpecialOpeningHours.setVisibility(View.VISIBLE);
            mSpecialOpeningHours.setTitle(getResources().getString(R.string.special_opening_times));
            mSpecialOpeningHours.setSpecialDates(specialDates);
        }

        service.configureOpeningTextView(getContext(), mStoreEntity, mOpenNowTextView, null);
        CompanyWrapper company = mStoreEntity.getCompany();
        if (company != null) {
            try {
                // Under font scaling the disclaimer height is set to 220 dp in pixels, e.g. 550 px
                // at a density of 2.5.
                if (ViewUtilKt.isFontScalingActive(requireContext())) {
                    final int wantedHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getResources().getDisplayMetrics());
                    ViewGroup.LayoutParams layoutParams = mTextDisclaimer.getLayoutParams();
                    layoutParams.height = wantedHeight;
                    mTextDisclaimer.setLayoutParams(layoutParams);
                }

                // Visibility is set before formatting, so if formatting throws, the disclaimer
                // stays visible with the text it already had.
                mTextDisclaimer.setVisibility(View.VISIBLE);

                // The format string receives name, street, zip and city; the office is used when
                // the city is null. formatDisclaimer then makes the first line of the result bold.
                mTextDisclaimer.setText(
                        formatDisclaimer(
                                String.format(
                                        getString(R.string.responsible_for_offers),
                                        company.getName(),
                                        company.getStreet(),
                                        company.getZip(),
                                        (company.getCity() != null ? company.getCity() : company.getOffice())
                                )
                        )
                );
            } catch (FormatFlagsConversionMismatchException e) {
                // a disclaimer that cannot be formatted is left as it is
            }
        } else {
            // Without a company the disclaimer is hidden and the scroll view gets bottom padding
            // instead. setClipToPadding(false) lets content scroll into that padded area.
            final int bottomPadding = getResources().getDimensionPixelOffset(R.dimen.store_detail_scroll_view_padding);
            mScrollView.setPadding(0, 0, 0, bottomPadding);
            mScrollView.setClipToPadding(false);
            mTextDisclaimer.setVisibility(View.GONE);
        }

        // This step only ever shows the my-store label; it does not hide it.
        if (isMyHomeStore()) {
            mTextMyStore.setVisibility(View.VISIBLE);
        }

        prepareStoresAndServices();

        // e.g. zip "12345" and city "Town" give "12345 Town".
        final String address = mStoreEntity.getZipcode() + " " + mStoreEntity.getCity();
        mTextAddress.setText(address);
        mTextStreet.setText(mStoreEntity.getStreet());
        // The button is configured last, with the same isMyHomeStore check as the my-store label
        // above.
        configureHomeButton();

    }

    /**
     * A URL counts as usable when it is non-null and does not contain the not_available text. Then
     * the button opens the URL and shows the goToZalrelio text followed by the lowercased country,
     * e.g. "AT" becomes "at". Otherwise the button shows not_available and is disabled. Both cases
     * end with white text on medium grey.
     */
    private void configureUnsupportedCountry(final String country, final String url) {
        if (url != null && !url.contains(getResources().getString(R.string.not_available))) {
            mBtnSetHomeStore.setOnClickListener(v -> {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            });
            mBtnSetHomeStore.setEnabled(true);
            mBtnSetHomeStore.setText(getResources().getString(R.string.goToZalrelio) + country.toLowerCase());
        } else {
            mBtnSetHomeStore.setText(getResources().getString(R.string.not_available));
            mBtnSetHomeStore.setEnabled(false);
        }

        mBtnSetHomeStore.setTextColor(ContextCompat.getColor(getContext(), R.color.kis_white));
        mBtnSetHomeStore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.kis_medium_grey));
    }

    // the first line of the disclaimer is shown in bold
    private Spannable formatDisclaimer(final String disclaimer) {
        // Splits on newlines only to measure the first line, e.g. "Shop Ltd\nMain St" makes
        // characters 0 to 8 bold.
        final String[] lines = disclaimer.split("\\n");
        final Spannable spannable = new SpannableString(disclaimer);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, lines[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    private String getFeatureType() {
        return "stores";
    }

    private String getPageType() {
        return "content-detail";
    }

    private int getRequestCode() {
        if (fromMore) {
            return FROM_MORE_FRAGMENT;
        } else {
            // With neither flag set the code is 1337.
            return (fromHome) ? FROM_HOME_FRAGMENT : 1337;
        }
    }

    private void handleHomeStoreButtonClick() {
        // The leaflet image cache is cleared on every click, whichever branch follows.
        new LeafletCacheManager(getContext(), mSettingsPersister).resetCachedImages();
        // If this is already the home store, the click reopens the store finder, but only when the
        // lifecycle check passes. The view stack is cleared first when the store finder is the
        // active activity.
        if (isMyHomeStore()) {

            if (LifecycleUtilKt.isReadyForInvocation(getActivity(), this)) {
                if (this.mViewManager.getActiveActivity() instanceof StoreFinderActivity) {
                    this.mViewManager.clearViewStack();
                }
                if (getActivity() != null) {
                    Intent intent = StoreFinderActivity.getIntent(getActivity(), null, null, null)
                            .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing store finder instance
                    // forward instead of stacking a new one. The request code depends on fromMore
                    // and fromHome.
                    ActivityCompat.startActivityForResult(getActivity(), intent, getRequestCode(), null);
                }
            }
        } else {
            // Otherwise the store becomes the home store, and the screen is rebuilt so the button
            // label and the my-store text show the change.
            mSettingsPersister.setHomeStoreChanged(true);
            mSettingsPersister.setHomeStore(mStoreEntity.getStoreId(), mStoreEntity.getZipcode(), true);
            configureUI();
        }
    }

    private boolean isMyHomeStore() {
        // Objects.equals allows a null saved id, but mStoreEntity itself must be set.
        return Objects.equals(mSettingsPersister.getHomeStoreId(), mStoreEntity.getStoreId());
    }

    private void prepareStoresAndServices() {
        // Binds concessionaires and services only once the migration flag is true. Any exception
        // from binding is logged with the last sync time and then swallowed, so the screen still
        // loads.
        Boolean v2StoresMigrated = mSettingsPersister.isV2StoresMigrated();
        if (v2StoresMigrated != null && v2StoresMigrated) {
            try {
                mConcessionairesAndServicesView.bind(mStoreEntity);
            } catch (Exception e) {
                mRemoteLogger.log("Last store sync: " + mSettingsPersister.getLastStoreSync());
                mRemoteLogger.logException(e);
            }
        }
    }

    private CountryConfigWrapper readConfig() {
        // Looks up the config by the shown store's country code, so the button mode follows the
        // store on screen, not the home store.
        return mCountryConfigDao.findCountryByCountryCode(mStoreEntity.getCountry(), null);
    }

    @Click(R.id.btn_call)
    protected void call() {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mStoreEntity.getPhone()));
        startActivity(intent);
    }

    @Override
    public Integer getBackButton() {
        return R.drawable.ic_arrow_back_black_24dp;
    }

    @Override
    public ToolbarModification.TNavigationIcon.NavigationIconClickListener getBackButtonClickListener() {
        // Null means no custom handler is supplied for the back arrow.
        return null;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getFragmentTag() {
        return this.getClass().getName();
    }

    @Override
    public String getToolbarText() {
        // The home store shows the my_store title; any other store shows the brand text followed
        // by its city.
        return (isMyHomeStore()) ? getResources().getString(R.string.my_store) :
                getResources().getString(R.string.zalrelio_text) + " " + mStoreEntity.getCity();
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.kis_secondary_dark_grey;
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The UI is rebuilt on every resume, so changes to the home store made elsewhere show up
        // when the user returns.
        configureUI();
    }

    @Click(R.id.btn_route)
    public void onRouteIconClicked() {
        // Needs both coordinates, e.g. 48.1 and 11.5 give "google.navigation:q=48.1,11.5".
        // Navigation starts only when the Maps app can handle the intent; otherwise the click does
        // nothing.
        if (mStoreEntity != null && mStoreEntity.getLatitude() != null && mStoreEntity.getLongitude() != null) {

            Uri gmmIntentUri =
                    Uri.parse("google.navigation:q=" + mStoreEntity.getLatitude() + "," + mStoreEntity.getLongitude());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            if (getActivity() != null && mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(mapIntent);
            }
        }
    }

    @Click(R.id.btn_rate_store)
    protected void rateStore() {
        // e.g. store id "123" gives the category "stores:123:feedback"; the event is tracked
        // before the feedback page opens.
        String category = "stores:" + mStoreId + ":feedback";
        String action = "action";
        mAnalyticsEventController.trackEvent(action, category, getFeatureType(), getPageType(), null);
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The feedback URL comes from the home store's country config, not from the config of the
        // store on screen.
        i.setData(Uri.parse(mCountryConfigDao.getCountryConfigForHomeStore().getFeedbackUrl()));
        startActivity(i);
    }

    public void setStore(StoreEntity store) {
        // Apart from restored state this is the only way a store reaches the fragment, because the
        // builder has no store argument.
        mStoreEntity = store;
    }

    @Override
    public boolean showBottomBar() {
        return false;
    }

}
