/*
 * Inserts one WidgetBaseTemplateEntity through the DAO's insertion adapter inside a transaction
 * and returns Kotlin's Unit.INSTANCE as the result.
 */
package com.calbedex.android_sdk.db.dao;

import com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WidgetBaseTemplateInsert implements Callable<Unit> {
    public final WidgetBaseTemplateDao_Impl __dao;

    public final WidgetBaseTemplateEntity _baseTemplate;

    public WidgetBaseTemplateInsert(WidgetBaseTemplateDao_Impl __dao, WidgetBaseTemplateEntity _baseTemplate) {
        this.__dao = __dao;
        this._baseTemplate = _baseTemplate;
    }

    @Override
    public Unit call() {
        this.__dao.__db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped, and endTransaction rolls the
            // insert back.
            this.__dao.__insertionAdapterOfWidgetBaseTemplateEntity.insert(this._baseTemplate);
            this.__dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.__dao.__db.endTransaction();
        }
    }
}
