/*
 * Stores and reads a shopping cart and its items in SQLite through Room's connection API. Writes
 * go through insert and update adapters whose bind steps turn nested objects into text with type
 * converters, and readCart and readItem turn the text back into objects. getCartWithItems returns
 * a flow that watches both tables: it picks the newest cart, collects its id as a key, loads the
 * matching item rows in fetchCartItems, then builds the combined result. Every write here runs
 * inside performSuspending with a writable connection in a transaction, and updateCartWithItems
 * runs the interface's default body as one transaction.
 */
package com.elviren.selfscan.shared.core.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.elviren.selfscan.shared.core.database.DepositConverter
import com.elviren.selfscan.shared.core.database.ProductConverter
import com.elviren.selfscan.shared.core.database.GrantedCouponListConverter
import com.elviren.selfscan.shared.core.database.PromotionConverter
import com.elviren.selfscan.shared.core.database.TotalListTypeConverter
import com.elviren.selfscan.shared.core.database.model.cart.CartEntity
import com.elviren.selfscan.shared.core.database.model.cart.CartItemEntity
import com.elviren.selfscan.shared.core.database.model.cart.CartTotalEntity
import com.elviren.selfscan.shared.core.database.model.cart.CartWithItems
import com.elviren.selfscan.shared.core.database.model.cart.DepositEntity
import com.elviren.selfscan.shared.core.database.model.cart.GrantedCouponEntity
import com.elviren.selfscan.shared.core.database.model.cart.PromotionEntity
import com.elviren.selfscan.shared.core.database.model.product.ProductEntity

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_ELSE_IN_WHEN")
public class CartDao_Impl(
  __db: RoomDatabase,
) : CartDao {
  private val __db: RoomDatabase

  /**
   * Writes whole cart rows with INSERT OR REPLACE; insertCart uses it to get the row id back.
   */
  private val __insertAdapterOfCartEntity: EntityInsertAdapter<CartEntity>

  /**
   * Shared by insertCartItem and updateCartItems, so both of them replace items on an id clash
   * rather than failing.
   */
  private val __insertAdapterOfCartItemEntity: EntityInsertAdapter<CartItemEntity>

  /**
   * Rewrites every column of the cart row whose id matches the entity's id.
   */
  private val __updateAdapterOfCartEntity: EntityDeleteOrUpdateAdapter<CartEntity>

  /**
   * Fetched from the database on first use; throws if no converter of this class was registered.
   * The other four converters follow the same pattern, and getRequiredConverters lists all five
   * classes.
   */
  private val totalListTypeConverter: TotalListTypeConverter by lazy {
      __db.getTypeConverter(TotalListTypeConverter::class)
      ?: error("Required value was null.")
  }

  private val productConverter: ProductConverter by lazy {
      __db.getTypeConverter(ProductConverter::class)
      ?: error("Required value was null.")
  }

  private val promotionConverter: PromotionConverter by lazy {
      __db.getTypeConverter(PromotionConverter::class)
      ?: error("Required value was null.")
  }

  private val grantedCouponListConverter: GrantedCouponListConverter by lazy {
      __db.getTypeConverter(GrantedCouponListConverter::class)
      ?: error("Required value was null.")
  }

  private val depositConverter: DepositConverter by lazy {
      __db.getTypeConverter(DepositConverter::class)
      ?: error("Required value was null.")
  }
  init {
    this.__db = __db
    this.__insertAdapterOfCartEntity = object : EntityInsertAdapter<CartEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. An entity with
      // id 0 is inserted as a new row, while id 5 replaces any existing row 5.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `cart` (`id`,`creationTimestamp`,`orderId`,`total`,`totals`,`promotion`,`grantedCoupons`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CartEntity) {
        bindCart(statement, entity)
      }
    }
    this.__insertAdapterOfCartItemEntity = object : EntityInsertAdapter<CartItemEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `cart_items` (`id`,`cartId`,`itemNr`,`barcode`,`product`,`unitPrice`,`quantity`,`totalPrice`,`promotion`,`depositEntity`,`weight`,`index`,`isEmptyCrate`,`isScaleItem`,`isDiscountLabelItem`,`preventQuantityChange`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CartItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.cartId)
        statement.bindText(3, entity.itemNr)
        statement.bindText(4, entity.barcode)
        // A product the converter maps to null is stored as NULL, but readItem throws on a NULL
        // product, so such a row can't be read back.
        val _tmp: String? = productConverter.from(entity.product)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        bindNullableText(statement, 6, entity.unitPrice)
        // quantity and index are widened to Long on write and narrowed back with toInt in
        // readItem.
        statement.bindLong(7, entity.quantity.toLong())
        bindNullableText(statement, 8, entity.totalPrice)
        bindNullableText(statement, 9, promotionConverter.from(entity.promotion))
        val _tmp_2: String? = depositConverter.fromDepositEntity(entity.depositEntity)
        if (_tmp_2 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_2)
        }
        val _tmp_3: String? = entity.weight
        if (_tmp_3 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_3)
        }
        statement.bindLong(12, entity.index.toLong())
        // Booleans are stored as 1 or 0, and readItem treats any nonzero value as true.
        statement.bindLong(13, if (entity.isEmptyCrate) 1L else 0L)
        statement.bindLong(14, if (entity.isScaleItem) 1L else 0L)
        statement.bindLong(15, if (entity.isDiscountLabelItem) 1L else 0L)
        statement.bindLong(16, if (entity.preventQuantityChange) 1L else 0L)
      }
    }
    this.__updateAdapterOfCartEntity = object : EntityDeleteOrUpdateAdapter<CartEntity>() {
      // Parameter 1 and the WHERE parameter 8 both get entity.id, so the row keeps its id; OR
      // ABORT makes a constraint failure roll back this statement.
      protected override fun createQuery(): String = "UPDATE OR ABORT `cart` SET `id` = ?,`creationTimestamp` = ?,`orderId` = ?,`total` = ?,`totals` = ?,`promotion` = ?,`grantedCoupons` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CartEntity) {
        bindCart(statement, entity)
        // Binds the WHERE id after bindCart has filled parameters 1 to 7.
        statement.bindLong(8, entity.id)
      }
    }
  }

  /**
   * The interface's default body can make several DAO calls, and this wrapper puts all of them in
   * one transaction so observers see either none of the changes or all of them.
   */
  public override suspend fun updateCartWithItems(cartWithItems: CartWithItems): Unit = performInTransactionSuspending(__db,
      {
    super@CartDao_Impl.updateCartWithItems(cartWithItems)
    }
  )

  /**
   * Returns the rowid of the written row, which for an id of 0 is the newly assigned one.
   */
  public override suspend fun insertCart(cart: CartEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfCartEntity.insertAndReturnId(_connection, cart)
    _result
  }

  public override suspend fun updateCart(cart: CartEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfCartEntity.handle(_connection, cart)
  }

  public override suspend fun insertCartItem(cartItem: CartItemEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfCartItemEntity.insert(_connection, cartItem)
  }

  /**
   * Goes through the insert adapter, so items with an existing id are replaced and items with id 0
   * are added as new rows.
   */
  public override suspend fun updateCartItems(cartItemEntities: List<CartItemEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfCartItemEntity.insert(_connection, cartItemEntities)
  }

  /**
   * Deletes every cart row; the statement itself does not touch cart_items.
   */
  public override suspend fun clearCarts() {
    val _functionResult: Unit = performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM cart"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
    return _functionResult
  }

  /**
   * Removes only the items of the given cart, leaving the cart row in place.
   */
  public override suspend fun clearCartItems(cartId: Long) {
    val _functionResult: Unit = performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM cart_items WHERE cartId = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, cartId)
        _stmt.step()
      }
    }
    return _functionResult
  }

  public override fun getCartWithItems(): Flow<CartWithItems?> {
    // The cart with the highest id is taken as the current one; with no carts the flow emits null.
    val _sql: String = "SELECT * FROM cart ORDER BY id DESC LIMIT 1"
    // Re-runs the query whenever cart or cart_items changes, so item edits also trigger a new
    // emission.
    return createFlow(__db, true, arrayOf("cart_items", "cart")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // First pass: adds an empty list for each cart id found. With LIMIT 1 this is at most one
        // key.
        val _collectionItems: LongSparseArray<MutableList<CartItemEntity>?> = LongSparseArray<MutableList<CartItemEntity>?>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionItems.containsKey(_key)) {
            _collectionItems.put(_key, ArrayList<CartItemEntity>())
          }
        }
        // Rewinds the statement so the second pass reads the same row again after the items have
        // been loaded.
        _stmt.reset()
        fetchCartItems(_connection, _collectionItems)
        var _result: CartWithItems? = null
        if (_stmt.step()) {
          val _tmpCart: CartEntity
          _tmpCart = readCart(_stmt)
          val _tmpCartItemsCollection: MutableList<CartItemEntity>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          // The first pass put a list under this same id, so the lookup finds the items filled in
          // by fetchCartItems. For example, cart 7 with three items gives CartWithItems(cart 7,
          // those three).
          _tmpCartItemsCollection = _collectionItems.get(_key_1) ?: error("Required value was null.")
          _result = CartWithItems(_tmpCart,_tmpCartItemsCollection)
        }
        _result
      }
    }
  }

  /**
   * Fills each list in map with the item rows whose cartId equals that list's key; keys with no
   * items keep an empty list.
   */
  private fun fetchCartItems(_connection: SQLiteConnection, `map`: LongSparseArray<MutableList<CartItemEntity>?>) {
    if (map.isEmpty()) {
      return
    }
    // SQLite limits the number of bound parameters, so a map with more than 999 keys is split into
    // smaller maps and each one goes through this method again.
    if (map.size() > 999) {
      recursiveFetchLongSparseArray(map, true) { _map ->
        fetchCartItems(_connection, _map)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`cartId`,`itemNr`,`barcode`,`product`,`unitPrice`,`quantity`,`totalPrice`,`promotion`,`depositEntity`,`weight`,`index`,`isEmptyCrate`,`isScaleItem`,`isDiscountLabelItem`,`preventQuantityChange` FROM `cart_items` WHERE `cartId` IN (")
    val _inputSize: Int = map.size()
    // Adds one ? per key, for example ?,?,? for three cart ids, which are bound in key order
    // below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0..<map.size()) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "cartId")
      // Without a cartId column the rows can't be matched to keys, so every list stays as it is.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows whose cartId is not a key in map are skipped.
        val _tmpCartItemsCollection: MutableList<CartItemEntity>? = map[_tmpKey]
        if (_tmpCartItemsCollection != null) {
          // readItem reads by position, which works because the SELECT above lists the columns in
          // table order.
          _tmpCartItemsCollection.add(element = readItem(_stmt))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs read-only outside a transaction and returns the same newest cart that getCartWithItems
   * uses, without its items.
   */
  public override suspend fun getCart(): CartEntity? = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT * FROM cart ORDER BY id DESC LIMIT 1").use { _stmt ->
      if (_stmt.step()) readCart(_stmt) else null
    }
  }

  /**
   * Only the newest cart is changed. With no carts, MAX(id) is NULL, so no row matches and nothing
   * is updated.
   */
  public override suspend fun updateCartOrderId(orderId: String): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("UPDATE cart SET orderId = ? WHERE id = (SELECT MAX(id) FROM cart)").use { _stmt ->
      _stmt.bindText(1, orderId)
      _stmt.step()
    }
  }

  /**
   * Returns the first row with this barcode across all carts. There is no ORDER BY, so when
   * several rows share a barcode, which one comes back is not fixed.
   */
  public override suspend fun findCartItem(barcode: String): CartItemEntity? = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT `id`,`cartId`,`itemNr`,`barcode`,`product`,`unitPrice`,`quantity`,`totalPrice`,`promotion`,`depositEntity`,`weight`,`index`,`isEmptyCrate`,`isScaleItem`,`isDiscountLabelItem`,`preventQuantityChange` FROM cart_items WHERE barcode = ? LIMIT 1").use { _stmt ->
      _stmt.bindText(1, barcode)
      if (_stmt.step()) readItem(_stmt) else null
    }
  }

  /**
   * Clears total on every cart row, not only the newest.
   */
  public override suspend fun clearCartTotal(): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("UPDATE cart SET total = NULL").use { _stmt -> _stmt.step() }
  }

  /**
   * Clears both prices on the items of every cart.
   */
  public override suspend fun clearCartItemPrices(): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("UPDATE cart_items SET unitPrice = NULL, totalPrice = NULL").use { _stmt -> _stmt.step() }
  }

  public override suspend fun deleteItem(itemId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("DELETE FROM cart_items WHERE id = ?").use { _stmt ->
      _stmt.bindLong(1, itemId)
      _stmt.step()
    }
  }

  /**
   * Binds NULL for a null value so that nullable text columns hold real SQL NULLs, which readCart
   * and readItem check with isNull.
   */
  private fun bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) {
      statement.bindNull(index)
    } else {
      statement.bindText(index, value)
    }
  }

  /**
   * Binds the seven cart columns in table order, starting at parameter 1.
   */
  private fun bindCart(statement: SQLiteStatement, entity: CartEntity) {
    // On insert an id of 0 becomes NULL through nullif; on update it is matched literally.
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.creationTimestamp)
    bindNullableText(statement, 3, entity.orderId)
    bindNullableText(statement, 4, entity.total)
    // totals and grantedCoupons are always bound as text from the converters, never as NULL.
    statement.bindText(5, totalListTypeConverter.fromList(entity.totals))
    bindNullableText(statement, 6, promotionConverter.from(entity.promotion))
    statement.bindText(7, grantedCouponListConverter.fromList(entity.grantedCoupons))
  }

  /**
   * Looks up columns by name, so it works with SELECT * whatever order the columns come in; a
   * missing column throws.
   */
  private fun readCart(_stmt: SQLiteStatement): CartEntity {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfCreationTimestamp: Int = getColumnIndexOrThrow(_stmt, "creationTimestamp")
    val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
    val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
    val _columnIndexOfTotals: Int = getColumnIndexOrThrow(_stmt, "totals")
    val _columnIndexOfPromotion: Int = getColumnIndexOrThrow(_stmt, "promotion")
    val _columnIndexOfGrantedCoupons: Int = getColumnIndexOrThrow(_stmt, "grantedCoupons")
    // totals and grantedCoupons are read without an isNull check, so they rely on the non-null
    // values bindCart writes.
    val _tmpTotalsContainer: List<CartTotalEntity> = totalListTypeConverter.toList(_stmt.getText(_columnIndexOfTotals))
    val _tmpGrantedCoupons: List<GrantedCouponEntity> = grantedCouponListConverter.toList(_stmt.getText(_columnIndexOfGrantedCoupons))
    return CartEntity(
      id = _stmt.getLong(_columnIndexOfId),
      creationTimestamp = _stmt.getLong(_columnIndexOfCreationTimestamp),
      orderId = if (_stmt.isNull(_columnIndexOfOrderId)) null else _stmt.getText(_columnIndexOfOrderId),
      total = if (_stmt.isNull(_columnIndexOfTotal)) null else _stmt.getText(_columnIndexOfTotal),
      totals = _tmpTotalsContainer,
      promotion = promotionConverter.to(if (_stmt.isNull(_columnIndexOfPromotion)) null else _stmt.getText(_columnIndexOfPromotion)),
      grantedCoupons = _tmpGrantedCoupons,
    )
  }

  /**
   * Reads one item row whose columns are in table order, as selected in fetchCartItems.
   */
  private fun readItem(_stmt: SQLiteStatement): CartItemEntity {
    // The product is required, so a stored value the converter decodes to null throws here.
    val _tmpProduct: ProductEntity = productConverter.to(if (_stmt.isNull(4)) null else _stmt.getText(4))
        ?: error("Expected NON-NULL 'com.elviren.selfscan.shared.core.database.model.product.ProductEntity', but it was NULL.")
    val _tmpDepositEntity: DepositEntity? = depositConverter.toDepositEntity(if (_stmt.isNull(9)) null else _stmt.getText(9))
    val _tmpPromotion: PromotionEntity? = promotionConverter.to(if (_stmt.isNull(8)) null else _stmt.getText(8))
    return CartItemEntity(
      id = _stmt.getLong(0),
      cartId = _stmt.getLong(1),
      itemNr = _stmt.getText(2),
      barcode = _stmt.getText(3),
      product = _tmpProduct,
      unitPrice = if (_stmt.isNull(5)) null else _stmt.getText(5),
      quantity = _stmt.getLong(6).toInt(),
      totalPrice = if (_stmt.isNull(7)) null else _stmt.getText(7),
      promotion = _tmpPromotion,
      depositEntity = _tmpDepositEntity,
      weight = if (_stmt.isNull(10)) null else _stmt.getText(10),
      index = _stmt.getLong(11).toInt(),
      isEmptyCrate = _stmt.getLong(12) != 0L,
      isScaleItem = _stmt.getLong(13) != 0L,
      isDiscountLabelItem = _stmt.getLong(14) != 0L,
      preventQuantityChange = _stmt.getLong(15) != 0L,
    )
  }

  public companion object {
    /**
     * Names the five converter classes this DAO fetches from the database, which must be
     * registered before the lazy fields are first used.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf(TotalListTypeConverter::class,
        ProductConverter::class, PromotionConverter::class, DepositConverter::class,
        GrantedCouponListConverter::class)
  }
}
