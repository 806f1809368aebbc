/*
 * Exercises QRCodeDao against an in-memory Room database built for each test and closed after it.
 * Inserted rows must read back by id equal to their item, with type and optional fields intact. A
 * missing id must read as null, delete must drop only the matching row, and deleteAll must drop
 * the rest.
 */
package com.lanvivex.qrcodemaster.data.db

import androidx.room.Room
import com.lanvivex.qrcodemaster.data.model.QRCodeItem
import com.lanvivex.qrcodemaster.data.model.QRCodeType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class QRCodeDaoTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), QRCodeDatabase::class.java).build()
    private val dao = db.qrCodeDao()

    @After
    fun close() = db.close()

    @Test
    fun insertedRowsReadBackByIdWithTheirTypeAndAMissingIdGivesNull() = runBlocking {
        val qr = QRCodeItem(content = "hello", type = QRCodeType.TEXT, timestamp = Date(1500))
        val bar = QRCodeItem(content = "4006381333931", type = QRCodeType.BARCODE_EAN13, barcodeFormat = "EAN-13", timestamp = Date(2500), imagePath = "/x.png")
        val qrId = dao.insert(qr)
        val barId = dao.insert(bar)
        // insert returns the new row id, and copying it into the item makes the whole item
        // comparable.
        assertEquals(qr.copy(id = qrId), dao.getQRCodeById(qrId))
        assertEquals(bar.copy(id = barId), dao.getQRCodeById(barId))
        // No row was inserted under the id after barId.
        assertNull(dao.getQRCodeById(barId + 1))
    }

    @Test
    fun deleteRemovesOnlyThatRowAndDeleteAllTheRest() = runBlocking {
        val ids = listOf("a", "b", "c").map { dao.insert(QRCodeItem(content = it, type = QRCodeType.URL, timestamp = Date())) }
        // Delete matches by id alone, so a new item with ids[0] and a fresh timestamp still
        // removes the stored row.
        dao.delete(QRCodeItem(ids[0], "a", QRCodeType.URL, timestamp = Date()))
        assertNull(dao.getQRCodeById(ids[0]))
        assertNotNull(dao.getQRCodeById(ids[1]))
        dao.deleteAll()
        assertNull(dao.getQRCodeById(ids[1]))
        assertNull(dao.getQRCodeById(ids[2]))
    }
}
