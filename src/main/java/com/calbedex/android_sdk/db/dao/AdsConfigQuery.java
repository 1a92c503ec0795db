/*
 * Reads at most one ad configuration row from the Room query in _statement and maps it into an
 * AdsConfigEntity, inside a transaction on the database of the DAO passed in. call() first
 * resolves the thirteen column indexes and converts the first row, if there is one. It then marks
 * the transaction successful, closes the cursor and releases the statement, and ends the
 * transaction last. When the query yields no rows it returns null.
 */
package com.calbedex.android_sdk.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calbedex.android_sdk.db.entity.AdsConfigEntity;
import com.calbedex.android_sdk.shared.AdsConfigProvider;

import java.util.concurrent.Callable;

public final class AdsConfigQuery implements Callable<AdsConfigEntity> {
    /**
     * Released at the end of call(), after which Room may reuse it, so each instance serves a
     * single call.
     */
    public final RoomSQLiteQuery _statement;

    /**
     * Supplies __db, on which the transaction is opened and the cursor is read.
     */
    public final WidgetDao_Impl __dao;

    public AdsConfigQuery(WidgetDao_Impl __dao, RoomSQLiteQuery _statement) {
        this.__dao = __dao;
        this._statement = _statement;
    }

    @Override
    public AdsConfigEntity call() {
        AdsConfigEntity _result = null;
        // Any exception before setTransactionSuccessful, such as an unknown provider name, leaves
        // the transaction unmarked, so endTransaction rolls it back.
        this.__dao.__db.beginTransaction();
        try {
            // Runs the query without copying the cursor and without a cancellation signal.
            Cursor _cursor = DBUtil.query(this.__dao.__db, this._statement, false, null);
            try {
                // Each lookup throws IllegalArgumentException if the result lacks that column, so
                // the query must select all thirteen names.
                int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
                int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
                int _cursorIndexOfStartAdsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAdsAt");
                int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
                int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
                int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                int _cursorIndexOfAdLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "adLabel");
                int _cursorIndexOfAdLabelBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "adLabelBackground");
                int _cursorIndexOfAdLabelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "adLabelColor");
                int _cursorIndexOfAllowAdSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAdSkip");
                int _cursorIndexOfMinAutoAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "minAutoAdvance");
                int _cursorIndexOfAdLabelFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "adLabelFontSize");
                int _cursorIndexOfAdUnitPath = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitPath");
                // Only the first row is read and any further rows are ignored; an empty result
                // leaves _result null.
                if (_cursor.moveToFirst()) {
                    long _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
                    String _tmp = _cursor.getString(_cursorIndexOfProvider);
                    // Matching is exact and case-sensitive: a stored "ADSENSE" becomes ADSENSE,
                    // while "adsense" or any unlisted name throws; a NULL provider reaches the
                    // switch as null and makes it throw NullPointerException.
                    AdsConfigProvider _tmpProvider = switch (_tmp) {
                        case "ADMANAGER" -> AdsConfigProvider.ADMANAGER;
                        case "ADSENSE" -> AdsConfigProvider.ADSENSE;
                        case "CUSTOM" -> AdsConfigProvider.CUSTOM;
                        case "STORIFYME" -> AdsConfigProvider.STORIFYME;
                        default -> throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp);
                    };
                    int _tmpStartAdsAt = _cursor.getInt(_cursorIndexOfStartAdsAt);
                    int _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
                    int _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
                    // Booleans are stored as integers: 0 gives false, and 1 or any other non-zero
                    // value, such as 2, gives true.
                    boolean _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
                    // The three label strings are nullable, so a NULL column becomes null instead
                    // of being read.
                    String _tmpAdLabel = _cursor.isNull(_cursorIndexOfAdLabel) ? null : _cursor.getString(_cursorIndexOfAdLabel);
                    String _tmpAdLabelBackground = _cursor.isNull(_cursorIndexOfAdLabelBackground) ? null : _cursor.getString(_cursorIndexOfAdLabelBackground);
                    String _tmpAdLabelColor = _cursor.isNull(_cursorIndexOfAdLabelColor) ? null : _cursor.getString(_cursorIndexOfAdLabelColor);
                    boolean _tmpAllowAdSkip = _cursor.getInt(_cursorIndexOfAllowAdSkip) != 0;
                    int _tmpMinAutoAdvance = _cursor.getInt(_cursorIndexOfMinAutoAdvance);
                    int _tmpAdLabelFontSize = _cursor.getInt(_cursorIndexOfAdLabelFontSize);
                    String _tmpAdUnitPath = null;
                    if (!_cursor.isNull(_cursorIndexOfAdUnitPath)) {
                        _tmpAdUnitPath = _cursor.getString(_cursorIndexOfAdUnitPath);
                    }
                    _result = new AdsConfigEntity(_tmpWidgetId, _tmpProvider, _tmpStartAdsAt, _tmpFrequency, _tmpMaxCount, _tmpEnabled, _tmpAdLabel, _tmpAdLabelBackground,
                            _tmpAdLabelColor, _tmpAllowAdSkip, _tmpMinAutoAdvance, _tmpAdLabelFontSize, _tmpAdUnitPath);
                }
                this.__dao.__db.setTransactionSuccessful();
                return _result;
            } finally {
                // Runs before the outer finally on both the success and failure paths, so the
                // cursor is closed and the statement released before endTransaction.
                _cursor.close();
                this._statement.release();
            }
        } finally {
            this.__dao.__db.endTransaction();
        }
    }
}
