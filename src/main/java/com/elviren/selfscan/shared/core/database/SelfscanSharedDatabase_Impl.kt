/*
 * Defines the Room database with six tables (carts and their items, downloaded product data,
 * download metadata, deletion reports and reporting entries) and hands out one data-access object
 * per table group. Room's base class calls createOpenDelegate when it opens the file: it creates
 * the tables on a fresh file, turns on foreign keys on each open, and checks after migrations that
 * the on-disk schema matches what the code expects. The invalidation tracker, the clear operation
 * and the table list in createAllTables all name the same six tables, so adding or renaming a
 * table means editing every one of these places. Each DAO is built once, on first use, against
 * this database instance.
 */
package com.elviren.selfscan.shared.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.elviren.selfscan.shared.core.database.dao.CartDao
import com.elviren.selfscan.shared.core.database.dao.CartDao_Impl
import com.elviren.selfscan.shared.core.database.dao.DeletionReportDao
import com.elviren.selfscan.shared.core.database.dao.DeletionReportDao_Impl
import com.elviren.selfscan.shared.core.database.dao.ProductDao
import com.elviren.selfscan.shared.core.database.dao.ProductDao_Impl
import com.elviren.selfscan.shared.core.database.dao.ProductDownloadMetadataDao
import com.elviren.selfscan.shared.core.database.dao.ProductDownloadMetadataDao_Impl
import com.elviren.selfscan.shared.core.database.dao.ReportingDao
import com.elviren.selfscan.shared.core.database.dao.ReportingDao_Impl
import kotlin.reflect.KClass

