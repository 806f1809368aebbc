// Stand-in for Play services' Scope and Status, as app.parcel.ParcelCreator builds them (stubs/, not the real SDK)
package com.google.android.gms.common.api

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.google.android.gms.internal.mlkit_vision_barcode.p0_2

/** Written in the safe-parcel layout that ParcelCreator kind 19 reads: field 1 int, field 2 string. */
class Scope(val c: Int, val n: String?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = p0_2.j(20293, dest)
        p0_2.l(dest, 1, 4)
        dest.writeInt(c)
        p0_2.e(dest, 2, n)
        p0_2.k(start, dest)
    }
    companion object { @JvmField val CREATOR = ParcelCreator(19) }
}

class Status(intField1: Int, stringField2: String?, pendingIntent: PendingIntent?, connectionResult: N0.b_2?)
