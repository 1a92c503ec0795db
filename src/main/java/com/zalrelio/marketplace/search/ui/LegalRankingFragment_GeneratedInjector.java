/*
 * Declares the hook through which the dependency graph injects members into a
 * LegalRankingFragment.
 */
package com.zalrelio.marketplace.search.ui;

public interface LegalRankingFragment_GeneratedInjector {
  void injectLegalRankingFragment(LegalRankingFragment legalRankingFragment);
}
