package com.lanvivex.qrcodemaster.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import qrcode.storage.QRCodeDao_Impl
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import javax.`annotation`.processing.Generated

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming")
@Generated(value = ["androidx.room.RoomProcessor"])
class QRCodeDatabase_Impl : QRCodeDatabase() {
  private val _qRCodeDao: Lazy<QRCodeDao> = lazy {
    QRCodeDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `qr_codes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `type` TEXT NOT NULL, `barcodeFormat` TEXT, `timestamp` INTEGER NOT NULL, `imagePath` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '606854ab7d43c7a84d33cb73f44414d9')")
      }

      public override fun dropAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("DROP TABLE IF EXISTS `qr_codes`")
      }

      public override fun onCreate(connection: SupportSQLiteDatabase) {
      }

      public override fun onOpen(connection: SupportSQLiteDatabase) {
        mDatabase = connection
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
      }

      public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(connection: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsQrCodes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQrCodes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQrCodes.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQrCodes.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQrCodes.put("barcodeFormat", TableInfo.Column("barcodeFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQrCodes.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQrCodes.put("imagePath", TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQrCodes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQrCodes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQrCodes: TableInfo = TableInfo("qr_codes", _columnsQrCodes, _foreignKeysQrCodes, _indicesQrCodes)
        val _existingQrCodes: TableInfo = read(connection, "qr_codes")
        if (!_infoQrCodes.equals(_existingQrCodes)) {
          return RoomOpenHelper.ValidationResult(false, """
              |qr_codes(com.lanvivex.qrcodemaster.data.model.QRCodeItem).
              | Expected:
              |""".trimMargin() + _infoQrCodes + """
              |
              | Found:
              |""".trimMargin() + _existingQrCodes)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "606854ab7d43c7a84d33cb73f44414d9", "0e1726c0c7df2ca59908ac8a763b6bf0")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "qr_codes")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `qr_codes`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(QRCodeDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun qrCodeDao(): QRCodeDao = _qRCodeDao.value
}
