/*
 * Inserts a whole list of widget entities in one transaction, so a failure on any element rolls
 * back every row of the batch. It returns Unit for coroutine-based callers.
 */
package com.calbedex.android_sdk.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertWidgetListCallable implements Callable<Unit> {
  public final WidgetDao_Impl widgetDao;

  public final List widgetList;

  public InsertWidgetListCallable(final WidgetDao_Impl widgetDao, final List widgetList) {
    this.widgetDao = widgetDao;
    this.widgetList = widgetList;
  }

  @Override
  public Unit call() {
    widgetDao.__db.beginTransaction();
    try {
      widgetDao.__insertionAdapterOfWidgetEntity.insert(widgetList);
      widgetDao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      widgetDao.__db.endTransaction();
    }
  }
}
