package com.zalrelio.marketplace.category_tree.ui;

/**
 * Injects dependencies into the [Fragment] of type [`CategoryTreeFragment`]
 */
public interface CategoryTreeFragment_GeneratedInjector {
  /**
   * Injects dependencies into the [Fragment] of type [`CategoryTreeFragment`]
   */
  void injectCategoryTreeFragment(CategoryTreeFragment categoryTreeFragment);
}
