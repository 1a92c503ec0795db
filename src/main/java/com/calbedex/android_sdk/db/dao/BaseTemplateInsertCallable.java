/*
 * Inserts one BaseTemplate through the DAO's insertion adapter inside its own transaction,
 * packaged as a Callable so the caller decides where and when it runs.
 */
package com.calbedex.android_sdk.db.dao;

import com.calbedex.android_sdk.db.entity.BaseTemplate;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BaseTemplateInsertCallable implements Callable<Unit> {
    public final BaseTemplateDao_Impl daoImpl;
    public final BaseTemplate template;

    public BaseTemplateInsertCallable(BaseTemplateDao_Impl daoImpl, BaseTemplate baseTemplate) {
        this.daoImpl = daoImpl;
        this.template = baseTemplate;
    }

    @Override
    public final Unit call() {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // insert back before the exception leaves call.
        this.daoImpl.__db.beginTransaction();
        try {
            this.daoImpl.__insertionAdapterOfBaseTemplate.insert(this.template);
            this.daoImpl.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.daoImpl.__db.endTransaction();
        }
    }
}
