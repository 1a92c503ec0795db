package com.zalrelio.marketplace.product_detail.ui;

/**
 * Injects dependencies into the [Fragment] of type [`ProductDetailFragment`]
 */
public interface ProductDetailFragment_GeneratedInjector {
  /**
   * Injects dependencies into the [Fragment] of type [`ProductDetailFragment`]
   */
  void injectProductDetailFragment(ProductDetailFragment productDetailFragment);
}