/**
 * The suppressions cover the unchecked generic casts and deprecated Room calls that this class
 * relies on.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SelfscanSharedDatabase_Impl : SelfscanSharedDatabase() {
  /**
   * Each DAO sits behind a Kotlin lazy, so it is built on the first call to its accessor and
   * reused after that. The default synchronized lazy mode means two threads calling at once still
   * create only one instance.
   */
  private val _cartDao: Lazy<CartDao> = lazy {
    CartDao_Impl(this)
  }

  private val _productDao: Lazy<ProductDao> = lazy {
    ProductDao_Impl(this)
  }

  private val _productDownloadMetadataDao: Lazy<ProductDownloadMetadataDao> = lazy {
    ProductDownloadMetadataDao_Impl(this)
  }

  private val _deletionReportDao: Lazy<DeletionReportDao> = lazy {
    DeletionReportDao_Impl(this)
  }

  private val _reportingDao: Lazy<ReportingDao> = lazy {
    ReportingDao_Impl(this)
  }

  /**
   * Builds the delegate Room uses when it opens, creates, migrates or validates the database
   * connection.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 22 is the schema version that Room compares against the stored user_version to decide
    // whether to create the tables or run migrations. The first hash must match the value written
    // into room_master_table below, or Room treats the file as having a different schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(22,
        "5582f774bc263697aa032a09a50ed3fc", "9a0ca07488313e85cfbcbcd8b2df8b83") {
      // This runs only when the database file is new. CREATE TABLE IF NOT EXISTS lets it run over
      // tables that already exist without failing, and every table keys its rows on an
      // AUTOINCREMENT integer id.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationTimestamp` INTEGER NOT NULL, `orderId` TEXT, `total` TEXT, `totals` TEXT NOT NULL, `promotion` TEXT, `grantedCoupons` TEXT NOT NULL)")
        // cart_items links to cart through cartId with ON DELETE CASCADE. For example, deleting
        // cart 5 also deletes every item row whose cartId is 5, but only while foreign keys are
        // turned on (see onOpen).
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cart_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cartId` INTEGER NOT NULL, `itemNr` TEXT NOT NULL, `barcode` TEXT NOT NULL, `product` TEXT NOT NULL, `unitPrice` TEXT, `quantity` INTEGER NOT NULL, `totalPrice` TEXT, `promotion` TEXT, `depositEntity` TEXT, `weight` TEXT, `index` INTEGER NOT NULL, `isEmptyCrate` INTEGER NOT NULL, `isScaleItem` INTEGER NOT NULL, `isDiscountLabelItem` INTEGER NOT NULL, `preventQuantityChange` INTEGER NOT NULL, FOREIGN KEY(`cartId`) REFERENCES `cart`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index on cartId is also declared in onValidateSchema. If the two ever differ,
        // validation fails.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_cart_items_cartId` ON `cart_items` (`cartId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemNr` TEXT NOT NULL, `scanCode` TEXT, `data` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_download_metadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `etag` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `deletion_report` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemNr` TEXT NOT NULL, `barcode` TEXT NOT NULL, `deletionCount` INTEGER NOT NULL, `unitPrice` TEXT, `weight` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reporting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tripId` TEXT NOT NULL, `type` TEXT NOT NULL)")
        // room_master_table stores the identity hash, which Room checks on later opens to confirm
        // that the file matches this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites any existing row with the same id, so running this again
        // leaves a single row holding the current hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5582f774bc263697aa032a09a50ed3fc')")
      }

      // This drops only the six entity tables. room_master_table stays in place, and the INSERT OR
      // REPLACE in createAllTables overwrites its hash when the tables are recreated.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `cart`")
        connection.execSQL("DROP TABLE IF EXISTS `cart_items`")
        connection.execSQL("DROP TABLE IF EXISTS `product_downloads`")
        connection.execSQL("DROP TABLE IF EXISTS `product_download_metadata`")
        connection.execSQL("DROP TABLE IF EXISTS `deletion_report`")
        connection.execSQL("DROP TABLE IF EXISTS `reporting`")
      }

      // No extra setup runs after the tables are first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Room calls this on every open, after any create or migration step.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the change tracking that lets observers of the six tables in
        // createInvalidationTracker be told when rows change.
        internalInitInvalidationTracker(connection)
      }

      // Removes Room's FTS sync triggers before migrations run. This schema has no FTS tables (the
      // shadow-table map is empty).
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Nothing needs to happen after a migration; schema checking is done separately in
      // onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Room calls this after migrations. For each table, in a fixed order, it builds the expected
      // TableInfo, reads the actual one from SQLite and compares the two. It returns a failure at
      // the first mismatch, naming the entity class and printing the expected and found
      // descriptions. Success is returned only if all six tables match.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCart: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are: name, SQLite type affinity, not-null flag, 1-based position in
        // the primary key (0 means not part of it), default value, and where the definition came
        // from. So "id" is a not-null INTEGER and the first and only primary-key column.
        _columnsCart.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCart.put("creationTimestamp", TableInfo.Column("creationTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCart.put("orderId", TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCart.put("total", TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCart.put("totals", TableInfo.Column("totals", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCart.put("promotion", TableInfo.Column("promotion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCart.put("grantedCoupons", TableInfo.Column("grantedCoupons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCart: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCart: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCart: TableInfo = TableInfo("cart", _columnsCart, _foreignKeysCart, _indicesCart)
        // read queries SQLite's own table info for the columns, foreign keys and indices that
        // actually exist in the file.
        val _existingCart: TableInfo = read(connection, "cart")
        // The comparison covers the table name, the columns, the foreign keys and the indices. A
        // missing index or a wrong nullability on any column makes the whole check fail.
        if (!_infoCart.equals(_existingCart)) {
          return RoomOpenDelegate.ValidationResult(false, "cart(com.elviren.selfscan.shared.core.database.model.cart.CartEntity).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart)
        }
        // cart_items is the only table with a foreign key and an index, so both sets must be
        // filled here to match the CREATE statements above.
        val _columnsCartItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCartItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("cartId", TableInfo.Column("cartId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("itemNr", TableInfo.Column("itemNr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("product", TableInfo.Column("product", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("unitPrice", TableInfo.Column("unitPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("totalPrice", TableInfo.Column("totalPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("promotion", TableInfo.Column("promotion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("depositEntity", TableInfo.Column("depositEntity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("weight", TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("isEmptyCrate", TableInfo.Column("isEmptyCrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("isScaleItem", TableInfo.Column("isScaleItem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("isDiscountLabelItem", TableInfo.Column("isDiscountLabelItem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItems.put("preventQuantityChange", TableInfo.Column("preventQuantityChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCartItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The ForeignKey arguments are: referenced table, ON DELETE action, ON UPDATE action,
        // local columns, and referenced columns. They must agree with the FOREIGN KEY clause in
        // createAllTables.
        _foreignKeysCartItems.add(TableInfo.ForeignKey("cart", "CASCADE", "NO ACTION",
            listOf("cartId"), listOf("id")))
        val _indicesCartItems: MutableSet<TableInfo.Index> = mutableSetOf()
        // A non-unique index on cartId in ascending order, matching CREATE INDEX
        // index_cart_items_cartId.
        _indicesCartItems.add(TableInfo.Index("index_cart_items_cartId", false,
            listOf("cartId"), listOf("ASC")))
        val _infoCartItems: TableInfo = TableInfo("cart_items", _columnsCartItems,
            _foreignKeysCartItems, _indicesCartItems)
        val _existingCartItems: TableInfo = read(connection, "cart_items")
        if (!_infoCartItems.equals(_existingCartItems)) {
          return RoomOpenDelegate.ValidationResult(false, "cart_items(com.elviren.selfscan.shared.core.database.model.cart.CartItemEntity).\n"
                  + " Expected:\n" + _infoCartItems + "\n"
                  + " Found:\n" + _existingCartItems)
        }
        // product_downloads has a nullable scanCode, and both itemNr and data are required.
        val _columnsProductDownloads: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProductDownloads.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDownloads.put("itemNr", TableInfo.Column("itemNr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDownloads.put("scanCode", TableInfo.Column("scanCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDownloads.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProductDownloads: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductDownloads: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProductDownloads: TableInfo = TableInfo("product_downloads",
            _columnsProductDownloads, _foreignKeysProductDownloads, _indicesProductDownloads)
        val _existingProductDownloads: TableInfo = read(connection, "product_downloads")
        if (!_infoProductDownloads.equals(_existingProductDownloads)) {
          return RoomOpenDelegate.ValidationResult(false, "product_downloads(com.elviren.selfscan.shared.core.database.model.product.ProductDownloadEntity).\n"
                  + " Expected:\n" + _infoProductDownloads + "\n"
                  + " Found:\n" + _existingProductDownloads)
        }
        // product_download_metadata has no nullable columns other than the automatic id, so a row
        // written without a timestamp or etag would break validation on the next open.
        val _columnsProductDownloadMetadata: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsProductDownloadMetadata.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDownloadMetadata.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDownloadMetadata.put("etag", TableInfo.Column("etag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProductDownloadMetadata: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductDownloadMetadata: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProductDownloadMetadata: TableInfo = TableInfo("product_download_metadata",
            _columnsProductDownloadMetadata, _foreignKeysProductDownloadMetadata,
            _indicesProductDownloadMetadata)
        val _existingProductDownloadMetadata: TableInfo = read(connection,
            "product_download_metadata")
        if (!_infoProductDownloadMetadata.equals(_existingProductDownloadMetadata)) {
          return RoomOpenDelegate.ValidationResult(false, "product_download_metadata(com.elviren.selfscan.shared.core.database.model.product.ProductDownloadMetadataEntity).\n"
                  + " Expected:\n" + _infoProductDownloadMetadata + "\n"
                  + " Found:\n" + _existingProductDownloadMetadata)
        }
        // deletion_report allows null unitPrice and weight, matching its CREATE statement.
        val _columnsDeletionReport: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDeletionReport.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeletionReport.put("itemNr", TableInfo.Column("itemNr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeletionReport.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeletionReport.put("deletionCount", TableInfo.Column("deletionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeletionReport.put("unitPrice", TableInfo.Column("unitPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeletionReport.put("weight", TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeletionReport: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDeletionReport: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDeletionReport: TableInfo = TableInfo("deletion_report", _columnsDeletionReport,
            _foreignKeysDeletionReport, _indicesDeletionReport)
        val _existingDeletionReport: TableInfo = read(connection, "deletion_report")
        if (!_infoDeletionReport.equals(_existingDeletionReport)) {
          return RoomOpenDelegate.ValidationResult(false, "deletion_report(com.elviren.selfscan.shared.core.database.model.reporting.DeletedItemEntity).\n"
                  + " Expected:\n" + _infoDeletionReport + "\n"
                  + " Found:\n" + _existingDeletionReport)
        }
        // reporting is the last table checked, so reaching the success return below means every
        // earlier check passed.
        val _columnsReporting: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReporting.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReporting.put("tripId", TableInfo.Column("tripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReporting.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReporting: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReporting: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReporting: TableInfo = TableInfo("reporting", _columnsReporting,
            _foreignKeysReporting, _indicesReporting)
        val _existingReporting: TableInfo = read(connection, "reporting")
        if (!_infoReporting.equals(_existingReporting)) {
          return RoomOpenDelegate.ValidationResult(false, "reporting(com.elviren.selfscan.shared.core.database.model.reporting.ReportingEntity).\n"
                  + " Expected:\n" + _infoReporting + "\n"
                  + " Found:\n" + _existingReporting)
        }
        // A true result with no message tells Room that the schema on disk matches the code.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The shadow-table map is empty because there are no FTS tables, and the view map is empty
   * because no views are declared.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The tables named here are the ones whose changes the tracker reports. A table left out would
    // never notify observers of changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "cart", "cart_items", "product_downloads", "product_download_metadata", "deletion_report", "reporting")
  }

  /**
   * The true argument tells the base class that the schema has foreign keys, so it can handle the
   * cart_items reference to cart while deleting rows from all six tables.
   */
  public override fun clearAllTables() {
    super.performClear(true, "cart", "cart_items", "product_downloads", "product_download_metadata",
        "deletion_report", "reporting")
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation says it needs. The
   * base class uses this to match converters against the DAOs that use them.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CartDao::class, CartDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProductDao::class, ProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProductDownloadMetadataDao::class,
        ProductDownloadMetadataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeletionReportDao::class, DeletionReportDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReportingDao::class, ReportingDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override
      /**
       * No auto-migration specs are declared, so an empty set is returned.
       */
      fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * No automatic migrations are defined. Upgrades between schema versions therefore rely only
       * on Migration objects the base class receives from outside this class.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the cached lazy value, so repeated calls return the same DAO instance.
   */
  public override fun cartDao(): CartDao = _cartDao.value

  public override fun productDao(): ProductDao = _productDao.value

  public override fun productDownloadMetadataDao(): ProductDownloadMetadataDao =
      _productDownloadMetadataDao.value

  public override fun deletionReportDao(): DeletionReportDao = _deletionReportDao.value

  public override fun reportingDao(): ReportingDao = _reportingDao.value
}
