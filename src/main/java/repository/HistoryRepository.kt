package repository

import com.lanvivex.qrcodemaster.data.db.QRCodeDao

/**
 * items lists every saved code, newest first, and follows changes to the table.
 */
class HistoryRepository(val dao: QRCodeDao) {
    val items = dao.getAllQRCodes()
}
