/*
 * Builds CountryConfigDao objects and fills storeDataCache and cblPersistenceManager by calling
 * their getInstance_ methods with the current Context.
 */
package com.zalrelio.dao;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;

public final class CountryConfigDao_ extends CountryConfigDao {
  private Context context;

  private Object rootFragment;

  private CountryConfigDao_(Context context) {
    this.context = context;
    init_();
  }

  public static CountryConfigDao_ getInstance_(Context context) {
    return new CountryConfigDao_(context);
  }

  public static CountryConfigDao_ getInstance_(Context context, Object rootFragment) {
    return new CountryConfigDao_(context, rootFragment);
  }

  private CountryConfigDao_(Context context, Object rootFragment) {
    this.context = context;
    this.rootFragment = rootFragment;
    init_();
  }

  /**
   * Called by both constructors and by rebind, so both fields always come from the most recently
   * supplied context.
   */
  private void init_() {
    storeDataCache = StoreDataCache_.getInstance_(context);
    cblPersistenceManager = CblPersistenceManager_.getInstance_(context);
  }

  public void rebind(Context context) {
    this.context = context;
    init_();
  }
}
