/*
 * Runs the QRCodeDao queries against the given RoomDatabase. Writes go through
 * CoroutinesRoom.execute with its transaction flag set: insert and delete share
 * QRCodeItemWriteTask, chosen by kind 0 or 1. Reads share QRCodeItemQueryTask: kind 0 for the
 * observed list and kind 2 for the lookup by id, which runs outside a transaction and can be
 * cancelled.
 */
package qrcode.storage

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import com.lanvivex.qrcodemaster.data.db.QRCodeDao
import com.lanvivex.qrcodemaster.data.model.QRCodeItem
import com.lanvivex.qrcodemaster.data.model.QRCodeType
import java.util.concurrent.Callable

/**
 * QRCodeDao as Room runs it; writes and reads go through QRCodeItemWriteTask and QRCodeItemQueryTask.
 */
class QRCodeDao_Impl(@JvmField val __db: RoomDatabase) : QRCodeDao {
    @JvmField val insertAdapter = QRCodeItemInsertAdapter(this, __db)
    /**
     * One reusable statement that deletes a single row by id.
     */
    @JvmField val deleteAdapter: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery() = "DELETE FROM `qr_codes` WHERE `id` = ?"
    }

    override suspend fun insert(item: QRCodeItem) =
        CoroutinesRoom.execute(__db, true, QRCodeItemWriteTask(this, item, 0)) as Long

    override suspend fun delete(item: QRCodeItem) {
        CoroutinesRoom.execute(__db, true, QRCodeItemWriteTask(this, item, 1))
    }

    /**
     * Clears the whole table with one compiled statement run inside runInTransaction, and discards
     * the count of deleted rows.
     */
    override suspend fun deleteAll() = CoroutinesRoom.execute(__db, true, Callable {
        __db.runInTransaction(Runnable { __db.compileStatement("DELETE FROM `qr_codes`").use { it.executeUpdateDelete() } })
    })

    /**
     * The LiveData from invalidationTracker runs the query again whenever qr_codes changes,
     * returning rows with the newest timestamp first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAllQRCodes(): LiveData<List<QRCodeItem>> = __db.invalidationTracker.createLiveData(arrayOf("qr_codes"), false,
        QRCodeItemQueryTask(this, RoomSQLiteQuery.acquire("SELECT * FROM `qr_codes` ORDER BY `timestamp` DESC", 0), 0) as Callable<List<QRCodeItem>?>)

    override suspend fun getQRCodeById(id: Long): QRCodeItem? {
        // The query is acquired with room for one argument, and index 1 binds the id; an id with
        // no row gives null.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `qr_codes` WHERE `id` = ?", 1)
        query.bindLong(1, id)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), QRCodeItemQueryTask(this, query, 2)) as QRCodeItem?
    }

    /**
     * Turns a stored type name back into the enum. valueOf throws IllegalArgumentException for a
     * name that QRCodeType lacks.
     */
    fun __QRCodeType_stringToEnum(value: String) = QRCodeType.valueOf(value)
}
