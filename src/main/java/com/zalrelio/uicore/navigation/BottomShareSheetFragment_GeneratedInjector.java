package com.zalrelio.uicore.navigation;

/**
 * Entry point through which the component injects a BottomShareSheetFragment.
 */
public interface BottomShareSheetFragment_GeneratedInjector {
  void injectBottomShareSheetFragment(BottomShareSheetFragment bottomShareSheetFragment);
}
