/*
 * Writes and reads a widget and its configuration, ads config and fonts across the widgets,
 * configurations, adConfigs and fonts tables. Each write goes through CoroutinesRoom.execute with
 * a transaction and through one INSERT OR REPLACE adapter per table, so a row whose key is already
 * stored is overwritten as a whole. The two reads bind their filters into pooled RoomSQLiteQuery
 * statements. The three __fetchRelationship methods load child rows for many widget ids with one
 * IN query each and put them into a LongSparseArray keyed by widgetId. The converter fields turn
 * enums, dates, lists and maps into column values and back, for the adapters and the configuration
 * loader alike.
 */
package com.calbedex.android_sdk.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calbedex.android_sdk.db.converter.DateConverter;
import com.calbedex.android_sdk.db.converter.LiveLabelPositionConverter;
import com.calbedex.android_sdk.db.converter.StoryTextPositionConverter;
import com.calbedex.android_sdk.db.converter.StringListConverter;
import com.calbedex.android_sdk.db.converter.StringMapConverter;
import com.calbedex.android_sdk.db.converter.TextAlignConverter;
import com.calbedex.android_sdk.db.converter.TitleAlignConverter;
import com.calbedex.android_sdk.db.converter.WidgetTypeOrientationConverter;
import com.calbedex.android_sdk.db.entity.AdsConfigEntity;
import com.calbedex.android_sdk.db.entity.ConfigurationEntity;
import com.calbedex.android_sdk.db.entity.Font;
import com.calbedex.android_sdk.db.entity.WidgetEntity;
import com.calbedex.android_sdk.db.relation.WidgetWithConfig;
import com.calbedex.android_sdk.shared.AdsConfigProvider;
import com.calbedex.android_sdk.shared.LabelPosition;
import com.calbedex.android_sdk.shared.StoryTextPosition;
import com.calbedex.android_sdk.shared.TextAlign;
import com.calbedex.android_sdk.ui.theme.TitleAlign;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of WidgetDao, in the shape of StoriesDao_Impl and BaseTemplateDao_Impl: the
 * reads run WidgetWithConfigCallable and AdsConfigQuery, which fill the configuration, ads config and
 * fonts of a widget through the relationship loaders below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetDao_Impl extends WidgetDao {
  // Every insert, query and relationship load of this DAO runs on this database.
  public final RoomDatabase __db;

  // Each converter is created once per DAO. The same instances serve every bind and read below, so
  // they share whatever state they hold.
  public final DateConverter __dateConverter = new DateConverter();

  public final StringListConverter __stringListConverter = new StringListConverter();

  public final StringMapConverter __stringMapConverter = new StringMapConverter();

  public final WidgetTypeOrientationConverter __widgetTypeOrientationConverter = new WidgetTypeOrientationConverter();

  public final TextAlignConverter __textAlignConverter = new TextAlignConverter();

  public final TitleAlignConverter __titleAlignConverter = new TitleAlignConverter();

  public final LiveLabelPositionConverter __liveLabelPositionConverter = new LiveLabelPositionConverter();

  public final StoryTextPositionConverter __storyTextPositionConverter = new StoryTextPositionConverter();

  // There is one adapter per written table. Each pairs an INSERT OR REPLACE query with a bind that
  // fills its placeholders in column order. All four are built in the constructor.
  public final EntityInsertionAdapter<WidgetEntity> __insertionAdapterOfWidgetEntity;

  public final EntityInsertionAdapter<ConfigurationEntity> __insertionAdapterOfConfigurationEntity;

  public final EntityInsertionAdapter<Font> __insertionAdapterOfFont;

  public final EntityInsertionAdapter<AdsConfigEntity> __insertionAdapterOfAdsConfigEntity;

  public WidgetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetEntity = new EntityInsertionAdapter<WidgetEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The query lists 25 columns and has 25 placeholders. The bind positions below must follow
        // this order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `widgets` (`id`,`accountId`,`arrowStyle`,`autoplay`,`autoplayDelay`,`backgroundColor`,`itemEffect`,`name`,`openLinksInModal`,`openLinksInModalDesktop`,`planName`,`published`,`showTitle`,`skipBookend`,`tags`,`contentType`,`defaultDirection`,`type`,`experienceType`,`widgetTitle`,`updatedAt`,`additionalProps`,`altCdnUrls`,`gridColumnsCount`,`additionalPropsMobile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final WidgetEntity value) {
        // The id is a primitive, so it is always bound and never NULL.
        stmt.bindLong(1, value.getId());
        // Nullable text fields follow one pattern: null binds NULL, and anything else binds as a
        // string.
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        if (value.getArrowStyle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArrowStyle());
        }
        // Kotlin booleans are stored as 1 or 0, since SQLite has no boolean type.
        stmt.bindLong(4, value.getAutoplay() ? 1 : 0);
        stmt.bindLong(5, value.getAutoplayDelay());
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackgroundColor());
        }
        if (value.getItemEffect() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemEffect());
        }
        // name is NOT NULL in widgets, and the column has no default. A null name therefore aborts
        // the whole insert rather than replacing the stored row.
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getOpenLinksInModal() ? 1 : 0);
        stmt.bindLong(10, value.getOpenLinksInModalDesktop() ? 1 : 0);
        if (value.getPlanName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPlanName());
        }
        stmt.bindLong(12, value.getPublished() ? 1 : 0);
        stmt.bindLong(13, value.getShowTitle() ? 1 : 0);
        stmt.bindLong(14, value.getSkipBookend() ? 1 : 0);
        // tags and contentType are key columns and NOT NULL, so a null in either fails the insert.
        if (value.getTags() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTags());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getContentType());
        }
        if (value.getDefaultDirection() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDefaultDirection());
        }
        // type is stored as whatever long the orientation converter gives. It is converted only
        // when the value is not null.
        if (value.getType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, __widgetTypeOrientationConverter.toOrientation(value.getType()));
        }
        if (value.getExperienceType() == null) {
          stmt.bindNull(19);
        } else {
          // experienceType is written as its enum constant name, so renaming a constant changes
          // the text stored for it.
          stmt.bindString(19, value.getExperienceType().name());
        }
        if (value.getWidgetTitle() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getWidgetTitle());
        }
        // The date converter turns updatedAt into a nullable Long, and a null result binds NULL.
        final Long _tmp21 = __dateConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp21 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp21);
        }
        if (value.getAdditionalProps() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAdditionalProps());
        }
        // The map of alternate CDN urls is turned into one string by the converter. The column is
        // NOT NULL, so a null result aborts the insert.
        final String _tmp23 = __stringMapConverter.fromMap(value.getAltCdnUrls());
        if (_tmp23 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp23);
        }
        // gridColumnsCount is a nullable Integer. It is unboxed for bindLong only after the null
        // check.
        if (value.getGridColumnsCount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getGridColumnsCount());
        }
        // The list is joined into one string by StringListConverter, and a null result binds NULL.
        final String _tmp25 = __stringListConverter.toString(value.getAdditionalPropsMobile());
        if (_tmp25 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp25);
        }
      }
    };
    // This adapter writes a widget's configuration. widgetId is the table's only key, so storing a
    // second configuration for a widget replaces the first.
    this.__insertionAdapterOfConfigurationEntity = new EntityInsertionAdapter<ConfigurationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The query lists 51 columns and has 51 placeholders. The bind positions below must keep
        // this order.
        return "INSERT OR REPLACE INTO `configurations` (`widgetId`,`background`,`itemImgHeight`,`itemImgWidth`,`itemRadius`,`itemRadiusUnit`,`itemFontSize`,`itemColor`,`itemTextAlign`,`itemTitleShow`,`itemBorderWidth`,`itemBorderColor`,`itemBorderPadding`,`itemOverlayColor`,`itemOverlayOpacity`,`itemSeenOpacity`,`itemSeenBorderColor`,`itemSeenBorderWidth`,`itemMarkAsSeen`,`itemLiveLabel`,`itemLiveBackground`,`itemLiveColor`,`itemLiveLabelSize`,`itemLiveBorderWidth`,`itemLiveBorderColor`,`itemLiveLabelPosition`,`itemNewLabelShow`,`itemNewLabel`,`itemNewBackground`,`itemNewColor`,`itemNewLabelPosition`,`itemNewLabelSize`,`borderRadius`,`borderWidth`,`borderColor`,`title`,`showTitle`,`titleSize`,`titleColor`,`storyTextPosition`,`verticalSpacing`,`horizontalSpacing`,`itemsGap`,`headerBorderSize`,`headerBorderColor`,`headerAlign`,`modalBackground`,`modalBtnWidth`,`modalBtnHeight`,`modalBtnBackground`,`modalBtnFill`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ConfigurationEntity value) {
        // widgetId and the integer sizes, widths and opacities are primitives and are always
        // bound.
        stmt.bindLong(1, value.getWidgetId());
        if (value.getBackground() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBackground());
        }
        stmt.bindLong(3, value.getItemImgHeight());
        stmt.bindLong(4, value.getItemImgWidth());
        stmt.bindLong(5, value.getItemRadius());
        if (value.getItemRadiusUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemRadiusUnit());
        }
        stmt.bindLong(7, value.getItemFontSize());
        if (value.getItemColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getItemColor());
        }
        // itemTextAlign is null-checked before the converter, so the converter only ever gets a
        // value.
        if (value.getItemTextAlign() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, __textAlignConverter.fromTextAlign(value.getItemTextAlign()));
        }
        stmt.bindLong(10, value.getItemTitleShow() ? 1 : 0);
        stmt.bindLong(11, value.getItemBorderWidth());
        if (value.getItemBorderColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getItemBorderColor());
        }
        stmt.bindLong(13, value.getItemBorderPadding());
        if (value.getItemOverlayColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getItemOverlayColor());
        }
        stmt.bindLong(15, value.getItemOverlayOpacity());
        stmt.bindLong(16, value.getItemSeenOpacity());
        if (value.getItemSeenBorderColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getItemSeenBorderColor());
        }
        stmt.bindLong(18, value.getItemSeenBorderWidth());
        stmt.bindLong(19, value.getItemMarkAsSeen() ? 1 : 0);
        if (value.getItemLiveLabel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getItemLiveLabel());
        }
        if (value.getItemLiveBackground() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getItemLiveBackground());
        }
        if (value.getItemLiveColor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getItemLiveColor());
        }
        stmt.bindLong(23, value.getItemLiveLabelSize());
        stmt.bindLong(24, value.getItemLiveBorderWidth());
        if (value.getItemLiveBorderColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getItemLiveBorderColor());
        }
        // Here the position goes to the converter even when it is null. What the converter returns
        // decides between NULL and text.
        final String _tmp26 = __liveLabelPositionConverter.fromLiveLabelPosition(value.getItemLiveLabelPosition());
        if (_tmp26 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp26);
        }
        stmt.bindLong(27, value.getItemNewLabelShow() ? 1 : 0);
        if (value.getItemNewLabel() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getItemNewLabel());
        }
        if (value.getItemNewBackground() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getItemNewBackground());
        }
        if (value.getItemNewColor() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getItemNewColor());
        }
        // The same live label converter serves the new label position, so both positions share one
        // stored text form.
        final String _tmp31 = __liveLabelPositionConverter.fromLiveLabelPosition(value.getItemNewLabelPosition());
        if (_tmp31 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp31);
        }
        stmt.bindLong(32, value.getItemNewLabelSize());
        stmt.bindLong(33, value.getBorderRadius());
        stmt.bindLong(34, value.getBorderWidth());
        if (value.getBorderColor() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBorderColor());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getTitle());
        }
        stmt.bindLong(37, value.getShowTitle() ? 1 : 0);
        stmt.bindLong(38, value.getTitleSize());
        if (value.getTitleColor() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTitleColor());
        }
        // The story text position converter is also called with a possibly null value, and its
        // null result binds NULL.
        final String _tmp40 = __storyTextPositionConverter.fromStoryTextPosition(value.getStoryTextPosition());
        if (_tmp40 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp40);
        }
        stmt.bindLong(41, value.getVerticalSpacing());
        stmt.bindLong(42, value.getHorizontalSpacing());
        stmt.bindLong(43, value.getItemsGap());
        stmt.bindLong(44, value.getHeaderBorderSize());
        if (value.getHeaderBorderColor() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getHeaderBorderColor());
        }
        if (value.getHeaderAlign() == null) {
          stmt.bindNull(46);
        } else {
          // headerAlign is null-checked first and then turned into text by the title align
          // converter.
          stmt.bindString(46, __titleAlignConverter.fromTitleAlign(value.getHeaderAlign()));
        }
        if (value.getModalBackground() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getModalBackground());
        }
        stmt.bindLong(48, value.getModalBtnWidth());
        stmt.bindLong(49, value.getModalBtnHeight());
        if (value.getModalBtnBackground() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getModalBtnBackground());
        }
        if (value.getModalBtnFill() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getModalBtnFill());
        }
      }
    };
    // Fonts are keyed by widgetId with configProperty. Reinserting a font for the same property of
    // a widget replaces it.
    this.__insertionAdapterOfFont = new EntityInsertionAdapter<Font>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // configProperty, type and family are NOT NULL, so a null in any of them aborts the
        // insert.
        return "INSERT OR REPLACE INTO `fonts` (`widgetId`,`configProperty`,`type`,`family`,`fontId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Font value) {
        stmt.bindLong(1, value.getWidgetId());
        if (value.getConfigProperty() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfigProperty());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getFamily() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFamily());
        }
        if (value.getFontId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFontId());
        }
      }
    };
    // This adapter writes a widget's ads settings. widgetId is the only key, so a widget has at
    // most one row.
    this.__insertionAdapterOfAdsConfigEntity = new EntityInsertionAdapter<AdsConfigEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `adConfigs` (`widgetId`,`provider`,`startAdsAt`,`frequency`,`maxCount`,`enabled`,`adLabel`,`adLabelBackground`,`adLabelColor`,`allowAdSkip`,`minAutoAdvance`,`adLabelFontSize`,`adUnitPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final AdsConfigEntity value) {
        stmt.bindLong(1, value.getWidgetId());
        if (value.getProvider() == null) {
          stmt.bindNull(2);
        } else {
          // provider is stored as its enum constant name, and the loader reads it back with
          // AdsConfigProvider.valueOf.
          stmt.bindString(2, value.getProvider().name());
        }
        stmt.bindLong(3, value.getStartAdsAt());
        stmt.bindLong(4, value.getFrequency());
        stmt.bindLong(5, value.getMaxCount());
        // enabled and allowAdSkip are stored as 1 or 0.
        stmt.bindLong(6, value.getEnabled() ? 1 : 0);
        if (value.getAdLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdLabel());
        }
        if (value.getAdLabelBackground() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdLabelBackground());
        }
        if (value.getAdLabelColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdLabelColor());
        }
        stmt.bindLong(10, value.getAllowAdSkip() ? 1 : 0);
        stmt.bindLong(11, value.getMinAutoAdvance());
        stmt.bindLong(12, value.getAdLabelFontSize());
        if (value.getAdUnitPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAdUnitPath());
        }
      }
    };
  }

  @Override
  public Object insert(final WidgetEntity widgetEntity, final Continuation<? super Unit> $completion) {
    // The single widget is wrapped in a one-element list so that InsertWidgetListCallable writes
    // it. The call runs inside a transaction.
    return CoroutinesRoom.execute(__db, true, new InsertWidgetListCallable(this, Collections.singletonList(widgetEntity)), $completion);
  }

  @Override
  public Object insert(final ConfigurationEntity configurationEntity, final Continuation<? super Unit> $completion) {
    // The configuration is written by InsertConfigurationCallable inside a transaction.
    return CoroutinesRoom.execute(__db, true, new InsertConfigurationCallable(this, configurationEntity), $completion);
  }

  @Override
  public Object insert(final List<Font> fonts, final Continuation<? super Unit> $completion) {
    // All fonts are written in one transaction, so a failure leaves none of them stored.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // A transaction begins inside a callable that already runs with a transaction. Room nests
        // it, so an outer rollback still undoes these rows.
        __db.beginTransaction();
        try {
          // The adapter runs its statement once per font in list order. An empty list writes
          // nothing and still commits.
          __insertionAdapterOfFont.insert(fonts);
          // This is reached only when every font was written. An exception from insert skips it,
          // so endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // In finally, endTransaction runs on success and on failure alike. It commits only if
          // the transaction was marked successful.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final AdsConfigEntity adsConfigEntity, final Continuation<? super Unit> $completion) {
    // The ads config is written by InsertAdsConfigCallable inside a transaction.
    return CoroutinesRoom.execute(__db, true, new InsertAdsConfigCallable(this, adsConfigEntity), $completion);
  }

  @Override
  public Object getWidgetWithConfig(final long widgetId, final String tags, final String contentType,
      final String accountId, final Continuation<? super WidgetWithConfig> $completion) {
    // The filter has all three key columns plus accountId. Since id, tags and contentType form the
    // key, at most one widget row can match.
    final String _sql = "SELECT * FROM widgets WHERE id=? AND tags=? AND contentType=? AND accountId=?";
    // The statement is acquired with 4 bind arguments. This count must match the placeholders in
    // the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindLong(1, widgetId);
    // A null filter is bound as NULL, which matches no row.
    if (tags == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, tags);
    }
    if (contentType == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, contentType);
    }
    if (accountId == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, accountId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing true means the callable runs inside a transaction, so the widget row and the
    // relation queries made for it are read together.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new WidgetWithConfigCallable(this, _statement), $completion);
  }

  @Override
  public Object getAdsConfig(final long widgetId, final Continuation<? super AdsConfigEntity> $completion) {
    // widgetId is the key of adConfigs, so at most one row matches.
    final String _sql = "SELECT * FROM adConfigs WHERE widgetId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, widgetId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Like the widget read, this runs in a transaction, and the signal lets a cancelled coroutine
    // stop the query.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new AdsConfigQuery(this, _statement), $completion);
  }

  // All configurations for the map's keys are loaded with one query holding one placeholder per
  // key. For example, keys 3 and 7 give WHERE widgetId IN (?,?), with 3 bound at 1 and 7 at 2.
  public void __fetchRelationshipconfigurationsAscomCalbedexAndroidSdkDbEntityConfigurationEntity(@NonNull final LongSparseArray<ConfigurationEntity> _map) {
    // Fills the map entry of each parent id with its row; ids without a row keep null.
    if (_map.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `configurations` WHERE `widgetId` IN (");
    // The number of placeholders equals the number of keys, and the statement is acquired for that
    // many arguments.
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    // keyAt walks the keys in the array's sorted order. Each key takes the next 1-based argument.
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    // No cancellation signal is used. The load runs within whatever transaction the caller holds.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The match key and the entity's widgetId come from the same column. They are looked up
      // separately, one for finding the map entry and one for the constructor.
      final int _itemKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfItemImgHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "itemImgHeight");
      final int _cursorIndexOfItemImgWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "itemImgWidth");
      final int _cursorIndexOfItemRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "itemRadius");
      final int _cursorIndexOfItemRadiusUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "itemRadiusUnit");
      final int _cursorIndexOfItemFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFontSize");
      final int _cursorIndexOfItemColor = CursorUtil.getColumnIndexOrThrow(_cursor, "itemColor");
      final int _cursorIndexOfItemTextAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "itemTextAlign");
      final int _cursorIndexOfItemTitleShow = CursorUtil.getColumnIndexOrThrow(_cursor, "itemTitleShow");
      final int _cursorIndexOfItemBorderWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "itemBorderWidth");
      final int _cursorIndexOfItemBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "itemBorderColor");
      final int _cursorIndexOfItemBorderPadding = CursorUtil.getColumnIndexOrThrow(_cursor, "itemBorderPadding");
      final int _cursorIndexOfItemOverlayColor = CursorUtil.getColumnIndexOrThrow(_cursor, "itemOverlayColor");
      final int _cursorIndexOfItemOverlayOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "itemOverlayOpacity");
      final int _cursorIndexOfItemSeenOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSeenOpacity");
      final int _cursorIndexOfItemSeenBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSeenBorderColor");
      final int _cursorIndexOfItemSeenBorderWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSeenBorderWidth");
      final int _cursorIndexOfItemMarkAsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "itemMarkAsSeen");
      final int _cursorIndexOfItemLiveLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "itemLiveLabel");
      final int _cursorIndexOfItemLiveBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "itemLiveBackground");
      final int _cursorIndexOfItemLiveColor = CursorUtil.getColumnIndexOrThrow(_cursor, "itemLiveColor");
      final int _cursorIndexOfItemLiveLabelSize = CursorUtil.getColumnIndexOrThrow(_cursor, "itemLiveLabelSize");
      final int _cursorIndexOfItemLiveBorderWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "itemLiveBorderWidth");
      final int _cursorIndexOfItemLiveBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "itemLiveBorderColor");
      final int _cursorIndexOfItemLiveLabelPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "itemLiveLabelPosition");
      final int _cursorIndexOfItemNewLabelShow = CursorUtil.getColumnIndexOrThrow(_cursor, "itemNewLabelShow");
      final int _cursorIndexOfItemNewLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "itemNewLabel");
      final int _cursorIndexOfItemNewBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "itemNewBackground");
      final int _cursorIndexOfItemNewColor = CursorUtil.getColumnIndexOrThrow(_cursor, "itemNewColor");
      final int _cursorIndexOfItemNewLabelPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "itemNewLabelPosition");
      final int _cursorIndexOfItemNewLabelSize = CursorUtil.getColumnIndexOrThrow(_cursor, "itemNewLabelSize");
      final int _cursorIndexOfBorderRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "borderRadius");
      final int _cursorIndexOfBorderWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "borderWidth");
      final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showTitle");
      final int _cursorIndexOfTitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSize");
      final int _cursorIndexOfTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColor");
      final int _cursorIndexOfStoryTextPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "storyTextPosition");
      final int _cursorIndexOfVerticalSpacing = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalSpacing");
      final int _cursorIndexOfHorizontalSpacing = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalSpacing");
      final int _cursorIndexOfItemsGap = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsGap");
      final int _cursorIndexOfHeaderBorderSize = CursorUtil.getColumnIndexOrThrow(_cursor, "headerBorderSize");
      final int _cursorIndexOfHeaderBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "headerBorderColor");
      final int _cursorIndexOfHeaderAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "headerAlign");
      final int _cursorIndexOfModalBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "modalBackground");
      final int _cursorIndexOfModalBtnWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "modalBtnWidth");
      final int _cursorIndexOfModalBtnHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "modalBtnHeight");
      final int _cursorIndexOfModalBtnBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "modalBtnBackground");
      final int _cursorIndexOfModalBtnFill = CursorUtil.getColumnIndexOrThrow(_cursor, "modalBtnFill");
      // Rows can arrive in any order, since each one is matched to its entry by its own widgetId
      // and not by position.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only ids that are in the map are filled. widgetId is the table's key, so each id gets at
        // most one row.
        if (_map.containsKey(_tmpKey)) {
          final long _tmpWidgetId;
          _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
          final String _tmpBackground;
          // A NULL text column becomes null, not an empty string.
          if (_cursor.isNull(_cursorIndexOfBackground)) {
            _tmpBackground = null;
          } else {
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
          }
          final int _tmpItemImgHeight;
          // NOT NULL integer columns are read directly with getInt.
          _tmpItemImgHeight = _cursor.getInt(_cursorIndexOfItemImgHeight);
          final int _tmpItemImgWidth;
          _tmpItemImgWidth = _cursor.getInt(_cursorIndexOfItemImgWidth);
          final int _tmpItemRadius;
          _tmpItemRadius = _cursor.getInt(_cursorIndexOfItemRadius);
          final String _tmpItemRadiusUnit;
          if (_cursor.isNull(_cursorIndexOfItemRadiusUnit)) {
            _tmpItemRadiusUnit = null;
          } else {
            _tmpItemRadiusUnit = _cursor.getString(_cursorIndexOfItemRadiusUnit);
          }
          final int _tmpItemFontSize;
          _tmpItemFontSize = _cursor.getInt(_cursorIndexOfItemFontSize);
          final String _tmpItemColor;
          if (_cursor.isNull(_cursorIndexOfItemColor)) {
            _tmpItemColor = null;
          } else {
            _tmpItemColor = _cursor.getString(_cursorIndexOfItemColor);
          }
          final TextAlign _tmpItemTextAlign;
          // The stored align text, or null for NULL, goes through the same converter that wrote
          // it.
          _tmpItemTextAlign = __textAlignConverter.toTextAlign(_cursor.isNull(_cursorIndexOfItemTextAlign) ? null : _cursor.getString(_cursorIndexOfItemTextAlign));
          final boolean _tmpItemTitleShow;
          // Any nonzero value reads as true, matching the 1 or 0 that the adapter writes.
          _tmpItemTitleShow = _cursor.getInt(_cursorIndexOfItemTitleShow) != 0;
          final int _tmpItemBorderWidth;
          _tmpItemBorderWidth = _cursor.getInt(_cursorIndexOfItemBorderWidth);
          final String _tmpItemBorderColor;
          if (_cursor.isNull(_cursorIndexOfItemBorderColor)) {
            _tmpItemBorderColor = null;
          } else {
            _tmpItemBorderColor = _cursor.getString(_cursorIndexOfItemBorderColor);
          }
          final int _tmpItemBorderPadding;
          _tmpItemBorderPadding = _cursor.getInt(_cursorIndexOfItemBorderPadding);
          final String _tmpItemOverlayColor;
          if (_cursor.isNull(_cursorIndexOfItemOverlayColor)) {
            _tmpItemOverlayColor = null;
          } else {
            _tmpItemOverlayColor = _cursor.getString(_cursorIndexOfItemOverlayColor);
          }
          final int _tmpItemOverlayOpacity;
          _tmpItemOverlayOpacity = _cursor.getInt(_cursorIndexOfItemOverlayOpacity);
          final int _tmpItemSeenOpacity;
          _tmpItemSeenOpacity = _cursor.getInt(_cursorIndexOfItemSeenOpacity);
          final String _tmpItemSeenBorderColor;
          if (_cursor.isNull(_cursorIndexOfItemSeenBorderColor)) {
            _tmpItemSeenBorderColor = null;
          } else {
            _tmpItemSeenBorderColor = _cursor.getString(_cursorIndexOfItemSeenBorderColor);
          }
          final int _tmpItemSeenBorderWidth;
          _tmpItemSeenBorderWidth = _cursor.getInt(_cursorIndexOfItemSeenBorderWidth);
          final boolean _tmpItemMarkAsSeen;
          _tmpItemMarkAsSeen = _cursor.getInt(_cursorIndexOfItemMarkAsSeen) != 0;
          final String _tmpItemLiveLabel;
          if (_cursor.isNull(_cursorIndexOfItemLiveLabel)) {
            _tmpItemLiveLabel = null;
          } else {
            _tmpItemLiveLabel = _cursor.getString(_cursorIndexOfItemLiveLabel);
          }
          final String _tmpItemLiveBackground;
          if (_cursor.isNull(_cursorIndexOfItemLiveBackground)) {
            _tmpItemLiveBackground = null;
          } else {
            _tmpItemLiveBackground = _cursor.getString(_cursorIndexOfItemLiveBackground);
          }
          final String _tmpItemLiveColor;
          if (_cursor.isNull(_cursorIndexOfItemLiveColor)) {
            _tmpItemLiveColor = null;
          } else {
            _tmpItemLiveColor = _cursor.getString(_cursorIndexOfItemLiveColor);
          }
          final int _tmpItemLiveLabelSize;
          _tmpItemLiveLabelSize = _cursor.getInt(_cursorIndexOfItemLiveLabelSize);
          final int _tmpItemLiveBorderWidth;
          _tmpItemLiveBorderWidth = _cursor.getInt(_cursorIndexOfItemLiveBorderWidth);
          final String _tmpItemLiveBorderColor;
          if (_cursor.isNull(_cursorIndexOfItemLiveBorderColor)) {
            _tmpItemLiveBorderColor = null;
          } else {
            _tmpItemLiveBorderColor = _cursor.getString(_cursorIndexOfItemLiveBorderColor);
          }
          final LabelPosition _tmpItemLiveLabelPosition;
          // The stored label text, or null, is turned back into a LabelPosition by the converter
          // used in the adapter.
          _tmpItemLiveLabelPosition = __liveLabelPositionConverter.toLiveLabelPosition(_cursor.isNull(_cursorIndexOfItemLiveLabelPosition) ? null : _cursor.getString(_cursorIndexOfItemLiveLabelPosition));
          final boolean _tmpItemNewLabelShow;
          _tmpItemNewLabelShow = _cursor.getInt(_cursorIndexOfItemNewLabelShow) != 0;
          final String _tmpItemNewLabel;
          if (_cursor.isNull(_cursorIndexOfItemNewLabel)) {
            _tmpItemNewLabel = null;
          } else {
            _tmpItemNewLabel = _cursor.getString(_cursorIndexOfItemNewLabel);
          }
          final String _tmpItemNewBackground;
          if (_cursor.isNull(_cursorIndexOfItemNewBackground)) {
            _tmpItemNewBackground = null;
          } else {
            _tmpItemNewBackground = _cursor.getString(_cursorIndexOfItemNewBackground);
          }
          final String _tmpItemNewColor;
          if (_cursor.isNull(_cursorIndexOfItemNewColor)) {
            _tmpItemNewColor = null;
          } else {
            _tmpItemNewColor = _cursor.getString(_cursorIndexOfItemNewColor);
          }
          final LabelPosition _tmpItemNewLabelPosition;
          // The new label position goes through the same live label converter as the live label
          // position.
          _tmpItemNewLabelPosition = __liveLabelPositionConverter.toLiveLabelPosition(_cursor.isNull(_cursorIndexOfItemNewLabelPosition) ? null : _cursor.getString(_cursorIndexOfItemNewLabelPosition));
          final int _tmpItemNewLabelSize;
          _tmpItemNewLabelSize = _cursor.getInt(_cursorIndexOfItemNewLabelSize);
          final int _tmpBorderRadius;
          _tmpBorderRadius = _cursor.getInt(_cursorIndexOfBorderRadius);
          final int _tmpBorderWidth;
          _tmpBorderWidth = _cursor.getInt(_cursorIndexOfBorderWidth);
          final String _tmpBorderColor;
          if (_cursor.isNull(_cursorIndexOfBorderColor)) {
            _tmpBorderColor = null;
          } else {
            _tmpBorderColor = _cursor.getString(_cursorIndexOfBorderColor);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final boolean _tmpShowTitle;
          _tmpShowTitle = _cursor.getInt(_cursorIndexOfShowTitle) != 0;
          final int _tmpTitleSize;
          _tmpTitleSize = _cursor.getInt(_cursorIndexOfTitleSize);
          final String _tmpTitleColor;
          if (_cursor.isNull(_cursorIndexOfTitleColor)) {
            _tmpTitleColor = null;
          } else {
            _tmpTitleColor = _cursor.getString(_cursorIndexOfTitleColor);
          }
          final StoryTextPosition _tmpStoryTextPosition;
          // The story text position is turned back by the converter the adapter used to write it.
          _tmpStoryTextPosition = __storyTextPositionConverter.toStoryTextPosition(_cursor.isNull(_cursorIndexOfStoryTextPosition) ? null : _cursor.getString(_cursorIndexOfStoryTextPosition));
          final int _tmpVerticalSpacing;
          _tmpVerticalSpacing = _cursor.getInt(_cursorIndexOfVerticalSpacing);
          final int _tmpHorizontalSpacing;
          _tmpHorizontalSpacing = _cursor.getInt(_cursorIndexOfHorizontalSpacing);
          final int _tmpItemsGap;
          _tmpItemsGap = _cursor.getInt(_cursorIndexOfItemsGap);
          final int _tmpHeaderBorderSize;
          _tmpHeaderBorderSize = _cursor.getInt(_cursorIndexOfHeaderBorderSize);
          final String _tmpHeaderBorderColor;
          if (_cursor.isNull(_cursorIndexOfHeaderBorderColor)) {
            _tmpHeaderBorderColor = null;
          } else {
            _tmpHeaderBorderColor = _cursor.getString(_cursorIndexOfHeaderBorderColor);
          }
          final TitleAlign _tmpHeaderAlign;
          // The header align text is read back with the title align converter.
          _tmpHeaderAlign = __titleAlignConverter.toTitleAlign(_cursor.isNull(_cursorIndexOfHeaderAlign) ? null : _cursor.getString(_cursorIndexOfHeaderAlign));
          final String _tmpModalBackground;
          if (_cursor.isNull(_cursorIndexOfModalBackground)) {
            _tmpModalBackground = null;
          } else {
            _tmpModalBackground = _cursor.getString(_cursorIndexOfModalBackground);
          }
          final int _tmpModalBtnWidth;
          _tmpModalBtnWidth = _cursor.getInt(_cursorIndexOfModalBtnWidth);
          final int _tmpModalBtnHeight;
          _tmpModalBtnHeight = _cursor.getInt(_cursorIndexOfModalBtnHeight);
          final String _tmpModalBtnBackground;
          if (_cursor.isNull(_cursorIndexOfModalBtnBackground)) {
            _tmpModalBtnBackground = null;
          } else {
            _tmpModalBtnBackground = _cursor.getString(_cursorIndexOfModalBtnBackground);
          }
          final String _tmpModalBtnFill;
          if (_cursor.isNull(_cursorIndexOfModalBtnFill)) {
            _tmpModalBtnFill = null;
          } else {
            _tmpModalBtnFill = _cursor.getString(_cursorIndexOfModalBtnFill);
          }
          // put overwrites the null placeholder for this id with the loaded configuration. The
          // constructor takes its arguments in the table's column order.
          _map.put(_tmpKey, new ConfigurationEntity(_tmpWidgetId, _tmpBackground, _tmpItemImgHeight, _tmpItemImgWidth, _tmpItemRadius, _tmpItemRadiusUnit, _tmpItemFontSize, _tmpItemColor, _tmpItemTextAlign, _tmpItemTitleShow, _tmpItemBorderWidth, _tmpItemBorderColor, _tmpItemBorderPadding, _tmpItemOverlayColor, _tmpItemOverlayOpacity, _tmpItemSeenOpacity, _tmpItemSeenBorderColor, _tmpItemSeenBorderWidth, _tmpItemMarkAsSeen, _tmpItemLiveLabel, _tmpItemLiveBackground, _tmpItemLiveColor, _tmpItemLiveLabelSize, _tmpItemLiveBorderWidth, _tmpItemLiveBorderColor, _tmpItemLiveLabelPosition, _tmpItemNewLabelShow, _tmpItemNewLabel, _tmpItemNewBackground, _tmpItemNewColor, _tmpItemNewLabelPosition, _tmpItemNewLabelSize, _tmpBorderRadius, _tmpBorderWidth, _tmpBorderColor, _tmpTitle, _tmpShowTitle, _tmpTitleSize, _tmpTitleColor, _tmpStoryTextPosition, _tmpVerticalSpacing, _tmpHorizontalSpacing, _tmpItemsGap, _tmpHeaderBorderSize, _tmpHeaderBorderColor, _tmpHeaderAlign, _tmpModalBackground, _tmpModalBtnWidth, _tmpModalBtnHeight, _tmpModalBtnBackground, _tmpModalBtnFill));
        }
      }
    } finally {
      // In finally, the cursor and the pooled statement are freed even when a column lookup or
      // converter throws.
      _cursor.close();
      _stmt.release();
    }
  }

  // Ads configs are loaded the same way as configurations: one IN query over all keys, with each
  // row put under its widgetId.
  public void __fetchRelationshipadConfigsAscomCalbedexAndroidSdkDbEntityAdsConfigEntity(@NonNull final LongSparseArray<AdsConfigEntity> _map) {
    // Fills the map entry of each parent id with its row; ids without a row keep null.
    if (_map.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `adConfigs` WHERE `widgetId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // There is one bind argument per key. For example, three widget ids give IN (?,?,?) and three
    // arguments.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfStartAdsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAdsAt");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCount");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfAdLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "adLabel");
      final int _cursorIndexOfAdLabelBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "adLabelBackground");
      final int _cursorIndexOfAdLabelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "adLabelColor");
      final int _cursorIndexOfAllowAdSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "allowAdSkip");
      final int _cursorIndexOfMinAutoAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "minAutoAdvance");
      final int _cursorIndexOfAdLabelFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "adLabelFontSize");
      final int _cursorIndexOfAdUnitPath = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitPath");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // widgetId is the key of adConfigs, so each requested id gets at most one row.
        if (_map.containsKey(_tmpKey)) {
          final long _tmpWidgetId;
          _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
          final AdsConfigProvider _tmpProvider;
          if (_cursor.isNull(_cursorIndexOfProvider)) {
            _tmpProvider = null;
          } else {
            // valueOf needs the exact constant name. Stored text that names no constant throws
            // IllegalArgumentException and ends the whole load.
            _tmpProvider = AdsConfigProvider.valueOf(_cursor.getString(_cursorIndexOfProvider));
          }
          final int _tmpStartAdsAt;
          _tmpStartAdsAt = _cursor.getInt(_cursorIndexOfStartAdsAt);
          final int _tmpFrequency;
          _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
          final int _tmpMaxCount;
          _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
          final boolean _tmpEnabled;
          // Stored booleans read back as true when nonzero.
          _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
          final String _tmpAdLabel;
          if (_cursor.isNull(_cursorIndexOfAdLabel)) {
            _tmpAdLabel = null;
          } else {
            _tmpAdLabel = _cursor.getString(_cursorIndexOfAdLabel);
          }
          final String _tmpAdLabelBackground;
          if (_cursor.isNull(_cursorIndexOfAdLabelBackground)) {
            _tmpAdLabelBackground = null;
          } else {
            _tmpAdLabelBackground = _cursor.getString(_cursorIndexOfAdLabelBackground);
          }
          final String _tmpAdLabelColor;
          if (_cursor.isNull(_cursorIndexOfAdLabelColor)) {
            _tmpAdLabelColor = null;
          } else {
            _tmpAdLabelColor = _cursor.getString(_cursorIndexOfAdLabelColor);
          }
          final boolean _tmpAllowAdSkip;
          _tmpAllowAdSkip = _cursor.getInt(_cursorIndexOfAllowAdSkip) != 0;
          final int _tmpMinAutoAdvance;
          _tmpMinAutoAdvance = _cursor.getInt(_cursorIndexOfMinAutoAdvance);
          final int _tmpAdLabelFontSize;
          _tmpAdLabelFontSize = _cursor.getInt(_cursorIndexOfAdLabelFontSize);
          final String _tmpAdUnitPath;
          if (_cursor.isNull(_cursorIndexOfAdUnitPath)) {
            _tmpAdUnitPath = null;
          } else {
            _tmpAdUnitPath = _cursor.getString(_cursorIndexOfAdUnitPath);
          }
          // put overwrites the entry for this widget with the loaded ads config.
          _map.put(_tmpKey, new AdsConfigEntity(_tmpWidgetId, _tmpProvider, _tmpStartAdsAt, _tmpFrequency, _tmpMaxCount, _tmpEnabled, _tmpAdLabel, _tmpAdLabelBackground, _tmpAdLabelColor, _tmpAllowAdSkip, _tmpMinAutoAdvance, _tmpAdLabelFontSize, _tmpAdUnitPath));
        }
      }
    } finally {
      // In finally, the cursor closes and the statement goes back to the pool whether or not a row
      // failed to convert.
      _cursor.close();
      _stmt.release();
    }
  }

  // Fonts can be many per widget, so each map value is a list rather than one entity. The map is
  // raw, and its values are cast to ArrayList<Font> when read.
  public void __fetchRelationshipfontsAscomCalbedexAndroidSdkDbEntityFontEntity(@NonNull final LongSparseArray _map) {
    // Adds each row to the list of its parent id; the lists were put in the map beforehand.
    if (_map.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `fonts` WHERE `widgetId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfConfigProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "configProperty");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
      final int _cursorIndexOfFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "fontId");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose id has no list in the map is skipped. A value that is not an ArrayList
        // throws ClassCastException here.
        final ArrayList<Font> _tmpRelation = (ArrayList<Font>) _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpWidgetId;
          _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
          final String _tmpConfigProperty;
          if (_cursor.isNull(_cursorIndexOfConfigProperty)) {
            _tmpConfigProperty = null;
          } else {
            _tmpConfigProperty = _cursor.getString(_cursorIndexOfConfigProperty);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpFamily;
          if (_cursor.isNull(_cursorIndexOfFamily)) {
            _tmpFamily = null;
          } else {
            _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
          }
          final String _tmpFontId;
          if (_cursor.isNull(_cursorIndexOfFontId)) {
            _tmpFontId = null;
          } else {
            _tmpFontId = _cursor.getString(_cursorIndexOfFontId);
          }
          // Fonts are appended in the order the cursor returns them. Without ORDER BY, that order
          // is SQLite's.
          _tmpRelation.add(new Font(_tmpWidgetId, _tmpConfigProperty, _tmpType, _tmpFamily, _tmpFontId));
        }
      }
    } finally {
      // The cursor and the statement are freed in finally, so a failed read still returns the
      // statement to the pool.
      _cursor.close();
      _stmt.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
