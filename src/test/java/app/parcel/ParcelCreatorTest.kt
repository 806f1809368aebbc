/*
 * Round-trips parcelables through a Parcel. One test writes an IntentSenderRequest and reads it
 * back with its CREATOR. The other builds a header and fields by hand and checks that Scope's
 * CREATOR reads the known fields, skips an unknown one and stops at the block end.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Binder
import android.os.Parcel
import app.intentrequest.IntentSenderRequest
import com.google.android.gms.common.api.Scope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {
    @Test fun intentSenderRequestComesBackEqual() {
        val parcel = Parcel.obtain()
        // A binder written and read back yields an IntentSender without a real pending intent.
        parcel.writeStrongBinder(Binder()); parcel.setDataPosition(0)
        val sender = IntentSender.readIntentSenderOrNullFromParcel(parcel)!!
        // Rewinding to 0 lets the request overwrite the binder bytes.
        parcel.setDataPosition(0)
        IntentSenderRequest(sender, Intent("b"), 3, 5).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = IntentSenderRequest.CREATOR.createFromParcel(parcel) as IntentSenderRequest
        assertEquals(sender, back.intentSender)
        assertEquals("b", back.fillInIntent!!.action)
        assertEquals(listOf(3, 5), listOf(back.flagsMask, back.flagsValues))
    }

    @Test fun scopeReadsHeaderFieldsAndSkipsUnknown() {
        val parcel = Parcel.obtain()
        // The header is followed by a placeholder length, patched once the fields are written.
        parcel.writeInt(-0x10000 or 20293); parcel.writeInt(0)
        val start = parcel.dataPosition()
        // Each field header packs its byte size in the upper 16 bits and its id in the lower: 8
        // bytes of long for id 9.
        parcel.writeInt(8 shl 16 or 9); parcel.writeLong(99L) // unknown field 9
        parcel.writeInt(4 shl 16 or 1); parcel.writeInt(7)
        val strStart = parcel.dataPosition()
        parcel.writeInt(0); parcel.writeString("email")
        val end = parcel.dataPosition()
        // The string's size is only known once it is written, so its header is rewritten; minus 4
        // leaves out the header int itself.
        parcel.setDataPosition(strStart); parcel.writeInt((end - strStart - 4) shl 16 or 2)
        // The block length counts from just after the length int up to end.
        parcel.setDataPosition(start - 4); parcel.writeInt(end - start)
        parcel.setDataPosition(0)
        val scope = Scope.CREATOR.createFromParcel(parcel) as Scope
        assertEquals(7, scope.c)
        assertEquals("email", scope.n)
        // The reader must finish exactly at the block end.
        assertEquals(end, parcel.dataPosition())
    }
}
