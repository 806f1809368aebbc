/*
 * Carries an IntentSender, an optional fill-in Intent and two flag ints across a Parcel.
 * writeToParcel writes them in field order, and the reading side must read them in that same
 * order.
 */
package app.intentrequest

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

class IntentSenderRequest(val intentSender: IntentSender, val fillInIntent: Intent?, val flagsMask: Int, val flagsValues: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(16)

    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

}
