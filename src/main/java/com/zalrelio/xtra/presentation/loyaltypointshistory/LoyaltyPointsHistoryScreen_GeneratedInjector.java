package com.zalrelio.xtra.presentation.loyaltypointshistory;

/**
 * Entry point that the component implements in order to inject a LoyaltyPointsHistoryScreen.
 */
public interface LoyaltyPointsHistoryScreen_GeneratedInjector {
  void injectLoyaltyPointsHistoryScreen(LoyaltyPointsHistoryScreen loyaltyPointsHistoryScreen);
}
