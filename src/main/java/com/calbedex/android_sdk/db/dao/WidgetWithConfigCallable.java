/*
 * Loads one widget with its configuration, ad configuration and fonts, and maps the row into a
 * WidgetWithConfig. call runs the given query in a transaction and first scans every result row to
 * collect widget ids. It passes keyed maps to the widget DAO's three relationship fetchers, then
 * builds the result from the first row alone. Column values pass through the DAO's widget-type,
 * date, string-map and string-list converters. The cursor and the pooled statement are released on
 * every path, and an empty result gives null.
 */
package com.calbedex.android_sdk.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calbedex.android_sdk.db.entity.AdsConfigEntity;
import com.calbedex.android_sdk.db.entity.ConfigurationEntity;
import com.calbedex.android_sdk.db.entity.WidgetEntity;
import com.calbedex.android_sdk.db.relation.WidgetWithConfig;
import com.calbedex.android_sdk.shared.WidgetExperienceType;
import com.calbedex.android_sdk.shared.WidgetType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class WidgetWithConfigCallable implements Callable<WidgetWithConfig> {
  public final WidgetDao_Impl widgetDao;

  /**
   * Pooled query that call releases in its finally block, so each instance serves one call.
   */
  public final RoomSQLiteQuery _statement;

  public WidgetWithConfigCallable(final WidgetDao_Impl widgetDao, final RoomSQLiteQuery _statement) {
    this.widgetDao = widgetDao;
    this._statement = _statement;
  }

  @Override
  public WidgetWithConfig call() throws JSONException {
    // The transaction lets the widget query and the separate relation queries read one consistent
    // state of the database.
    widgetDao.__db.beginTransaction();
    try {
      final WidgetWithConfig _result;
      // No cancellation signal is passed, so nothing outside can cancel the query once it has
      // started.
      final Cursor _cursor = DBUtil.query(widgetDao.__db, _statement, true, null);
      try {
        // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow fails
        // at once if the query lacks a column the entity needs.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
        final int _cursorIndexOfArrowStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "arrowStyle");
        final int _cursorIndexOfAutoplay = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplay");
        final int _cursorIndexOfAutoplayDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplayDelay");
        final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
        final int _cursorIndexOfItemEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "itemEffect");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfOpenLinksInModal = CursorUtil.getColumnIndexOrThrow(_cursor, "openLinksInModal");
        final int _cursorIndexOfOpenLinksInModalDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "openLinksInModalDesktop");
        final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
        final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
        final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showTitle");
        final int _cursorIndexOfSkipBookend = CursorUtil.getColumnIndexOrThrow(_cursor, "skipBookend");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
        final int _cursorIndexOfDefaultDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDirection");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfExperienceType = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceType");
        final int _cursorIndexOfWidgetTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetTitle");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfAdditionalProps = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalProps");
        final int _cursorIndexOfAltCdnUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "altCdnUrls");
        final int _cursorIndexOfGridColumnsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gridColumnsCount");
        final int _cursorIndexOfAdditionalPropsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalPropsMobile");
        // One map per relation, keyed by widget id: the configuration and ad-config maps hold one
        // entity per key (null until fetched), and the fonts map holds one list per key.
        final LongSparseArray<ConfigurationEntity> _collectionConfiguration = new LongSparseArray<ConfigurationEntity>();
        final LongSparseArray<AdsConfigEntity> _collectionAdsConfig = new LongSparseArray<AdsConfigEntity>();
        final LongSparseArray _collectionFonts = new LongSparseArray();
        // Collect the widget ids so the related configuration, ad config and font rows can be loaded.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // Putting null for an id already present just overwrites null, so duplicate ids leave
          // one key.
          _collectionConfiguration.put(_tmpKey, null);
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _collectionAdsConfig.put(_tmpKey_1, null);
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          // A list is created only for a new id, so duplicate ids in the result share one fonts
          // list rather than replacing it.
          if (!_collectionFonts.containsKey(_tmpKey_2)) {
            _collectionFonts.put(_tmpKey_2, new ArrayList());
          }
        }
        // Rewinds after the id scan; the row read below starts over with moveToFirst.
        _cursor.moveToPosition(-1);
        // The maps are passed in and later read back by key, so the result holds whatever the
        // fetchers store in them; a key left untouched gives null for a single relation or the
        // pre-made empty list for fonts.
        widgetDao.__fetchRelationshipconfigurationsAscomCalbedexAndroidSdkDbEntityConfigurationEntity(_collectionConfiguration);
        widgetDao.__fetchRelationshipadConfigsAscomCalbedexAndroidSdkDbEntityAdsConfigEntity(_collectionAdsConfig);
        widgetDao.__fetchRelationshipfontsAscomCalbedexAndroidSdkDbEntityFontEntity(_collectionFonts);
        // Only the first row becomes the result, even when the query returned several widgets; the
        // other rows served only to key the relation lookups.
        if (_cursor.moveToFirst()) {
          final WidgetEntity _tmpWidget;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpAccountId;
          // Each nullable text column gets an isNull check, so SQL NULL becomes Java null instead
          // of going through getString.
          if (_cursor.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null;
          } else {
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          }
          final String _tmpArrowStyle;
          if (_cursor.isNull(_cursorIndexOfArrowStyle)) {
            _tmpArrowStyle = null;
          } else {
            _tmpArrowStyle = _cursor.getString(_cursorIndexOfArrowStyle);
          }
          final boolean _tmpAutoplay;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfAutoplay);
          // Booleans are stored as integers: 0 reads as false and any other value as true, so a
          // stored 2 gives true.
          _tmpAutoplay = _tmp != 0;
          final int _tmpAutoplayDelay;
          _tmpAutoplayDelay = _cursor.getInt(_cursorIndexOfAutoplayDelay);
          final String _tmpBackgroundColor;
          if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
            _tmpBackgroundColor = null;
          } else {
            _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
          }
          final String _tmpItemEffect;
          if (_cursor.isNull(_cursorIndexOfItemEffect)) {
            _tmpItemEffect = null;
          } else {
            _tmpItemEffect = _cursor.getString(_cursorIndexOfItemEffect);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final boolean _tmpOpenLinksInModal;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfOpenLinksInModal);
          _tmpOpenLinksInModal = _tmp_1 != 0;
          final boolean _tmpOpenLinksInModalDesktop;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfOpenLinksInModalDesktop);
          _tmpOpenLinksInModalDesktop = _tmp_2 != 0;
          final String _tmpPlanName;
          if (_cursor.isNull(_cursorIndexOfPlanName)) {
            _tmpPlanName = null;
          } else {
            _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
          }
          final boolean _tmpPublished;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfPublished);
          _tmpPublished = _tmp_3 != 0;
          final boolean _tmpShowTitle;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfShowTitle);
          _tmpShowTitle = _tmp_4 != 0;
          final boolean _tmpSkipBookend;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSkipBookend);
          _tmpSkipBookend = _tmp_5 != 0;
          final String _tmpTags;
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
          }
          final String _tmpContentType;
          if (_cursor.isNull(_cursorIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
          }
          final String _tmpDefaultDirection;
          if (_cursor.isNull(_cursorIndexOfDefaultDirection)) {
            _tmpDefaultDirection = null;
          } else {
            _tmpDefaultDirection = _cursor.getString(_cursorIndexOfDefaultDirection);
          }
          final WidgetType _tmpType;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfType);
          // The widget type is stored as an integer and turned into a WidgetType by the DAO's
          // orientation converter.
          _tmpType = widgetDao.__widgetTypeOrientationConverter.fromOrientation(_tmp_6);
          final WidgetExperienceType _tmpExperienceType;
          if (_cursor.isNull(_cursorIndexOfExperienceType)) {
            _tmpExperienceType = null;
          } else {
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfExperienceType);
            // The enum is stored by name and matched case-sensitively: only "SHORTS" or "STORY"
            // map, and any other text throws out of call. The finally blocks still close the
            // cursor, release the statement and end the transaction.
            if (_tmp_7.equals("SHORTS")) {
              _tmpExperienceType = WidgetExperienceType.SHORTS;
            } else if (_tmp_7.equals("STORY")) {
              _tmpExperienceType = WidgetExperienceType.STORY;
            } else {
              throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_tmp_7));
            }
          }
          final String _tmpWidgetTitle;
          if (_cursor.isNull(_cursorIndexOfWidgetTitle)) {
            _tmpWidgetTitle = null;
          } else {
            _tmpWidgetTitle = _cursor.getString(_cursorIndexOfWidgetTitle);
          }
          final Long _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            // Read as a boxed Long so the date converter gets null for a missing timestamp instead
            // of 0.
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Date _tmpUpdatedAt_1;
          // The DAO's date converter turns the stored number, or null, into the entity's Date.
          _tmpUpdatedAt_1 = widgetDao.__dateConverter.fromTimestamp(_tmpUpdatedAt);
          final String _tmpAdditionalProps;
          if (_cursor.isNull(_cursorIndexOfAdditionalProps)) {
            _tmpAdditionalProps = null;
          } else {
            _tmpAdditionalProps = _cursor.getString(_cursorIndexOfAdditionalProps);
          }
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfAltCdnUrls)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfAltCdnUrls);
          }
          final Map<String, String> _tmpAltCdnUrls;
          // altCdnUrls is stored as one string and expanded into a map by the DAO's string-map
          // converter, which also gets null when the column is NULL.
          _tmpAltCdnUrls = widgetDao.__stringMapConverter.toMap(_tmp_8);
          final Integer _tmpGridColumnsCount;
          if (_cursor.isNull(_cursorIndexOfGridColumnsCount)) {
            _tmpGridColumnsCount = null;
          } else {
            // A boxed Integer keeps a NULL grid-column count as null instead of turning it into 0.
            _tmpGridColumnsCount = _cursor.getInt(_cursorIndexOfGridColumnsCount);
          }
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfAdditionalPropsMobile)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfAdditionalPropsMobile);
          }
          final List<String> _tmpAdditionalPropsMobile;
          // The stored string, or null, is split into a List by the DAO's string-list converter.
          _tmpAdditionalPropsMobile = widgetDao.__stringListConverter.fromString(_tmp_9);
          // Arguments must follow the WidgetEntity constructor order exactly; neighbouring
          // parameters share types (several Strings and booleans), so swapping two of them would
          // still compile but fill the wrong fields.
          _tmpWidget = new WidgetEntity(_tmpId,_tmpAccountId,_tmpArrowStyle,_tmpAutoplay,_tmpAutoplayDelay,_tmpBackgroundColor,_tmpItemEffect,_tmpName,_tmpOpenLinksInModal,_tmpOpenLinksInModalDesktop,_tmpPlanName,_tmpPublished,_tmpShowTitle,_tmpSkipBookend,_tmpTags,_tmpContentType,_tmpDefaultDirection,_tmpType,_tmpExperienceType,_tmpWidgetTitle,_tmpUpdatedAt_1,_tmpAdditionalProps,_tmpAltCdnUrls,_tmpGridColumnsCount,_tmpAdditionalPropsMobile);
          final ConfigurationEntity _tmpConfigurations;
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          // Each relation is looked up with the same id that served as its key during the scan.
          _tmpConfigurations = _collectionConfiguration.get(_tmpKey_3);
          final AdsConfigEntity _tmpAdConfigs;
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
          _tmpAdConfigs = _collectionAdsConfig.get(_tmpKey_4);
          final ArrayList _tmpFontsCollection;
          final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
          // Raw cast, because the fonts map is untyped; the value is the ArrayList created for
          // this id during the scan, unless the fetcher replaced it.
          _tmpFontsCollection = (ArrayList) _collectionFonts.get(_tmpKey_5);
          _result = new WidgetWithConfig(_tmpWidget,_tmpConfigurations,_tmpAdConfigs,_tmpFontsCollection);
        } else {
          _result = null;
        }
        // Marked successful even when the result is null; the transaction only reads, so this just
        // lets endTransaction finish normally.
        widgetDao.__db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and the pooled statement are freed whether mapping succeeds or throws, and
        // this happens before the outer endTransaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      widgetDao.__db.endTransaction();
    }
  }
}
