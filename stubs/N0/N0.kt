// Stand-in for renamed Play services types N0.b_2 and N0.d_2 that app.parcel.ParcelCreator builds (stubs/, not the real SDK)
package N0

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.google.android.gms.internal.mlkit_vision_barcode.p0_2

class b_2(intField1: Int, intField2: Int, pendingIntent: PendingIntent?, stringField4: String?) {
    companion object { @JvmField val CREATOR = ParcelCreator(2) }
}

/** Written in the safe-parcel layout that ParcelCreator kind 3 reads: field 1 string, 2 int, 3 long. */
class d_2(val c: Int, val n: Long, val o: String?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = p0_2.j(20293, dest)
        p0_2.e(dest, 1, o)
        p0_2.l(dest, 2, 4)
        dest.writeInt(c)
        p0_2.l(dest, 3, 8)
        dest.writeLong(n)
        p0_2.k(start, dest)
    }
    companion object { @JvmField val CREATOR = ParcelCreator(3) }
}
