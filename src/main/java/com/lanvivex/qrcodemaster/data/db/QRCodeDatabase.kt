/*
 * Room database holding only QRCodeItem at schema version 1. getDatabase builds it from the
 * application context under the file name qr_code_database.
 */
package com.lanvivex.qrcodemaster.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanvivex.qrcodemaster.data.model.QRCodeItem

/**
 * Room finds the implementation, QRCodeDatabase_Impl, by name in this package.
 */
@Database(entities = [QRCodeItem::class], version = 1)
abstract class QRCodeDatabase : RoomDatabase() {
    abstract fun qrCodeDao(): QRCodeDao

    companion object {
        /**
         * Each call builds a new instance, because nothing here caches it.
         */
        fun getDatabase(context: Context): QRCodeDatabase =
            Room.databaseBuilder(context.applicationContext, QRCodeDatabase::class.java, "qr_code_database").build()
    }
}
