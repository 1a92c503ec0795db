/*
 * Builds the Dagger graph that Hilt uses to inject the app. It is a tree with a singleton root and
 * nested child components for retained activity state, activities, view models, fragments, views,
 * views inside fragments, and services. A parent declares each child by installing that child's
 * builder module. A child therefore sees every binding of its ancestors, while a parent never sees
 * what a child's modules add. Android classes get their members injected by the component at their
 * level, which implements each class's injector interface; code that is not injected reaches
 * bindings through entry-point interfaces instead. Components are created top-down: a builder
 * taken from the parent's accessor gets its Android object bound, then build() is called.
 */
package com.zalrelio.zalrelio;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.zalrelio.privatra.ui.PrivaTraActivity_GeneratedInjector;
import com.zalrelio.privatra.ui.PrivatraHolderFragment_GeneratedInjector;
import com.zalrelio.privatra.ui.bluecodetutorial.PrivaTraTutorialDialog_GeneratedInjector;
import com.zalrelio.privatra.ui.increaseattention.PrivatraIncreaseAttentionDialog_GeneratedInjector;
import com.zalrelio.privatra.ui.partnerbarcode.PrivatraPartnerFooterFragment_GeneratedInjector;
import com.zalrelio.privatra.ui.partnerbarcode.PrivatraPartnerHeaderFragment_GeneratedInjector;
import com.zalrelio.privatra.ui.partnerbarcode.PrivatraPartnerHolderFragment_GeneratedInjector;
import com.zalrelio.privatra.ui.profile.PrivaTraProfileFragment_GeneratedInjector;
import com.zalrelio.privatra.ui.profile.PrivaTraProfileHolderFragment_GeneratedInjector;
import com.zalrelio.contentpartnership.ui.DisneyPlusPrivaTraHeaderFragment_GeneratedInjector;
import com.zalrelio.contentpartnership.ui.abo.DisneyPlusAboSelectionFragment_GeneratedInjector;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusAboManagementFragment_GeneratedInjector;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusAccessActivationFragment_GeneratedInjector;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusFAQScreenFragment_GeneratedInjector;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusInvoiceFragment_GeneratedInjector;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusOnboardingPaymentFragment_GeneratedInjector;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusPaymentHistoryFragment_GeneratedInjector;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusPaymentReactivationFragment_GeneratedInjector;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusPaymentUpdateFragment_GeneratedInjector;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRootFragment_GeneratedInjector;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusSuccessActivationFragment_GeneratedInjector;
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusSummaryFragment_GeneratedInjector;
import com.zalrelio.crm.ui.coupon.loyalty.CouponDetailFragment_GeneratedInjector;
import com.zalrelio.crm.ui.coupon.loyalty.CouponsListActivity_GeneratedInjector;
import com.zalrelio.crm.ui.coupon.loyalty.LoyaltyHelpCenterFragment_GeneratedInjector;
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.CouponPersonalisationConsentDialog_GeneratedInjector;
import com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent.CouponPersonalisationTermsDialog_GeneratedInjector;
import com.zalrelio.crm.ui.coupon.redesign.CouponDetailsFragment_GeneratedInjector;
import com.zalrelio.crm.ui.coupon.redesign.CouponsFragment_GeneratedInjector;
import com.zalrelio.crm.ui.customercard.privatra.PrivatraPayBottomFragment_GeneratedInjector;
import com.zalrelio.crm.ui.customercard.qr.CustomerCardBottomFragment_GeneratedInjector;
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragment_GeneratedInjector;
import com.zalrelio.crm.ui.customercard.qr.CustomerCardTopFragment_GeneratedInjector;
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.CustomerCardBottomFragmentV2_GeneratedInjector;
import com.zalrelio.crm.ui.customercard.qr.v2.customercardfragment.CustomerCardFragmentV2_GeneratedInjector;
import com.zalrelio.crm.ui.customercard.qr.v2.topfragment.CustomerCardTopFragmentV2_GeneratedInjector;
import com.zalrelio.crm.ui.join.promoteregistration.RegistrationSplashFragment_GeneratedInjector;
import com.zalrelio.crm.ui.marketingdialog.MarketingDialog_GeneratedInjector;
import com.zalrelio.crm.ui.onboarding.WofOnboardingFragment_GeneratedInjector;
import com.zalrelio.crm.ui.partnerbenefit.detail.PartnerBenefitsDetailFragment_GeneratedInjector;
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryActivity_GeneratedInjector;
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryListFragment_GeneratedInjector;
import com.zalrelio.crm.ui.shoppinghistory.detail.LegallyCompliantReceiptFragment_GeneratedInjector;
import com.zalrelio.crm.ui.shoppinghistory.detail.PurchaseItemView_GeneratedInjector;
import com.zalrelio.crm.ui.shoppinghistory.detail.ShoppingHistoryDetailFragment_GeneratedInjector;
import com.zalrelio.crm.ui.shoppinghistory.detail.TaxItemView_GeneratedInjector;
import com.zalrelio.crmgames.ui.dailysurprises.DailySurprisesFragment_GeneratedInjector;
import com.zalrelio.crmgames.ui.qualifio.QualifioWebViewFragment_GeneratedInjector;
import com.zalrelio.crmgames.ui.wof.gameplay.WofFragment_GeneratedInjector;
import com.zalrelio.zalrelio.applinking.AppLinkingActivity_GeneratedInjector;
import com.zalrelio.zalrelio.consentbanner.ConsentBannerActivity_GeneratedInjector;
import com.zalrelio.zalrelio.helpcontactfeedback.fragments.HelpAndContactFragment_GeneratedInjector;
import com.zalrelio.zalrelio.helpcontactfeedback.fragments.HelpAndContactSplitScreenFragment_GeneratedInjector;
import com.zalrelio.zalrelio.homescreen.intro.XtraIntroFragment_GeneratedInjector;
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity_GeneratedInjector;
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTransparentLegacyActivity_GeneratedInjector;
import com.zalrelio.zalrelio.imprint.fragments.ImprintFragment_GeneratedInjector;
import com.zalrelio.zalrelio.languageselection.LanguageSelectionFragment_GeneratedInjector;
import com.zalrelio.zalrelio.log.DebugMenuFragment_GeneratedInjector;
import com.zalrelio.zalrelio.log.FeatureFlagPreferenceFragment_GeneratedInjector;
import com.zalrelio.zalrelio.log.PerformanceTracesFragment_GeneratedInjector;
import com.zalrelio.zalrelio.offer.bestdeal.ui.BestDealsOverviewFragment_GeneratedInjector;
import com.zalrelio.zalrelio.offer.category.fragments.OfferCategoryFragment_GeneratedInjector;
import com.zalrelio.zalrelio.offer.category.fragments.OfferCategoryPagerFragment_GeneratedInjector;
import com.zalrelio.zalrelio.offer.detail.fragments.OfferDetailPagerFragment_GeneratedInjector;
import com.zalrelio.zalrelio.offer.fragments.LoyaltyClubCategoryFragment_GeneratedInjector;
import com.zalrelio.zalrelio.offer.fragments.OfferFragment_GeneratedInjector;
import com.zalrelio.zalrelio.offer.fragments.ProductDetailFragment_GeneratedInjector;
import com.zalrelio.zalrelio.onboarding.activities.OnboardingActivity_GeneratedInjector;
import com.zalrelio.zalrelio.onboarding.activities.OnboardingActivity__GeneratedInjector;
import com.zalrelio.zalrelio.profile.ProfileFragment_GeneratedInjector;
import com.zalrelio.zalrelio.profile.legal.LegalInfoFragment_GeneratedInjector;
import com.zalrelio.zalrelio.profile.mockoon.SwitchBackendFragment_GeneratedInjector;
import com.zalrelio.zalrelio.profile.v2.ProfileFragmentV2_GeneratedInjector;
import com.zalrelio.zalrelio.shoppinglist.fragments.ShoppingListFragmentV2_GeneratedInjector;
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListCreateActivity_GeneratedInjector;
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListCreateActivity__GeneratedInjector;
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListMainActivity_GeneratedInjector;
import com.zalrelio.zalrelio.shoppinglist.ui.detail.ShoppingListV2NonOfferDetailFragment_GeneratedInjector;
import com.zalrelio.zalrelio.shoppinglist.ui.faq.ShoppingListV2FAQFragment_GeneratedInjector;
import com.zalrelio.zalrelio.shoppinglist.ui.overview.SLOverviewMemberFragment_GeneratedInjector;
import com.zalrelio.zalrelio.shoppinglist.ui.overview.SLOverviewOwnerFragment_GeneratedInjector;
import com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewFragment_GeneratedInjector;
import com.zalrelio.zalrelio.splash.EventBannerActivity_GeneratedInjector;
import com.zalrelio.zalrelio.splash.SplashActivity_GeneratedInjector;
import com.zalrelio.zalrelio.storefinder.detail.fragments.StoreDetailFragment_GeneratedInjector;
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity_GeneratedInjector;
import com.zalrelio.zalrelio.tip.leafletv2.LeafletScreen_GeneratedInjector;
import com.zalrelio.zalrelio.utils.inappsurvey.ui.ErrorDialog_GeneratedInjector;
import com.zalrelio.zalrelio.utils.inappsurvey.ui.FeedbackDialog_GeneratedInjector;
import com.zalrelio.zalrelio.utils.inappsurvey.ui.RateDialog_GeneratedInjector;
import com.zalrelio.zalrelio.utils.inappsurvey.ui.ReviewDialog_GeneratedInjector;
import com.zalrelio.zalrelio.utils.inappsurvey.ui.SuccessDialog_GeneratedInjector;
import com.zalrelio.zalrelio.view.root.RootFragment_GeneratedInjector;
import com.zalrelio.kscan.ui.KScanFragment_GeneratedInjector;
import com.zalrelio.kscan.ui.checkout.EndOfTripFragment_GeneratedInjector;
import com.zalrelio.kscan.ui.checkout.bottom.EndOfTripBottomFragment_GeneratedInjector;
import com.zalrelio.kscan.ui.checkout.top.EndOfTripTopFragment_GeneratedInjector;
import com.zalrelio.marketplace.category_tree.ui.CategoryTreeFragment_GeneratedInjector;
import com.zalrelio.marketplace.checkout.ui.CheckoutWebViewFragment_GeneratedInjector;
import com.zalrelio.marketplace.consent.ui.MarketplaceConsentDialog_GeneratedInjector;
import com.zalrelio.marketplace.consent.ui.MarketplaceDataTransferTermsDialog_GeneratedInjector;
import com.zalrelio.marketplace.home.ui.MpHomeFragment_GeneratedInjector;
import com.zalrelio.marketplace.search.ui.MarketplaceSearchFragment_GeneratedInjector;
import com.zalrelio.marketplace.search.ui.MarketplaceSearchResultsV2Fragment_GeneratedInjector;
import com.zalrelio.marketplace.search.ui.SponsoredSearchResultInformationFragment_GeneratedInjector;
import com.zalrelio.marketplace.seller.ui.MarketplaceSellerDetailFragment_GeneratedInjector;
import com.zalrelio.marketplace.ui.error_dialog.MarketplaceErrorDialog_GeneratedInjector;
import com.zalrelio.marketplace.ui.more.MarketplaceWebViewFragment_GeneratedInjector;
import com.zalrelio.marketplace.ui.more.legal.MarketplaceLegalDetailFragment_GeneratedInjector;
import com.zalrelio.marketplace.ui.more.legal.MarketplaceLegalFragment_GeneratedInjector;
import com.zalrelio.marketplace.web.MoreWebViewActivity_GeneratedInjector;
import com.zalrelio.mss.ui.basket.MSSBasketFragment_GeneratedInjector;
import com.zalrelio.mss.ui.checkout.MSSCheckoutBottomFragment_GeneratedInjector;
import com.zalrelio.mss.ui.checkout.MSSCheckoutFragment_GeneratedInjector;
import com.zalrelio.mss.ui.checkout.MSSCheckoutTopFragment_GeneratedInjector;
import com.zalrelio.mss.ui.checkout.MSSThankYouFragment_GeneratedInjector;
import com.zalrelio.mss.ui.checkout.privatra.PrivaTraMSSCheckoutHolderFragment_GeneratedInjector;
import com.zalrelio.mss.ui.checkout.privatra.MSSCheckoutPrivaTraRescanDialog_GeneratedInjector;
import com.zalrelio.mss.ui.crateoverlay.CrateDialog_GeneratedInjector;
import com.zalrelio.mss.ui.entry.MSSConfirmStoreFragment_GeneratedInjector;
import com.zalrelio.mss.ui.entry.MSSTermsAndConditionsFragment_GeneratedInjector;
import com.zalrelio.mss.ui.entry.MSSTermsAndConditionsReminderFragment_GeneratedInjector;
import com.zalrelio.mss.ui.help.MSSHelpDialog_GeneratedInjector;
import com.zalrelio.mss.ui.helper.dialog.MSSelectOptionDialog_GeneratedInjector;
import com.zalrelio.mss.ui.helper.dialog.gpsdialog.GPSDialog_GeneratedInjector;
import com.zalrelio.mss.ui.scanning.MSSBaseScanningFragment_GeneratedInjector;
import com.zalrelio.mss.ui.scanning.MSSEoTScanningFragment_GeneratedInjector;
import com.zalrelio.mss.ui.scanning.MSSEotConfirmationDialog_GeneratedInjector;
import com.zalrelio.mss.ui.scanning.MSSScanSuccessDialog_GeneratedInjector;
import com.zalrelio.mss.ui.scanning.MSScanningFragment_GeneratedInjector;
import com.zalrelio.mss.ui.scanning.crates.MSSelectCrateDialog_GeneratedInjector;
import com.zalrelio.mss.ui.scanning.selectpackaging.MSSelectPackagingDialog_GeneratedInjector;
import com.zalrelio.mss.ui.shoppinglist.MSSShoppingListFragment_GeneratedInjector;
import com.zalrelio.mss.ui.splitscreen.MSSBasketAndSLHolderFragment_GeneratedInjector;
import com.zalrelio.mss.ui.splitscreen.MSSplitScreenFragment_GeneratedInjector;
import com.zalrelio.payment.ui.WalletWrapperActivity_GeneratedInjector;
import com.zalrelio.payment.ui.paymentwrapper.PaymentWrapperActivity_GeneratedInjector;
import com.zalrelio.recipes.ui.fragments.RecipeDetailBaseFragment_GeneratedInjector;
import com.zalrelio.recipes.ui.fragments.RecipeDetailBaseFragment__GeneratedInjector;
import com.zalrelio.recipes.ui.fragments.RecipeDetailIngredientsFragment_GeneratedInjector;
import com.zalrelio.recipes.ui.fragments.RecipeDetailIngredientsFragment__GeneratedInjector;
import com.zalrelio.storefeatures.wifi.ui.WifiAutoLoginFragment_GeneratedInjector;
import com.zalrelio.ui.offerbase.views.cards.CardLoyaltyPriceLabelsViewEntryPoint;
import com.zalrelio.ui.offerbase.views.cards.CardPriceLabelsViewEntryPoint;
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView_GeneratedInjector;
import com.zalrelio.ui.offerbase.views.common.ProductLabelViewEntryPoint;
import com.zalrelio.ui.offerbase.views.details.InfoViewProductDetailsEntryPoint;
import com.zalrelio.ui.offerbase.views.details.LoyaltyPriceLabelProductDetailsView_GeneratedInjector;
import com.zalrelio.ui.offerbase.views.details.PriceLabelViewProductDetails_GeneratedInjector;
import com.zalrelio.uicore.navigation.BottomShareSheetFragment_GeneratedInjector;
import com.zalrelio.umbrella.loading.UmbrellaLoadingFragment_GeneratedInjector;
import com.zalrelio.umbrella.loading.UmbrellaPartialResultFragment_GeneratedInjector;
import com.zalrelio.umbrella.onboarding.UmbrellaOnboardingFirstStepFragment_GeneratedInjector;
import com.zalrelio.umbrella.onboarding.UmbrellaOnboardingSecondStepFragment_GeneratedInjector;
import com.zalrelio.umbrella.onboarding.result.UmbrellaBreachDetailFragment_GeneratedInjector;
import com.zalrelio.umbrella.onboarding.result.UmbrellaLeakInfoFragment_GeneratedInjector;
import com.zalrelio.umbrella.onboarding.result.UmbrellaResultListFragment_GeneratedInjector;
import com.zalrelio.umbrella.onboarding.settings.UmbrellaSettingsFragment_GeneratedInjector;
import com.zalrelio.xtra.data.initializer.XtraModuleInitializer;
import com.zalrelio.xtra.data.prefetch.XtraDataPrefetchInitializer;
import com.zalrelio.xtra.presentation.benefits.activated_benefits.XtraActivatedBenefitsScreenEntryPoint;
import com.zalrelio.xtra.presentation.benefits.coupons.XtraCouponsTabEntryPoint;
import com.zalrelio.xtra.presentation.benefits.productdetails.XtraProductDetailsScreenEntryPoint;
import com.zalrelio.xtra.presentation.benefits.products.XtraProductsTabEntryPoint;
import com.zalrelio.xtra.presentation.loyaltypointshistory.LoyaltyPointsHistoryScreen_GeneratedInjector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import javax.inject.Singleton;

