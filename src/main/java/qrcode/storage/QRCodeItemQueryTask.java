/*
 * Runs a prepared Room query on the dao's database and turns the cursor rows into QRCodeItem
 * objects. The kind field chooses the path: kinds 0 and 1 return every row as a list, and any
 * other kind returns the first row as one item, or null if there are no rows. Column positions are
 * looked up by name once, before any row is read. The type text goes back through the dao's
 * converter, and timestamp milliseconds become a Date. The single-item path releases its query at
 * the end of each call; the list path leaves the query unreleased until finalize, so it can run
 * more than once.
 */
package qrcode.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lanvivex.qrcodemaster.data.model.QRCodeItem;
import com.lanvivex.qrcodemaster.data.model.QRCodeType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class QRCodeItemQueryTask implements Callable {
    public final QRCodeDao_Impl dao;
    // 0 and 1 read a list of items, any other value reads a single item
    public final int kind;
    public final RoomSQLiteQuery query;

    public QRCodeItemQueryTask(QRCodeDao_Impl dao, RoomSQLiteQuery query, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        if (this.kind == 0 || this.kind == 1) {
            List list;
            Cursor _cursor = DBUtil.query(dao.__db, this.query, false);
            try {
                // getColumnIndexOrThrow throws if the result has no column by this name, so the
                // query must select all six columns under these exact names.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                int _cursorIndexOfBarcodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeFormat");
                int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
                // The list is sized to the row count. An empty result gives an empty list, never
                // null.
                final List<QRCodeItem> _result = new ArrayList<QRCodeItem>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpContent;
                    if (_cursor.isNull(_cursorIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                    }
                    final QRCodeType _tmpType;
                    final String _tmp_4;
                    // The type is read with no null check, and the raw text goes to the dao's
                    // converter. How unknown or NULL text is handled depends on that converter.
                    _tmp_4 = _cursor.getString(_cursorIndexOfType);
                    _tmpType = dao.__QRCodeType_stringToEnum(_tmp_4);
                    final String _tmpBarcodeFormat;
                    if (_cursor.isNull(_cursorIndexOfBarcodeFormat)) {
                        _tmpBarcodeFormat = null;
                    } else {
                        _tmpBarcodeFormat = _cursor.getString(_cursorIndexOfBarcodeFormat);
                    }
                    final Date _tmpTimestamp;
                    final Long _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                        _tmp_5 = null;
                    } else{
                        _tmp_5 = _cursor.getLong(_cursorIndexOfTimestamp);
                    }
                    // A stored 1500 becomes new Date(1500); NULL stays null.
                    _tmpTimestamp = _tmp_5 == null ? null : new Date(_tmp_5);
                    final String _tmpImagePath;
                    if (_cursor.isNull(_cursorIndexOfImagePath)) {
                        _tmpImagePath = null;
                    } else {
                        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                    }
                    _result.add(new QRCodeItem(_tmpId, _tmpContent, _tmpType, _tmpBarcodeFormat, _tmpTimestamp, _tmpImagePath));
                }
                list = _result;
            } finally {
                // The cursor is closed even when mapping throws. The query is deliberately not
                // released here, because finalize does that for list tasks.
                _cursor.close();
            }
            return list;
        }
        else {
            QRCodeItem _tmpItem;
            RoomDatabase _db = dao.__db;
            Cursor _cursor = DBUtil.query(_db, this.query, false);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                int _cursorIndexOfBarcodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeFormat");
                int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
                final QRCodeItem _result;
                // moveToFirst is false when there are no rows, which gives null. Any rows after
                // the first are ignored.
                if (_cursor.moveToFirst()) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpContent;
                    if (_cursor.isNull(_cursorIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                    }
                    final QRCodeType _tmpType;
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfType);
                    _tmpType = dao.__QRCodeType_stringToEnum(_tmp);
                    final String _tmpBarcodeFormat;
                    if (_cursor.isNull(_cursorIndexOfBarcodeFormat)) {
                        _tmpBarcodeFormat = null;
                    } else {
                        _tmpBarcodeFormat = _cursor.getString(_cursorIndexOfBarcodeFormat);
                    }
                    final Date _tmpTimestamp;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                        _tmp_1 = null;
                    } else{
                        _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
                    }
                    _tmpTimestamp = _tmp_1 == null ? null : new Date(_tmp_1);
                    final String _tmpImagePath;
                    if (_cursor.isNull(_cursorIndexOfImagePath)) {
                        _tmpImagePath = null;
                    } else {
                        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                    }
                    _result = new QRCodeItem(_tmpId, _tmpContent, _tmpType, _tmpBarcodeFormat, _tmpTimestamp, _tmpImagePath);
                } else{
                    _result = null;
                }
                _tmpItem = _result;
            } finally {
                _cursor.close();
                // Releasing here hands the query back after one run, so a single-item task must
                // not have call invoked again.
                query.release();
            }
            return _tmpItem;
        }
    }

    @Override
    public void finalize() throws Throwable {
        if (this.kind != 0 && this.kind != 1) {
            super.finalize();
        } else {
            query.release();
        }
    }
}
