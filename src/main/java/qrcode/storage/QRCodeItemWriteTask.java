/*
 * Carries out one write of a QRCodeItem inside a transaction on the dao's database. Kind 0 inserts
 * the item through the dao's insertAdapter and returns the new row id as a Long. Any other kind
 * deletes by id through the dao's shared delete statement and returns Unit.INSTANCE. On both paths
 * the statement is released in a finally block, and the transaction is marked successful only
 * after the statement has run. An exception therefore skips that mark, and endTransaction rolls
 * the write back.
 */
package qrcode.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import com.lanvivex.qrcodemaster.data.model.QRCodeItem;

import java.util.concurrent.Callable;

public final class QRCodeItemWriteTask implements Callable {
    // 0 inserts the item, any other value deletes it by id
    public final int kind;
    public final QRCodeDao_Impl dao;
    public final QRCodeItem item;

    public QRCodeItemWriteTask(QRCodeDao_Impl dao, QRCodeItem item, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
        this.item = item;
    }

    @Override
    public Object call() {
        if (this.kind != 0) {
            RoomDatabase _db = dao.__db;
            // _db and _db_1 are the same dao.__db, so beginTransaction and endTransaction pair up
            // on one database.
            final RoomDatabase _db_1 = dao.__db;
            _db.beginTransaction();
            try {
                final SharedSQLiteStatement _deleteStatement = dao.deleteAdapter;
                final SupportSQLiteStatement _stmt = _deleteStatement.acquire();
                try {
                    // Only the item's id is bound, to the delete statement's first placeholder;
                    // the item's other fields are not read.
                    _stmt.bindLong(1, item.getId());
                    _stmt.executeUpdateDelete();
                } finally {
                    _deleteStatement.release(_stmt);
                }
                _db_1.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                _db_1.endTransaction();
            }
        } else {
            RoomDatabase _db = dao.__db;
            _db.beginTransaction();
            try {
                final QRCodeItemInsertAdapter _insertAdapter = dao.insertAdapter;
                final SupportSQLiteStatement _stmt = _insertAdapter.acquire();
                final long _id;
                try {
                    _insertAdapter.bind(_stmt, item);
                    // The id returned here is the row id the database assigned. For an item passed
                    // with id 0 it is the newly chosen id.
                    _id = _stmt.executeInsert();
                } finally {
                    // The statement is released even when bind or executeInsert throws, so the
                    // adapter can reuse it.
                    _insertAdapter.release(_stmt);
                }
                final Long _result = _id;
                _db.setTransactionSuccessful();
                return _result;
            } finally {
                _db.endTransaction();
            }
        }
    }
}