import zalrelio.com.analytics.OptimizelyTrackingEntryPoint;
import zalrelio.com.analytics.OptimizelyTrackingLogger;

import org.jetbrains.annotations.NotNull;

/**
 * Holder for the component tree; it has no state of its own, and the nested types are what Dagger
 * and Hilt work with. Each nested component is named by its place in the tree: SingletonC at the
 * root; ServiceC and ActivityRetainedC under it; ActivityC and ViewModelC under ActivityRetainedC;
 * FragmentC and ViewC under ActivityC; ViewWithFragmentC under FragmentC. Moving a builder module
 * from one component's module list to another's moves that whole subtree, and with it everything
 * the subtree can inject.
 */
public final class Application_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types and their static nesting
   * are used.
   */
  private Application_HiltComponents() {
  }

  /**
   * Installing this module makes ViewWithFragmentC a child of the installing component and binds
   * its nested Builder there. Only FragmentC lists it, so a ViewWithFragmentC can always reach the
   * fragment-level bindings and the Fragment instance of the fragment it was built under.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the concrete nested builder to Hilt's ViewWithFragmentComponentBuilder type, the type
     * FragmentC.viewWithFragmentComponentBuilder() returns. Because a Binds method has no body,
     * Dagger uses the parameter itself as the implementation and adds no extra object. If this
     * binding were removed, FragmentC's accessor would have nothing to return, and Dagger would
     * reject the graph at build time.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Makes FragmentC a child of whichever component installs this module. ActivityC lists it, so
   * every fragment component inherits that activity's bindings, including the Activity instance
   * bound by ActivityC's builder.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder as Hilt's FragmentComponentBuilder, which is the return type of
     * ActivityC.fragmentComponentBuilder(). That accessor is how Hilt gets from an activity's
     * graph down to a fragment's graph.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Declares ViewC as a child of the installing component. ActivityC lists it next to
   * FragmentCBuilderModule, so ViewC and FragmentC are siblings, and a ViewC never sees modules
   * installed only in FragmentC.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Lets ActivityC.viewComponentBuilder() return the nested ViewC builder under Hilt's
     * ViewComponentBuilder type. Views attached straight to an activity get their component
     * through this binding.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Declares ViewModelC as a child. ActivityRetainedC lists this module, not ActivityC, so view
   * models are built from the retained graph and cannot depend on Activity, Fragment or View
   * bindings.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Binds the nested ViewModelC builder as Hilt's ViewModelComponentBuilder.
     * ActivityC.getViewModelComponentBuilder() returns it, and ActivityC can reach it because it
     * sits below ActivityRetainedC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Declares ActivityC as a child of ActivityRetainedC, which lists this module. Each activity
   * component therefore shares its parent's retained-scoped instances.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Exposes the nested ActivityC builder as Hilt's ActivityComponentBuilder, the return type of
     * ActivityRetainedC.activityComponentBuilder().
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Declares ActivityRetainedC as a child of SingletonC, which lists this module. This is the
   * first level below the application graph on the activity side of the tree.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets SingletonC.retainedComponentBuilder() hand out the nested retained builder under Hilt's
     * ActivityRetainedComponentBuilder type.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Declares ServiceC as a direct child of SingletonC. Services therefore sit beside the activity
   * branch, not inside it, and cannot inject activity, fragment or view-model bindings.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Exposes the nested ServiceC builder as Hilt's ServiceComponentBuilder, the type
     * SingletonC.serviceComponentBuilder() returns.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Component for views that live inside a fragment. It installs no modules, so it offers its
   * ancestors' bindings plus the View bound by its builder. A binding marked ViewScoped gets one
   * instance per built ViewWithFragmentC, and FragmentC's accessor returns a new builder on each
   * call, so two views get separate scoped instances. ViewC carries the same scope annotation.
   * Dagger accepts that because neither component is an ancestor of the other.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * A caller must call view() and then build(). Dagger's builders reject a build() when a
     * BindsInstance setter was never called (IllegalStateException), and reject a null argument to
     * a parameter that is not marked nullable (NullPointerException).
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
      /**
       * Returns Hilt's interface type rather than ViewWithFragmentC, so callers reached through
       * the Hilt builder type need no cast to use the result.
       */
      @Override
      ViewWithFragmentComponent build();

      /**
       * Binds the given View into this component's graph, so any binding here can inject View. It
       * returns the builder type, so the call can be chained with build().
       */
      @Override
      ViewWithFragmentComponentBuilder view(@BindsInstance View view);
    }
  }

  /**
   * Component for every fragment, dialog and screen whose injector interface it implements. Each
   * interface declares an injection method for one class, and Hilt fills that class's members
   * through this component. The two extra modules contribute bindings that only fragment
   * components and their ViewWithFragmentC children can see; activities cannot. Names written with
   * a full package avoid clashes: two ProductDetailFragment injectors exist, in the offer and
   * marketplace packages. A binding whose key is also supplied by an ancestor's module makes
   * Dagger fail the build, so new module entries here must not repeat keys from ActivityC or
   * above.
   */
  @Subcomponent(modules = {ViewWithFragmentCBuilderModule.class,
      com.zalrelio.zalrelio.helpcontactfeedback.HelpAndContactModule.class,
      com.zalrelio.marketplace.navigation.di.NavigationModule.class})
  @FragmentScoped
  public abstract static class FragmentC implements PrivatraHolderFragment_GeneratedInjector,
      PrivaTraTutorialDialog_GeneratedInjector, PrivatraIncreaseAttentionDialog_GeneratedInjector,
      PrivatraPartnerFooterFragment_GeneratedInjector,
      PrivatraPartnerHeaderFragment_GeneratedInjector,
      PrivatraPartnerHolderFragment_GeneratedInjector, PrivaTraProfileFragment_GeneratedInjector,
      PrivaTraProfileHolderFragment_GeneratedInjector,
      DisneyPlusPrivaTraHeaderFragment_GeneratedInjector,
      DisneyPlusAboSelectionFragment_GeneratedInjector,
      DisneyPlusAboManagementFragment_GeneratedInjector,
      DisneyPlusAccessActivationFragment_GeneratedInjector,
      DisneyPlusFAQScreenFragment_GeneratedInjector, DisneyPlusInvoiceFragment_GeneratedInjector,
      DisneyPlusOnboardingPaymentFragment_GeneratedInjector,
      DisneyPlusPaymentHistoryFragment_GeneratedInjector,
      DisneyPlusPaymentReactivationFragment_GeneratedInjector,
      DisneyPlusPaymentUpdateFragment_GeneratedInjector,
      DisneyPlusRootFragment_GeneratedInjector,
      DisneyPlusSuccessActivationFragment_GeneratedInjector,
      DisneyPlusSummaryFragment_GeneratedInjector, CouponDetailFragment_GeneratedInjector,
      LoyaltyHelpCenterFragment_GeneratedInjector,
      CouponPersonalisationConsentDialog_GeneratedInjector,
      CouponPersonalisationTermsDialog_GeneratedInjector,
      CouponDetailsFragment_GeneratedInjector, CouponsFragment_GeneratedInjector,
      PrivatraPayBottomFragment_GeneratedInjector, CustomerCardBottomFragment_GeneratedInjector,
      CustomerCardFragment_GeneratedInjector, CustomerCardTopFragment_GeneratedInjector,
      CustomerCardBottomFragmentV2_GeneratedInjector,
      CustomerCardFragmentV2_GeneratedInjector, CustomerCardTopFragmentV2_GeneratedInjector,
      RegistrationSplashFragment_GeneratedInjector, MarketingDialog_GeneratedInjector,
      WofOnboardingFragment_GeneratedInjector, PartnerBenefitsDetailFragment_GeneratedInjector,
      ShoppingHistoryListFragment_GeneratedInjector,
      LegallyCompliantReceiptFragment_GeneratedInjector,
      ShoppingHistoryDetailFragment_GeneratedInjector, DailySurprisesFragment_GeneratedInjector,
      QualifioWebViewFragment_GeneratedInjector, WofFragment_GeneratedInjector,
      GenericWebViewFragment_GeneratedInjector, HelpAndContactFragment_GeneratedInjector,
      HelpAndContactSplitScreenFragment_GeneratedInjector,
      XtraIntroFragment_GeneratedInjector,
      ImprintFragment_GeneratedInjector, LanguageSelectionFragment_GeneratedInjector,
      DebugMenuFragment_GeneratedInjector, FeatureFlagPreferenceFragment_GeneratedInjector,
      PerformanceTracesFragment_GeneratedInjector,
      BestDealsOverviewFragment_GeneratedInjector, OfferCategoryFragment_GeneratedInjector,
      OfferCategoryPagerFragment_GeneratedInjector,
      OfferDetailPagerFragment_GeneratedInjector,
      LoyaltyClubCategoryFragment_GeneratedInjector, OfferFragment_GeneratedInjector,
      com.zalrelio.zalrelio.offer.categorypicker.fragments.OfferCategoryListFragment_GeneratedInjector,
      com.zalrelio.zalrelio.homescreen.HomeFragment_GeneratedInjector,
      ProductDetailFragment_GeneratedInjector, ProfileFragment_GeneratedInjector,
      LegalInfoFragment_GeneratedInjector, SwitchBackendFragment_GeneratedInjector,
      ProfileFragmentV2_GeneratedInjector, ShoppingListFragmentV2_GeneratedInjector,
      ShoppingListV2NonOfferDetailFragment_GeneratedInjector,
      ShoppingListV2FAQFragment_GeneratedInjector, SLOverviewMemberFragment_GeneratedInjector,
      SLOverviewOwnerFragment_GeneratedInjector, ShoppingListV2OverviewFragment_GeneratedInjector,
      StoreDetailFragment_GeneratedInjector, LeafletScreen_GeneratedInjector,
      ErrorDialog_GeneratedInjector, FeedbackDialog_GeneratedInjector,
      RateDialog_GeneratedInjector, ReviewDialog_GeneratedInjector, SuccessDialog_GeneratedInjector, RootFragment_GeneratedInjector,
      KScanFragment_GeneratedInjector, EndOfTripFragment_GeneratedInjector,
      EndOfTripBottomFragment_GeneratedInjector, EndOfTripTopFragment_GeneratedInjector,
      CategoryTreeFragment_GeneratedInjector, CheckoutWebViewFragment_GeneratedInjector,
      MarketplaceConsentDialog_GeneratedInjector,
      MarketplaceDataTransferTermsDialog_GeneratedInjector,
      MpHomeFragment_GeneratedInjector,
      com.zalrelio.marketplace.product_detail.ui.ProductDetailFragment_GeneratedInjector,
      MarketplaceSearchFragment_GeneratedInjector,
      MarketplaceSearchResultsV2Fragment_GeneratedInjector,
      SponsoredSearchResultInformationFragment_GeneratedInjector,
      MarketplaceSellerDetailFragment_GeneratedInjector, MarketplaceErrorDialog_GeneratedInjector,
      MarketplaceWebViewFragment_GeneratedInjector,
      MarketplaceLegalDetailFragment_GeneratedInjector, MarketplaceLegalFragment_GeneratedInjector,
      MSSBasketFragment_GeneratedInjector, MSSCheckoutBottomFragment_GeneratedInjector,
      MSSCheckoutFragment_GeneratedInjector, MSSCheckoutTopFragment_GeneratedInjector,
      MSSThankYouFragment_GeneratedInjector, PrivaTraMSSCheckoutHolderFragment_GeneratedInjector,
      MSSCheckoutPrivaTraRescanDialog_GeneratedInjector,
      CrateDialog_GeneratedInjector, MSSConfirmStoreFragment_GeneratedInjector,
      MSSTermsAndConditionsFragment_GeneratedInjector,
      MSSTermsAndConditionsReminderFragment_GeneratedInjector,
      MSSHelpDialog_GeneratedInjector, MSSelectOptionDialog_GeneratedInjector, GPSDialog_GeneratedInjector,
      MSSBaseScanningFragment_GeneratedInjector, MSSEoTScanningFragment_GeneratedInjector,
      MSSEotConfirmationDialog_GeneratedInjector, MSSScanSuccessDialog_GeneratedInjector,
      MSScanningFragment_GeneratedInjector,
      MSSelectCrateDialog_GeneratedInjector,
      MSSelectPackagingDialog_GeneratedInjector,
      MSSShoppingListFragment_GeneratedInjector,
      MSSBasketAndSLHolderFragment_GeneratedInjector, MSSplitScreenFragment_GeneratedInjector,
      RecipeDetailBaseFragment_GeneratedInjector, RecipeDetailBaseFragment__GeneratedInjector,
      RecipeDetailIngredientsFragment_GeneratedInjector, RecipeDetailIngredientsFragment__GeneratedInjector,
      WifiAutoLoginFragment_GeneratedInjector, BottomShareSheetFragment_GeneratedInjector,
      UmbrellaLoadingFragment_GeneratedInjector, UmbrellaPartialResultFragment_GeneratedInjector,
      UmbrellaOnboardingFirstStepFragment_GeneratedInjector, UmbrellaOnboardingSecondStepFragment_GeneratedInjector,
      UmbrellaBreachDetailFragment_GeneratedInjector, UmbrellaLeakInfoFragment_GeneratedInjector,
      UmbrellaResultListFragment_GeneratedInjector, UmbrellaSettingsFragment_GeneratedInjector,
      LoyaltyPointsHistoryScreen_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // The builder is taken from ActivityC.fragmentComponentBuilder(). The fragment must be set
    // before build(), under the same Dagger builder rules as the other component builders.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
      /**
       * Returns the component as Hilt's FragmentComponent. Hilt then casts it to the right
       * injector interface for the fragment being injected.
       */
      @Override
      FragmentComponent build();

      /**
       * Binds the fragment, so fragment-scoped bindings and those in HelpAndContactModule or the
       * navigation module can take Fragment as a dependency.
       */
      @Override
      FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
    }

    // Each call returns a new ViewWithFragmentC builder. Every view inside this fragment that asks
    // for a component therefore gets its own, while all of them share this fragment's
    // FragmentScoped instances.
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // FragmentC has no module of its own that provides the internal factory factory. It resolves
    // because HiltWrapper_DefaultViewModelFactories_ActivityModule is installed in the parent
    // ActivityC, and child components inherit parent bindings. Fragments of the same activity
    // therefore share one source for their default view model factories.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
  }

  /**
   * Component for views attached directly to an activity. The five injector interfaces listed let
   * those view classes get their members injected from activity-level and higher bindings. Because
   * ViewC is a sibling of FragmentC, these views cannot depend on fragment-only bindings. A view
   * that needs those must go through ViewWithFragmentC instead.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements PurchaseItemView_GeneratedInjector, TaxItemView_GeneratedInjector,
      ProductItemCardView_GeneratedInjector, LoyaltyPriceLabelProductDetailsView_GeneratedInjector,
      PriceLabelViewProductDetails_GeneratedInjector, ViewComponent,
      GeneratedComponent {
    /**
     * Obtained from ActivityC.viewComponentBuilder(). Each view that gets a component calls it, so
     * view-scoped instances are never shared between two views.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
      /**
       * Hands back Hilt's ViewComponent type, which Hilt casts to the matching injector interface
       * before injecting a view.
       */
      @Override
      ViewComponent build();

      /**
       * Binds the view being injected, so bindings resolved in this component can take View as a
       * constructor argument.
       */
      @Override
      ViewComponentBuilder view(@BindsInstance View view);
    }
  }

  /**
   * One component is built per view model. Its BindsModule entries feed the provider map read in
   * getHiltViewModelMap(). Every class listed here has a KeyModule in ActivityRetainedC, and the
   * two lists should stay in step. The factory first checks ActivityC.getViewModelKeys() to see
   * whether a class is Hilt-managed, then takes its provider from this component's map. A class
   * whose key is present but whose provider is missing fails when the view model is created.
   * ViewModelScoped bindings get one instance per view model, because each view model has its own
   * component.
   */
  @Subcomponent(modules = {HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.ui.coupon.redesign.CouponDetailsViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.ui.onboarding.OnboardingViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crmgames.ui.dailysurprises.DailySurprisesViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crmgames.ui.qualifio.QualifioGameViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crmgames.ui.wof.gameplay.WOFViewModel_HiltModules.BindsModule.class,
      com.zalrelio.echarge.ui.invalidcredentialsdialog.InvalidCredentialsDialogViewModel_HiltModules.BindsModule.class,
      com.zalrelio.le.couponunlock.ui.CouponUnlockViewModel_HiltModules.BindsModule.class,
      com.zalrelio.marketplace.campaign.blackweek.ui.BlackWeekBannerViewModel_HiltModules.BindsModule.class,
      com.zalrelio.payment.ui.paymentwrapper.PaymentWrapperViewModel_HiltModules.BindsModule.class,
      com.zalrelio.privatra.ui.PrivatraHolderViewModel_HiltModules.BindsModule.class,
      com.zalrelio.privatra.ui.profile.PrivaTraProfileViewModel_HiltModules.BindsModule.class,
      com.zalrelio.storefeatures.wifi.ui.WifiAutoLoginViewModel_HiltModules.BindsModule.class,
      com.zalrelio.storifyme.stories.StoriesViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.MainActivityViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.splash.SplashViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.onboarding.OnboardingViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.splash.EventBannerViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.utils.inappsurvey.ui.InAppReviewViewModel_HiltModules.BindsModule.class,
      com.elviren.selfscan.shared.cart.CartViewModel_HiltModules.BindsModule.class,
      com.elviren.selfscan.shared.eot.EotViewModel_HiltModules.BindsModule.class,
      com.zalrelio.marketplace.category_tree.ui.viewmodel.CategoryTreeViewModel_HiltModules.BindsModule.class,
      com.zalrelio.marketplace.checkout.viewmodel.CheckoutViewModel_HiltModules.BindsModule.class,
      com.zalrelio.marketplace.consent.ui.viewmodel.ConsentViewModel_HiltModules.BindsModule.class,
      com.zalrelio.marketplace.home.viewmodel.MpHomeViewModel_HiltModules.BindsModule.class,
      com.zalrelio.marketplace.product_detail.vm.ProductDetailViewModel_HiltModules.BindsModule.class,
      com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsV2ViewModel_HiltModules.BindsModule.class,
      com.zalrelio.marketplace.search.ui.viewmodel.suggestions.MarketplaceSearchViewModel_HiltModules.BindsModule.class,
      com.zalrelio.marketplace.seller.ui.SellerDetailsViewModel_HiltModules.BindsModule.class,
      com.zalrelio.marketplace.ui.error_dialog.ErrorDialogViewModel_HiltModules.BindsModule.class,
      com.zalrelio.marketplace.ui.more.legal.LegalViewModel_HiltModules.BindsModule.class,
      com.zalrelio.marketplace.ui.more.uimodel.MarketplaceWebViewViewModel_HiltModules.BindsModule.class,
      com.zalrelio.mss.ui.basket.MSSBasketViewModel_HiltModules.BindsModule.class,
      com.zalrelio.mss.ui.shoppinglist.MSSShoppingListViewModel_HiltModules.BindsModule.class,
      com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusAboManagementViewModel_HiltModules.BindsModule.class,
      com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusFAQScreenViewModel_HiltModules.BindsModule.class,
      com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusInvoiceViewModel_HiltModules.BindsModule.class,
      com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusPaymentHistoryViewModel_HiltModules.BindsModule.class,
      com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRootViewModel_HiltModules.BindsModule.class,
      com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusSuccessActivationViewModel_HiltModules.BindsModule.class,
      com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.ui.coupon.redesign.CouponsViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow.CouponRowViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.digitalreceiptsrow.DigitalReceiptsRowViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow.PaymentRowViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.savethepaperrow.SaveThePaperRowViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.ui.customercard.qr.v2.topfragment.CustomerCardTopViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.ui.join.promoteregistration.RegisterLoyaltyViewModel_HiltModules.BindsModule.class,
      com.zalrelio.kscan.ui.KScanViewModel_HiltModules.BindsModule.class,
      com.zalrelio.kscan.ui.cart.CartScreenViewModel_HiltModules.BindsModule.class,
      com.zalrelio.kscan.ui.cart.camera.KScanCameraViewModel_HiltModules.BindsModule.class,
      com.zalrelio.kscan.ui.cart.overlays.PreparingOverlayViewModel_HiltModules.BindsModule.class,
      com.zalrelio.kscan.ui.checkout.EndOfTripScreenViewModel_HiltModules.BindsModule.class,
      com.zalrelio.kscan.ui.farewell.FarewellScreenViewModel_HiltModules.BindsModule.class,
      com.zalrelio.kscan.ui.permissions.PermissionsScreenViewModel_HiltModules.BindsModule.class,
      com.zalrelio.mss.ui.checkout.MSSCheckoutViewModel_HiltModules.BindsModule.class,
      com.zalrelio.mss.ui.crateoverlay.CrateOverlayViewViewModel_HiltModules.BindsModule.class,
      com.zalrelio.mss.ui.scanning.MSScanningViewModel_HiltModules.BindsModule.class,
      com.zalrelio.xtra.presentation.loyaltypointshistory.LoyaltyPointHistoryViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.helpcontactfeedback.viewmodel.HelpAndContactSplitScreenViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.homescreen.offers.offerteaser.viewmodel.OfferTeaserViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.homescreen.serviceslider.EMobilityServiceViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.homescreen.serviceslider.MSSServiceViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.imprint.fragments.ImprintViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.offer.bestdeal.viewmodel.BestDealsViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.offer.fragments.OfferViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.profile.ProfileViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.profile.v2.ProfileViewModelV2_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.shoppinglist.ui.detail.ShoppingListV2NonOfferDetailViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.shoppinglist.ui.overview.SLOverviewDetailViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.tip.leaflet.viewModel.LeafletViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.tip.leafletv2.LeafletScreenViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.tip.magazine.viewmodel.MagazineViewModel_HiltModules.BindsModule.class,
      com.zalrelio.shoppinghistory.ui.summary.PurchaseSummaryViewModel_HiltModules.BindsModule.class,
      com.zalrelio.umbrella.loading.UmbrellaLoadingViewModel_HiltModules.BindsModule.class,
      com.zalrelio.umbrella.loading.UmbrellaPartialResultViewModel_HiltModules.BindsModule.class,
      com.zalrelio.umbrella.onboarding.UmbrellaOnboardingSecondStepViewModel_HiltModules.BindsModule.class,
      com.zalrelio.umbrella.onboarding.result.UmbrellaBreachDetailViewModel_HiltModules.BindsModule.class,
      com.zalrelio.umbrella.onboarding.result.UmbrellaLeakInfoViewModel_HiltModules.BindsModule.class,
      com.zalrelio.umbrella.onboarding.result.UmbrellaResultListViewModel_HiltModules.BindsModule.class,
      com.zalrelio.umbrella.onboarding.settings.UmbrellaSettingsViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.applinking.AppLinkingViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.business.smp.SMPViewModel_HiltModules.BindsModule.class,
      com.zalrelio.xtra.presentation.benefits.slider.XtraProductSliderViewModel_HiltModules.BindsModule.class,
      com.zalrelio.xtra.presentation.benefits.slider.store.XtraStoreCouponSliderViewModel_HiltModules.BindsModule.class,
      com.zalrelio.xtra.presentation.benefits.slider.marketplace.XtraMarketplaceCouponSliderViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.homescreen.HomeViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.homescreen.serviceslider.ServiceSliderViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.ui.coupon.teaser.slider.CouponSliderViewModel_HiltModules.BindsModule.class,
      com.zalrelio.marketplace.recommendation.sharedhome.MPSharedHomeViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.ui.coupon.teaser.CouponTeaserViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.ui.promo.LoyaltyContentViewModel_HiltModules.BindsModule.class,
      com.zalrelio.privatra.ui.retention.PrivatraRetentionDialogViewModel_HiltModules.BindsModule.class,
      com.zalrelio.privatra.ui.retention.PrivatraSecondRetentionDialogViewModel_HiltModules.BindsModule.class,
      com.zalrelio.zalrelio.homescreen.carousel.viewmodel.StoreInfoViewModel_HiltModules.BindsModule.class,
      com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryViewModel_HiltModules.BindsModule.class})
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Both setters must run before build(). The factory builds a fresh component with these values
    // every time it creates a view model, so no component outlives its view model.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
      /**
       * Returns Hilt's ViewModelComponent type. The factory then reads the provider maps through
       * the ViewModelFactoriesEntryPoint this class implements.
       */
      @Override
      ViewModelComponent build();

      /**
       * Binds the SavedStateHandle of the one view model being created. Two view models of the
       * same class in different owners therefore receive different handles.
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);

      /**
       * Binds the view model's lifecycle, so view-model-scoped objects can take it as a dependency
       * and register to be notified when that view model is cleared.
       */
      @Override
      ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle viewModelLifecycle);
    }

    // Maps each view model class to a Provider. Calling get() on a provider builds the view model
    // from this component's graph, using the handle and lifecycle bound at build time. The map
    // holds only classes whose BindsModule is listed above.
    @Override
    @HiltViewModelMap
    public abstract Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap();

    // Holds factories for view models that take assisted arguments. Its values are typed Object
    // because each such view model has its own factory interface.
    @Override
    @HiltViewModelAssistedMap
    public abstract Map<Class<?>, Object> getHiltViewModelAssistedMap();
  }

  /**
   * Component for activities that implement one of the listed injector interfaces. It installs the
   * fragment and view builder modules, the default view model factory module and a feature flag
   * module, whose bindings reach every fragment and view below. An ActivityScoped binding lives as
   * long as one ActivityC. After one rotation, an ActivityScoped object has been created twice,
   * while an ActivityRetainedScoped one from the parent is still the first instance.
   */
  @Subcomponent(modules = {FragmentCBuilderModule.class, ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      com.zalrelio.zalrelio.log.FeatureFlagModule.class})
  @ActivityScoped
  public abstract static class ActivityC implements PrivaTraActivity_GeneratedInjector,
      CouponsListActivity_GeneratedInjector, ShoppingHistoryActivity_GeneratedInjector,
      AcceptInvitationActivity_GeneratedInjector, AcceptInvitationActivity__GeneratedInjector,
      MainActivity_GeneratedInjector,
      AppLinkingActivity_GeneratedInjector,
      ConsentBannerActivity_GeneratedInjector,
      HomeLegacyNavigationActivity_GeneratedInjector,
      HomeTransparentLegacyActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector, OnboardingActivity__GeneratedInjector,
      ShoppingListCreateActivity_GeneratedInjector, ShoppingListCreateActivity__GeneratedInjector,
      ShoppingListMainActivity_GeneratedInjector,
      EventBannerActivity_GeneratedInjector, SplashActivity_GeneratedInjector,
      StoreFinderActivity_GeneratedInjector, MoreWebViewActivity_GeneratedInjector,
      com.zalrelio.zalrelio.offeralarm.activities.OfferAlarmActivity_GeneratedInjector,
      WalletWrapperActivity_GeneratedInjector, PaymentWrapperActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Obtained from ActivityRetainedC.activityComponentBuilder(). One retained component can build
    // several activity components over time, one for each time the activity is recreated.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
      /**
       * Binds the activity, so activity-level and lower bindings can inject Activity. It must be
       * called before build().
       */
      @Override
      ActivityComponentBuilder activity(@BindsInstance Activity activity);

      /**
       * Returns Hilt's ActivityComponent type, which Hilt casts to the activity's injector
       * interface before injecting it.
       */
      @Override
      ActivityComponent build();
    }

    // Each call gives a new FragmentC builder, so every fragment gets its own fragment-scoped
    // instances while sharing this activity's scoped ones.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // Returns a new ViewC builder on each call, for views attached directly to this activity
    // rather than to one of its fragments.
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    // Supplies the internal factory factory that wraps an activity's default view model factory.
    // The binding comes from HiltWrapper_DefaultViewModelFactories_ActivityModule in this
    // component's module list.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Returns the set of Hilt-managed view model classes as map keys. The entries come from the
    // KeyModules in the parent ActivityRetainedC. A class whose KeyModule is removed is no longer
    // treated as Hilt-managed, even if its BindsModule is still listed in ViewModelC.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map<Class<?>, Boolean> getViewModelKeys();

    // Gives the view model factory a way to build a ViewModelC. This works here because ViewModelC
    // is a child of ActivityRetainedC, which is this component's parent.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();
  }

  /**
   * Component that outlives activity recreation. It is the parent of both ActivityC and
   * ViewModelC, so activities and their view models share one set of ActivityRetainedScoped
   * instances. The lifecycle module supplies the lifecycle returned by
   * getActivityRetainedLifecycle(). The saved-state module works with the holder bound by the
   * builder. The KeyModules fill the view model key map that ActivityC exposes, and each must pair
   * with a BindsModule of the same view model in ViewModelC.
   */
  @Subcomponent(modules = {ActivityCBuilderModule.class, ViewModelCBuilderModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_ActivitySavedStateHandleModule.class,
      com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.ui.coupon.redesign.CouponDetailsViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.ui.onboarding.OnboardingViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crmgames.ui.dailysurprises.DailySurprisesViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crmgames.ui.qualifio.QualifioGameViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crmgames.ui.wof.gameplay.WOFViewModel_HiltModules.KeyModule.class,
      com.zalrelio.echarge.ui.invalidcredentialsdialog.InvalidCredentialsDialogViewModel_HiltModules.KeyModule.class,
      com.zalrelio.le.couponunlock.ui.CouponUnlockViewModel_HiltModules.KeyModule.class,
      com.zalrelio.marketplace.campaign.blackweek.ui.BlackWeekBannerViewModel_HiltModules.KeyModule.class,
      com.zalrelio.payment.ui.paymentwrapper.PaymentWrapperViewModel_HiltModules.KeyModule.class,
      com.zalrelio.privatra.ui.PrivatraHolderViewModel_HiltModules.KeyModule.class,
      com.zalrelio.privatra.ui.profile.PrivaTraProfileViewModel_HiltModules.KeyModule.class,
      com.zalrelio.storefeatures.wifi.ui.WifiAutoLoginViewModel_HiltModules.KeyModule.class,
      com.zalrelio.storifyme.stories.StoriesViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.MainActivityViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.splash.SplashViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.onboarding.OnboardingViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.splash.EventBannerViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.utils.inappsurvey.ui.InAppReviewViewModel_HiltModules.KeyModule.class,
      com.elviren.selfscan.shared.cart.CartViewModel_HiltModules.KeyModule.class,
      com.elviren.selfscan.shared.eot.EotViewModel_HiltModules.KeyModule.class,
      com.zalrelio.marketplace.category_tree.ui.viewmodel.CategoryTreeViewModel_HiltModules.KeyModule.class,
      com.zalrelio.marketplace.checkout.viewmodel.CheckoutViewModel_HiltModules.KeyModule.class,
      com.zalrelio.marketplace.consent.ui.viewmodel.ConsentViewModel_HiltModules.KeyModule.class,
      com.zalrelio.marketplace.home.viewmodel.MpHomeViewModel_HiltModules.KeyModule.class,
      com.zalrelio.marketplace.product_detail.vm.ProductDetailViewModel_HiltModules.KeyModule.class,
      com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsV2ViewModel_HiltModules.KeyModule.class,
      com.zalrelio.marketplace.search.ui.viewmodel.suggestions.MarketplaceSearchViewModel_HiltModules.KeyModule.class,
      com.zalrelio.marketplace.seller.ui.SellerDetailsViewModel_HiltModules.KeyModule.class,
      com.zalrelio.marketplace.ui.error_dialog.ErrorDialogViewModel_HiltModules.KeyModule.class,
      com.zalrelio.marketplace.ui.more.legal.LegalViewModel_HiltModules.KeyModule.class,
      com.zalrelio.marketplace.ui.more.uimodel.MarketplaceWebViewViewModel_HiltModules.KeyModule.class,
      com.zalrelio.mss.ui.basket.MSSBasketViewModel_HiltModules.KeyModule.class,
      com.zalrelio.mss.ui.shoppinglist.MSSShoppingListViewModel_HiltModules.KeyModule.class,
      com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusAboManagementViewModel_HiltModules.KeyModule.class,
      com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusFAQScreenViewModel_HiltModules.KeyModule.class,
      com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusInvoiceViewModel_HiltModules.KeyModule.class,
      com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusPaymentHistoryViewModel_HiltModules.KeyModule.class,
      com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRootViewModel_HiltModules.KeyModule.class,
      com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusSuccessActivationViewModel_HiltModules.KeyModule.class,
      com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.ui.coupon.redesign.CouponsViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow.CouponRowViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.digitalreceiptsrow.DigitalReceiptsRowViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow.PaymentRowViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.savethepaperrow.SaveThePaperRowViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.ui.customercard.qr.v2.topfragment.CustomerCardTopViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.ui.join.promoteregistration.RegisterLoyaltyViewModel_HiltModules.KeyModule.class,
      com.zalrelio.kscan.ui.KScanViewModel_HiltModules.KeyModule.class,
      com.zalrelio.kscan.ui.cart.CartScreenViewModel_HiltModules.KeyModule.class,
      com.zalrelio.kscan.ui.cart.camera.KScanCameraViewModel_HiltModules.KeyModule.class,
      com.zalrelio.kscan.ui.cart.overlays.PreparingOverlayViewModel_HiltModules.KeyModule.class,
      com.zalrelio.kscan.ui.checkout.EndOfTripScreenViewModel_HiltModules.KeyModule.class,
      com.zalrelio.kscan.ui.farewell.FarewellScreenViewModel_HiltModules.KeyModule.class,
      com.zalrelio.kscan.ui.permissions.PermissionsScreenViewModel_HiltModules.KeyModule.class,
      com.zalrelio.mss.ui.checkout.MSSCheckoutViewModel_HiltModules.KeyModule.class,
      com.zalrelio.mss.ui.crateoverlay.CrateOverlayViewViewModel_HiltModules.KeyModule.class,
      com.zalrelio.mss.ui.scanning.MSScanningViewModel_HiltModules.KeyModule.class,
      com.zalrelio.xtra.presentation.loyaltypointshistory.LoyaltyPointHistoryViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.helpcontactfeedback.viewmodel.HelpAndContactSplitScreenViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.homescreen.offers.offerteaser.viewmodel.OfferTeaserViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.homescreen.serviceslider.EMobilityServiceViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.homescreen.serviceslider.MSSServiceViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.imprint.fragments.ImprintViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.offer.bestdeal.viewmodel.BestDealsViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.offer.fragments.OfferViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.profile.ProfileViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.profile.v2.ProfileViewModelV2_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.shoppinglist.ui.detail.ShoppingListV2NonOfferDetailViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.shoppinglist.ui.overview.SLOverviewDetailViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.tip.leaflet.viewModel.LeafletViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.tip.leafletv2.LeafletScreenViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.tip.magazine.viewmodel.MagazineViewModel_HiltModules.KeyModule.class,
      com.zalrelio.shoppinghistory.ui.summary.PurchaseSummaryViewModel_HiltModules.KeyModule.class,
      com.zalrelio.umbrella.loading.UmbrellaLoadingViewModel_HiltModules.KeyModule.class,
      com.zalrelio.umbrella.loading.UmbrellaPartialResultViewModel_HiltModules.KeyModule.class,
      com.zalrelio.umbrella.onboarding.UmbrellaOnboardingSecondStepViewModel_HiltModules.KeyModule.class,
      com.zalrelio.umbrella.onboarding.result.UmbrellaBreachDetailViewModel_HiltModules.KeyModule.class,
      com.zalrelio.umbrella.onboarding.result.UmbrellaLeakInfoViewModel_HiltModules.KeyModule.class,
      com.zalrelio.umbrella.onboarding.result.UmbrellaResultListViewModel_HiltModules.KeyModule.class,
      com.zalrelio.umbrella.onboarding.settings.UmbrellaSettingsViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.applinking.AppLinkingViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.business.smp.SMPViewModel_HiltModules.KeyModule.class,
      com.zalrelio.xtra.presentation.benefits.slider.XtraProductSliderViewModel_HiltModules.KeyModule.class,
      com.zalrelio.xtra.presentation.benefits.slider.store.XtraStoreCouponSliderViewModel_HiltModules.KeyModule.class,
      com.zalrelio.xtra.presentation.benefits.slider.marketplace.XtraMarketplaceCouponSliderViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.homescreen.HomeViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.homescreen.serviceslider.ServiceSliderViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.ui.coupon.teaser.slider.CouponSliderViewModel_HiltModules.KeyModule.class,
      com.zalrelio.marketplace.recommendation.sharedhome.MPSharedHomeViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.ui.coupon.teaser.CouponTeaserViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.ui.promo.LoyaltyContentViewModel_HiltModules.KeyModule.class,
      com.zalrelio.privatra.ui.retention.PrivatraRetentionDialogViewModel_HiltModules.KeyModule.class,
      com.zalrelio.privatra.ui.retention.PrivatraSecondRetentionDialogViewModel_HiltModules.KeyModule.class,
      com.zalrelio.zalrelio.homescreen.carousel.viewmodel.StoreInfoViewModel_HiltModules.KeyModule.class,
      com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryViewModel_HiltModules.KeyModule.class})
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Obtained from SingletonC.retainedComponentBuilder(). The holder must be set before build().
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
      /**
       * Binds the SavedStateHandleHolder that HiltWrapper_ActivitySavedStateHandleModule can draw
       * on for activity-level saved state.
       */
      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(@BindsInstance SavedStateHandleHolder savedStateHandleHolder);

      /**
       * Returns Hilt's ActivityRetainedComponent type. Callers reach the accessors through the
       * entry-point interfaces this class implements.
       */
      @Override
      ActivityRetainedComponent build();
    }

    // Returns a new ActivityC builder on each call. Every recreation of the activity therefore
    // gets a fresh activity graph under the same retained graph.
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    // Returns the lifecycle object bound by
    // HiltWrapper_ActivityRetainedComponentManager_LifecycleModule. Retained-scoped code can use
    // it to learn when the retained graph is cleared.
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
  }

  /**
   * Component for services. It is a direct child of SingletonC and installs no modules, so each
   * one offers the application bindings plus the Service bound by its builder. ServiceScoped
   * bindings get one instance per built ServiceC.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Obtained from SingletonC.serviceComponentBuilder(). service() must be called before build(),
     * or Dagger's builder rejects the call.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
      /**
       * Returns Hilt's ServiceComponent type.
       */
      @Override
      ServiceComponent build();

      /**
       * Binds the service instance, so service-level bindings can take Service as a dependency.
       */
      @Override
      ServiceComponentBuilder service(@BindsInstance Service service);
    }
  }

  /**
   * Root component. A Singleton binding gets one instance per SingletonC, and Hilt keeps one per
   * application. Every module listed here is visible to the whole tree. A key provided twice, here
   * or again in any descendant, makes Dagger fail the build. Several modules share a simple name,
   * such as CacheModule or NavigationModule, so the package decides which one is meant. The
   * entry-point interfaces let code that is not injected, such as views, initializers and the
   * tracking logger provider, fetch singletons without an injector. The application class itself
   * is injected through Application_GeneratedInjector.
   */
  @Component(modules = {
      ApplicationContextModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class,
      com.zalrelio.crmgames.business.dailysurprises.DailySurprisesModule.class,
      com.zalrelio.crmgames.di.WofRepositoryModule.class,
      com.zalrelio.marketplace.data.di.DataModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      androidx.hilt.work.HiltWrapper_WorkerFactoryModule.class,
      com.elviren.selfscan.shared.core.barcode.di.BarcodeModule.class,
      com.elviren.selfscan.shared.core.common.concurrency.di.CoroutineScopesModule.class,
      com.elviren.selfscan.shared.core.common.concurrency.di.DispatchersModule.class,
      com.elviren.selfscan.shared.core.database.di.DaoModule.class,
      com.elviren.selfscan.shared.core.database.di.DatabaseModule.class,
      com.elviren.selfscan.shared.core.network.di.NetworkModule.class,
      com.elviren.selfscan.shared.localization.di.LocalizationModule.class,
      com.elviren.selfscan.shared.serialization.JsonModule.class,
      com.elviren.selfscan.shared.ui.common.UiCommonModule.class,
      com.zalrelio.contentpartnership.di.DisneyPlusModule.class,
      com.zalrelio.contentpartnership.di.NetworkingModule.class,
      com.zalrelio.crm.ui.coupon.loyalty.CouponsDomainModule.class,
      com.zalrelio.crm.ui.coupon.loyalty.CouponsKeeperModule.class,
      com.zalrelio.kscan.di.KScanDZModuleBindings.class,
      com.zalrelio.kscan.di.KScanModule.class,
      com.zalrelio.mss.ui.navigation.NavigationModule.class,
      com.zalrelio.util.flow.ScopeModule.class,
      com.zalrelio.xtra.data.prefetch.di.XtraPrefetchModule.class,
      com.zalrelio.xtra.di.XtraNavigationModule.class,
      com.zalrelio.zalrelio.AppModule.class,
      com.zalrelio.zalrelio.ShortcutHelperModule.class,
      com.zalrelio.zalrelio.applicationlifecycle.ApplicationLifecycleModule.class,
      com.zalrelio.zalrelio.applinking.di.AppLinkingModule.class,
      com.zalrelio.zalrelio.bottombar.BottomBarModule.class,
      com.zalrelio.zalrelio.consentbanner.ConsentBannerModule.class,
      com.zalrelio.zalrelio.di.AnalyticsModule.class,
      com.zalrelio.zalrelio.di.core_util.RemoteModule.class,
      com.zalrelio.zalrelio.dimodule.CommonAppModule.class,
      com.zalrelio.zalrelio.home.domain.HomeDomainModule.class,
      com.zalrelio.zalrelio.login.LoginModule.class,
      com.zalrelio.zalrelio.view.root.RootDiModule.class,
      com.zalrelio.zalrelio.di.CookieManagerModule.class,
      com.zalrelio.zalrelio.di.core_util.UtilsModule.class,
      com.zalrelio.zalrelio.onboarding.OnboardingModule.class,
      com.zalrelio.zalrelio.homescreen.HomeModule.class,
      com.zalrelio.zalrelio.log.LogModule.class,
      com.zalrelio.zalrelio.splash.SplashModule.class,
      com.zalrelio.zalrelio.utils.inappsurvey.di.InAppReviewModule.class,
      com.zalrelio.marketplace.brand.domain.BrandDomainModule.class,
      com.zalrelio.marketplace.common.webview.WebViewEventsModule.class,
      com.zalrelio.marketplace.web.WebModule.class,
      com.zalrelio.mss.ui.helper.MSSHelperModule.class,
      com.zalrelio.zalrelio.offer.personalisedOffer.di.PersonalisedOfferModule.class,
      com.zalrelio.cache.CacheModule.class,
      com.zalrelio.common.account.AccountModule.class,
      com.zalrelio.common.accountkit.AccountKitModule.class,
      com.zalrelio.common.auth.AuthModule.class,
      com.zalrelio.common.cache.CacheModule.class,
      com.zalrelio.common.cbl.CblModule.class,
      com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListModule.class,
      com.zalrelio.common.cbl.persistence.store.StoreDataModule.class,
      com.zalrelio.common.cbl.persistence.store.StoreDomainModule.class,
      com.zalrelio.common.coroutine.CoroutineModule.class,
      com.zalrelio.common.di.CommonModule.class,
      com.zalrelio.common.facade.CoreFacadeModule.class,
      com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptModule.class,
      com.zalrelio.common.facade.privatra.PrivaTraModule.class,
      com.zalrelio.common.locale.LocaleModule.class,
      com.zalrelio.common.location.LocationProviderModule.class,
      com.zalrelio.common.marketplace.MarketplaceModule.class,
      com.zalrelio.common.performance.PerformanceModule.class,
      com.zalrelio.common.price.PriceModule.class,
      com.zalrelio.common.profile.ProfileModule.class,
      com.zalrelio.common.store.data.StoreDataModule.class,
      com.zalrelio.common.store.domain.StoreDomainModule.class,
      com.zalrelio.common.sync.SyncModule.class,
      com.zalrelio.config.CoreConfigModule.class,
      com.zalrelio.di.CountryConfigDaoModule.class,
      com.zalrelio.di.StoreModule.class,
      com.zalrelio.marketplace.account.data.AccountDataModule.class,
      com.zalrelio.marketplace.account.domain.AccountDomainModule.class,
      com.zalrelio.marketplace.analytics.domain.AnalyticsModule.class,
      com.zalrelio.marketplace.campaign.blackweek.di.BlackWeekDataModule.class,
      com.zalrelio.marketplace.campaign.blackweek.di.BlackWeekDomainModule.class,
      com.zalrelio.marketplace.cart.domain.CartDomainModule.class,
      com.zalrelio.marketplace.cart.network.CartModule.class,
      com.zalrelio.marketplace.category_tree.data.CategoryTreeDataModule.class,
      com.zalrelio.marketplace.common.cart_badge.CartBadgeModule.class,
      com.zalrelio.marketplace.common.coupon.data.CouponDataModule.class,
      com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryModule.class,
      com.zalrelio.marketplace.common.di.CommonModule.class,
      com.zalrelio.marketplace.common.energylabel.EnergyModule.class,
      com.zalrelio.marketplace.common.offer.data.OfferDataModule.class,
      com.zalrelio.marketplace.common.product.ProductModule.class,
      com.zalrelio.marketplace.common.return_info.data.ReturnPeriodModule.class,
      com.zalrelio.marketplace.common.session.data.SessionDataModule.class,
      com.zalrelio.marketplace.common.session.domain.CookieObserverModule.class,
      com.zalrelio.marketplace.common.session.domain.SessionDomainModule.class,
      com.zalrelio.marketplace.common.zip_code.data.ZipCodeDataModule.class,
      com.zalrelio.marketplace.common.zip_code.domain.ZipCodeDomainModule.class,
      com.zalrelio.marketplace.consent.data.ConsentDataModule.class,
      com.zalrelio.marketplace.consent.domain.ConsentDomainModule.class,
      com.zalrelio.marketplace.google_pay.di.GooglePayModule.class,
      com.zalrelio.marketplace.legal.LegalModule.class,
      com.zalrelio.marketplace.mabaya_tracking.data.MabayaTrackingModule.class,
      com.zalrelio.marketplace.network.di.NetworkModule.class,
      com.zalrelio.marketplace.performance.domain.PerformanceModule.class,
      com.zalrelio.marketplace.performance.tracing.di.PerformanceTracingModule.class,
      com.zalrelio.marketplace.product_detail.domain.ProductDetailDomainModule.class,
      com.zalrelio.marketplace.recommendation.data.RecommendationSingletonDataModule.class,
      com.zalrelio.marketplace.remote_config.di.RemoteConfigModule.class,
      com.zalrelio.marketplace.remote_config.domain.RemoteConfigDomainModule.class,
      com.zalrelio.marketplace.search.data.SearchDataModule.class,
      com.zalrelio.marketplace.search.data.SearchResultsDataModule.class,
      com.zalrelio.marketplace.search.domain.SearchDomainModule.class,
      com.zalrelio.marketplace.seller.SellerModule.class,
      com.zalrelio.marketplace.ui.more.domain.MoreDomainModule.class,
      com.zalrelio.marketplace.util.UtilModule.class,
      com.zalrelio.mpay.ui.navigation.NavigationModule.class,
      com.zalrelio.mss.di.MSSModule.class,
      com.zalrelio.mss.networking.NetworkingModule.class,
      com.zalrelio.network.rest.RestModule.class,
      com.zalrelio.shoppinghistory.di.RepositoryModule.class,
      com.zalrelio.shoppinghistory.di.ShoppingHistoryModule.class,
      com.zalrelio.shoppinglist.api.SLModule.class,
      com.zalrelio.ui.animation.AnimationModule.class,
      com.zalrelio.ui.facade.UiFacadeModule.class,
      com.zalrelio.ui.offerbase.OfferBaseModule.class,
      com.zalrelio.uicore.commonview.CommonViewModule.class,
      com.zalrelio.uicore.loading.LoadingModule.class,
      com.zalrelio.uicore.navigation.NavigationModule.class,
      com.zalrelio.uicore.servicelocator.ServiceLocatorModule.class,
      com.zalrelio.uicore.snackbar.di.KSnackbarManagerModule.class,
      com.zalrelio.uicore.snackbar.di.VersionCheckModule.class,
      com.zalrelio.uicore.toolbar.ToolbarModule.class,
      com.zalrelio.uicore.util.UtilModule.class,
      com.zalrelio.util.UtilsModule.class,
      com.zalrelio.util.qr.KQRCodeModule.class,
      com.zalrelio.xtra.domain.di.XtraDomainModule.class,
      com.zalrelio.zalrelio.offer.di.OfferInterfaceModule.class,
      com.zalrelio.zalrelio.offer.di.OfferModule.class,
      com.zalrelio.zalrelio.shoppinglist.ShoppingListV2Module.class,
      com.zalrelio.zalrelio.shoppinglist.di.ShoppingListModule.class,
      zalrelio.com.analytics.adjust.AdjustFactory.class,
      com.zalrelio.zalrelio.customercard.CustomerCardNavModule.class,
      com.zalrelio.zalrelio.utils.UtilsModule.class,
      com.zalrelio.consentbanner.di.ConsentBannerModule.class,
      com.zalrelio.crm.analytics.CRMAnalyticsModule.class,
      com.zalrelio.crm.business.coupons.CouponsDomainModule.class,
      com.zalrelio.crm.business.coupons.CouponsModule.class,
      com.zalrelio.crm.business.coupons.helper.CouponHelperModule.class,
      com.zalrelio.crm.business.customer.CustomerModule.class,
      com.zalrelio.crm.business.dao.DaoModule.class,
      com.zalrelio.crm.business.loyaltyinfo.LoyaltyInfoModule.class,
      com.zalrelio.crm.business.partnerbenefits.di.PartnerBenefitsModule.class,
      com.zalrelio.crm.business.shoppinghistory.ShoppingHistoryModule.class,
      com.zalrelio.crm.business.smp.tracking.SMPRepositoryModule.class,
      com.zalrelio.crm.business.smp.tracking.SMPTrackingRepositoryModule.class,
      com.zalrelio.crm.facade.CRMFacadeModule.class,
      com.zalrelio.crm.infrastructure.di.CblModule.class,
      com.zalrelio.crm.infrastructure.di.LoadingObserverModule.class,
      com.zalrelio.crm.infrastructure.di.LoyaltyOffersModule.class,
      com.zalrelio.crm.ui.coupon.loyalty.CouponPriceFormatterModule.class,
      com.zalrelio.crm.ui.coupon.loyalty.CouponUIConfiguratorModule.class,
      com.zalrelio.crm.ui.coupon.mergedcoupons.CouponsModule.class,
      com.zalrelio.crm.ui.customercard.qr.CustomerCardModule.class,
      com.zalrelio.crm.ui.shoppinghistory.DigitalReceiptMessageTalkBackHelperModule.class,
      com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryModule.class,
      com.zalrelio.crmgames.di.GamesDialogHelperModule.class,
      com.zalrelio.crmgames.di.WofAnimatorModule.class,
      com.zalrelio.marketplace.analytics.optimizely.OptimizelyModule.class,
      com.zalrelio.marketplace.home.model.HomeDomainModule.class,
      com.zalrelio.marketplace.home.model.HomeDomainModule.RepositoryModule.class,
      com.zalrelio.mpay.ui.MPayUiModule.class,
      com.zalrelio.mpay.ui.dialogs.MPayDialogModule.class,
      com.zalrelio.mpay.ui.model.ModelModule.class,
      com.zalrelio.payment.di.PaymentModule.class,
      com.zalrelio.privatra.PrivaTraModule.class,
      com.zalrelio.privatra.analytics.PrivaTraAnalyticsModule.class,
      com.zalrelio.umbrella.di.UmbrellaModule.class,
      com.zalrelio.zalrelio.coachmark.CoachmarkModule.class,
      com.zalrelio.zalrelio.imprint.fragments.ImprintModule.class,
      com.zalrelio.zalrelio.kscan.KScanModule.class,
      com.zalrelio.zalrelio.profile.ProfileModule.class,
      com.zalrelio.zalrelio.storefinder.StoreFinderModule.class,
      com.zalrelio.zalrelio.pushnotification.PushNotificationModule.class,
      com.zalrelio.zalrelio.mymedia.MyMediaModule.class,
      com.zalrelio.crm.business.loyaltymapperimpl.LoyaltyAuthModule.class,
      com.zalrelio.crmgames.business.networking.NetworkingModule.class,
      com.zalrelio.echarge.di.EMobilityModule.class,
      com.zalrelio.le.couponunlock.data.CouponUnlockDataModule.class,
      com.zalrelio.mpay.helper.HelperModule.class,
      com.zalrelio.privatra.PrivaTraCrmRecallNetworkingModule.class,
      com.zalrelio.storefeatures.wifi.di.RepositoryModule.class,
      com.zalrelio.xtra.data.di.XtraDataModule.class,
      com.zalrelio.xtra.data.di.XtraLocalModule.class,
      com.zalrelio.xtra.data.di.XtraNetworkModule.class,
      com.zalrelio.marketplace.recommendation.domain.RecommendationDomainModule.class,
      com.zalrelio.marketplace.home.network.HomeDataModule.class,
      com.zalrelio.crm.ui.marketingdialog.di.MarketingDialogModule.class,
      com.zalrelio.zalrelio.homescreen.serviceslider.ServiceSliderModule.class,
      com.zalrelio.marketplace.common.coupon.domain.CouponDomainModule.class})
  @Singleton
  public abstract static class SingletonC implements Application_GeneratedInjector,
      com.zalrelio.zalrelio.view.root.usecase.MSSRootModule.MSSRootModuleEntryPoint,
      CardLoyaltyPriceLabelsViewEntryPoint,
      CardPriceLabelsViewEntryPoint,
      ProductLabelViewEntryPoint,
      InfoViewProductDetailsEntryPoint,
      XtraModuleInitializer.XtraModuleInitializerEntryPoint,
      XtraDataPrefetchInitializer.XtraDataPrefetchInitializerEntryPoint,
      XtraActivatedBenefitsScreenEntryPoint,
      XtraCouponsTabEntryPoint,
      XtraProductDetailsScreenEntryPoint,
      XtraProductsTabEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      GeneratedComponent,
      OptimizelyTrackingEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      zalrelio.com.analytics.OptimizelyLoggerProvider {
    // Starting point of the activity branch. Each call yields a new ActivityRetainedC builder, so
    // separate retained graphs never share ActivityRetainedScoped instances.
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    // Returns a Boolean multibinding contributed through
    // HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule. It can be empty when no
    // module adds an element, and Hilt reads it to decide whether its fragment context fix is
    // disabled.
    @Override
    @FragmentGetContextFix.DisableFragmentGetContextFix
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    // Starting point of the service branch. Each call gives a new builder, so each service gets
    // its own ServiceC.
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    // Returns the tracking logger from the application graph, for code reaching it through the
    // logger provider interface. It is marked NotNull, so the binding that supplies it must never
    // produce null.
    @Override
    @NotNull
    public abstract OptimizelyTrackingLogger getOptimizelyTrackingLogger();
  }
}
