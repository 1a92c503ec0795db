/*
 * Inserts one configuration entity through the widget DAO's insertion adapter inside its own
 * database transaction, and returns Unit for coroutine-based callers.
 */
package com.calbedex.android_sdk.db.dao;

import com.calbedex.android_sdk.db.entity.ConfigurationEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertConfigurationCallable implements Callable<Unit> {
  public final WidgetDao_Impl widgetDao;

  public final ConfigurationEntity configuration;

  public InsertConfigurationCallable(final WidgetDao_Impl widgetDao, final ConfigurationEntity configuration) {
    this.widgetDao = widgetDao;
    this.configuration = configuration;
  }

  @Override
  public Unit call() {
    widgetDao.__db.beginTransaction();
    try {
      widgetDao.__insertionAdapterOfConfigurationEntity.insert(configuration);
      // Commits only if the insert completes; an exception skips this line, and endTransaction in
      // finally then rolls back.
      widgetDao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      widgetDao.__db.endTransaction();
    }
  }
}
