/*
 * Room DAO for qr_codes. Suspend calls insert a row, delete one or all rows, and fetch one by id,
 * giving null when none matches. getAllQRCodes returns LiveData, newest timestamp first.
 */
package com.lanvivex.qrcodemaster.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.lanvivex.qrcodemaster.data.model.QRCodeItem

@Dao
interface QRCodeDao {
    @Insert
    suspend fun insert(item: QRCodeItem): Long

    @Delete
    suspend fun delete(item: QRCodeItem)

    @Query("DELETE FROM qr_codes")
    suspend fun deleteAll()

    @Query("SELECT * FROM qr_codes ORDER BY timestamp DESC")
    fun getAllQRCodes(): LiveData<List<QRCodeItem>>

    @Query("SELECT * FROM qr_codes WHERE id = :id")
    suspend fun getQRCodeById(id: Long): QRCodeItem?
}
