/*
 * Hilt_LeafletScreen.inject() reaches this through a cast of its component.
 */
package com.zalrelio.zalrelio.tip.leafletv2;

public interface LeafletScreen_GeneratedInjector {
  void injectLeafletScreen(LeafletScreen leafletScreen);
}
