/*
 * Contract for injecting dependencies into a given MSSLocationCheckFragment instance.
 */
package com.zalrelio.mss.ui.entry;

public interface MSSLocationCheckFragment_GeneratedInjector {
  void injectMSSLocationCheckFragment(MSSLocationCheckFragment mSSLocationCheckFragment);
}
