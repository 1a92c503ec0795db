package com.zalrelio.zalrelio.offer.fragments;

/**
 * Entry point that the component implements in order to inject a ProductDetailFragment.
 */
public interface ProductDetailFragment_GeneratedInjector {
  void injectProductDetailFragment(ProductDetailFragment productDetailFragment);
}
