/*
 * Writes one QRCodeItem into a Room insert statement for the qr_codes table. createQuery supplies
 * SQL with six placeholders, and bind fills them from the item's getters in column order: id,
 * content, type, barcodeFormat, timestamp, imagePath. QRCodeItemWriteTask takes the statement from
 * the dao's insertAdapter, calls bind, then executes the insert. Null content, barcodeFormat,
 * timestamp and imagePath become SQL NULL. The type is stored as its constant's name and the
 * timestamp as epoch milliseconds, which is the form QRCodeItemQueryTask reads back.
 */
package qrcode.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvivex.qrcodemaster.data.model.QRCodeItem;
import com.lanvivex.qrcodemaster.data.model.QRCodeType;

import java.util.Date;

public final class QRCodeItemInsertAdapter extends EntityInsertionAdapter<QRCodeItem> {
    public final QRCodeDao_Impl dao;

    public QRCodeItemInsertAdapter(final QRCodeDao_Impl dao,
            final RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new item can be inserted with id 0 and let
        // the database pick the id when id is an integer primary key. OR ABORT makes a constraint
        // conflict fail the statement instead of replacing an existing row.
        return "INSERT OR ABORT INTO `qr_codes` (`id`,`content`,`type`,`barcodeFormat`,`timestamp`,`imagePath`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final QRCodeItem entity) {
        // The id is always bound as a number. The SQL decides what it means: id 0 is stored as
        // NULL, while id 42 is stored as 42.
        statement.bindLong(1, entity.getId());
        if (entity.getContent() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getContent());
        }
        final QRCodeType _value = entity.getType();
        final String _tmp;
        // Each constant maps to its exact name, and the read side passes that text to the dao's
        // string-to-enum converter. A constant added to QRCodeType without a case here reaches
        // default and throws. A null type throws NullPointerException at the switch itself.
        switch (_value) {
            case TEXT:
                _tmp = "TEXT";
                break;
            case URL:
                _tmp = "URL";
                break;
            case WEBSITE:
                _tmp = "WEBSITE";
                break;
            case CONTACT:
                _tmp = "CONTACT";
                break;
            case PHONE:
                _tmp = "PHONE";
                break;
            case SMS:
                _tmp = "SMS";
                break;
            case GEO:
                _tmp = "GEO";
                break;
            case WIFI:
                _tmp = "WIFI";
                break;
            case CALENDAR:
                _tmp = "CALENDAR";
                break;
            case EMAIL:
                _tmp = "EMAIL";
                break;
            case SOCIAL_MEDIA:
                _tmp = "SOCIAL_MEDIA";
                break;
            case LINKEDIN:
                _tmp = "LINKEDIN";
                break;
            case BUSINESS_INFO:
                _tmp = "BUSINESS_INFO";
                break;
            case EVENT_DETAIL:
                _tmp = "EVENT_DETAIL";
                break;
            case VIDEO_CALL:
                _tmp = "VIDEO_CALL";
                break;
            case BARCODE_EAN13:
                _tmp = "BARCODE_EAN13";
                break;
            case BARCODE_EAN8:
                _tmp = "BARCODE_EAN8";
                break;
            case BARCODE_UPC_A:
                _tmp = "BARCODE_UPC_A";
                break;
            case BARCODE_UPC_E:
                _tmp = "BARCODE_UPC_E";
                break;
            case BARCODE_CODE128:
                _tmp = "BARCODE_CODE128";
                break;
            case BARCODE_CODE39:
                _tmp = "BARCODE_CODE39";
                break;
            case BARCODE_CODE93:
                _tmp = "BARCODE_CODE93";
                break;
            case BARCODE_ITF:
                _tmp = "BARCODE_ITF";
                break;
            case BARCODE_CODABAR:
                _tmp = "BARCODE_CODABAR";
                break;
            case BARCODE_PDF417:
                _tmp = "BARCODE_PDF417";
                break;
            case BARCODE_DATAMATRIX:
                _tmp = "BARCODE_DATAMATRIX";
                break;
            case BARCODE_AZTEC:
                _tmp = "BARCODE_AZTEC";
                break;
            case UNKNOWN:
                _tmp = "UNKNOWN";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
        statement.bindString(3, _tmp);
        if (entity.getBarcodeFormat() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getBarcodeFormat());
        }
        final Date _tmp_1 = entity.getTimestamp();
        // getTime gives epoch milliseconds, so a Date 1500 ms after the epoch binds 1500. A null
        // Date binds NULL.
        final Long _tmp_2 = _tmp_1 == null ? null : _tmp_1.getTime();
        if (_tmp_2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, _tmp_2);
        }
        if (entity.getImagePath() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getImagePath());
        }
    }
}
