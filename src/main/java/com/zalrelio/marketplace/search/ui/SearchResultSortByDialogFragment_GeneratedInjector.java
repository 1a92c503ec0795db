/*
 * Declares the hook through which the dependency graph injects members into a
 * SearchResultSortByDialogFragment.
 */
package com.zalrelio.marketplace.search.ui;

public interface SearchResultSortByDialogFragment_GeneratedInjector {
  void injectSearchResultSortByDialogFragment(
      SearchResultSortByDialogFragment searchResultSortByDialogFragment);
}
