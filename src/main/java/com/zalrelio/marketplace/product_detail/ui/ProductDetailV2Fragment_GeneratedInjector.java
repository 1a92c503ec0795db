/*
 * Declares one method that injects dependencies into a given ProductDetailV2Fragment.
 */
package com.zalrelio.marketplace.product_detail.ui;

public interface ProductDetailV2Fragment_GeneratedInjector {
  void injectProductDetailV2Fragment(ProductDetailV2Fragment productDetailV2Fragment);
}
