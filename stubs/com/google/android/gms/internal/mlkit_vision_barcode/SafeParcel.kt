// Stand-in for Play services' SafeParcel reader (o0_2) and writer (p0_2), renamed as callers name them (stubs/, not the real SDK)
package com.google.android.gms.internal.mlkit_vision_barcode

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

/** Reads fields written as a header int (low 16 bits id, high 16 bits size; 0xFFFF: size in the next int). */
object o0_2 {
    /** Size of the field that [header] opens. */
    @JvmStatic fun o(header: Int, parcel: Parcel): Int =
        if (header and -0x10000 != -0x10000) header ushr 16 else parcel.readInt()

    /** Reads the object header (magic 20293) and returns the end position. */
    @JvmStatic fun q(parcel: Parcel): Int {
        val header = parcel.readInt()
        val size = o(header, parcel)
        val start = parcel.dataPosition()
        check(header and 0xFFFF == 20293) { "Expected object header. Got 0x${Integer.toHexString(header)}" }
        val end = start + size
        check(end in start..parcel.dataSize()) { "Size read is invalid start=$start end=$end" }
        return end
    }

    /** Checks that reading stopped exactly at [end]. */
    @JvmStatic fun i(end: Int, parcel: Parcel) = check(parcel.dataPosition() == end) { "Overread allowed size end=$end" }

    /** Skips an unknown field. */
    @JvmStatic fun p(header: Int, parcel: Parcel) = parcel.setDataPosition(parcel.dataPosition() + o(header, parcel))

    @JvmStatic fun m(header: Int, parcel: Parcel): Int { o(header, parcel); return parcel.readInt() }
    @JvmStatic fun n(header: Int, parcel: Parcel): Long { o(header, parcel); return parcel.readLong() }
    @JvmStatic fun j(header: Int, parcel: Parcel): Boolean = m(header, parcel) != 0

    /** Reads a variable-size field; a size of 0 means null, and reading resumes after the declared size. */
    private inline fun <R> sized(header: Int, parcel: Parcel, read: () -> R): R? {
        val size = o(header, parcel)
        val start = parcel.dataPosition()
        if (size == 0) return null
        return read().also { parcel.setDataPosition(start + size) }
    }

    @JvmStatic fun d(header: Int, parcel: Parcel): String? = sized(header, parcel) { parcel.readString() }
    @JvmStatic fun a(header: Int, parcel: Parcel): Bundle? = sized(header, parcel) { parcel.readBundle() }
    @JvmStatic fun l(header: Int, parcel: Parcel): IBinder? = sized(header, parcel) { parcel.readStrongBinder() }
    @JvmStatic fun <T> c(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? = sized(header, parcel) { creator.createFromParcel(parcel) }
    @JvmStatic fun <T> h(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? = sized(header, parcel) { parcel.createTypedArrayList(creator) }
    @JvmStatic fun <T> g(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? = sized(header, parcel) { parcel.createTypedArray(creator) }
}

/** Writes fields in the layout [o0_2] reads; null values are left out. */
object p0_2 {
    /** Writes a field header for [id] with [size]. */
    @JvmStatic fun l(parcel: Parcel, id: Int, size: Int) {
        if (size >= 0xFFFF) { parcel.writeInt(-0x10000 or id); parcel.writeInt(size) } else parcel.writeInt(size shl 16 or id)
    }

    /** Opens a field of size not known yet; returns the start that [k] takes. */
    @JvmStatic fun j(id: Int, parcel: Parcel): Int {
        parcel.writeInt(-0x10000 or id)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    /** Closes the field opened at [start] by writing its size. */
    @JvmStatic fun k(start: Int, parcel: Parcel) {
        val end = parcel.dataPosition()
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    private inline fun sized(parcel: Parcel, id: Int, value: Any?, write: () -> Unit) {
        if (value == null) return
        val start = j(id, parcel)
        write()
        k(start, parcel)
    }

    @JvmStatic fun e(parcel: Parcel, id: Int, value: String?) = sized(parcel, id, value) { parcel.writeString(value) }
    @JvmStatic fun a(parcel: Parcel, id: Int, value: Bundle?) = sized(parcel, id, value) { parcel.writeBundle(value) }
    @JvmStatic fun c(parcel: Parcel, id: Int, value: IBinder?) = sized(parcel, id, value) { parcel.writeStrongBinder(value) }
    @JvmStatic fun d(parcel: Parcel, id: Int, value: Parcelable?, flags: Int) = sized(parcel, id, value) { value!!.writeToParcel(parcel, flags) }
    @JvmStatic fun <T : Parcelable> h(parcel: Parcel, id: Int, value: Array<T>?, flags: Int) = sized(parcel, id, value) { parcel.writeTypedArray(value, flags) }
}
