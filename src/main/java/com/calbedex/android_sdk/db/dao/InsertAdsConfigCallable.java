/*
 * Inserts one ad configuration through the widget DAO's insertion adapter inside a database
 * transaction, and returns Unit for coroutine-based callers.
 */
package com.calbedex.android_sdk.db.dao;

import com.calbedex.android_sdk.db.entity.AdsConfigEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAdsConfigCallable implements Callable<Unit> {
  public final WidgetDao_Impl widgetDao;

  public final AdsConfigEntity adsConfig;

  public InsertAdsConfigCallable(final WidgetDao_Impl widgetDao, final AdsConfigEntity adsConfig) {
    this.widgetDao = widgetDao;
    this.adsConfig = adsConfig;
  }

  @Override
  public Unit call() {
    widgetDao.__db.beginTransaction();
    try {
      widgetDao.__insertionAdapterOfAdsConfigEntity.insert(adsConfig);
      // Commits only once the insert has returned; if the insert throws, this line is skipped and
      // endTransaction rolls back.
      widgetDao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      widgetDao.__db.endTransaction();
    }
  }
}
