// Stand-in for renamed AndroidX Fragment internals (saved states) that app.parcel.ParcelCreator builds (stubs/, not the library's own classes)
package androidx.fragment.app

import android.os.Parcel
import app.parcel.ParcelCreator

class a0_2 {
    var c: String? = null
    var n = 0
    companion object { @JvmField val CREATOR = ParcelCreator(9) }
}

class b_2(parcel: Parcel) {
    companion object { @JvmField val CREATOR = ParcelCreator(7) }
}

class c_2(parcel: Parcel) {
    companion object { @JvmField val CREATOR = ParcelCreator(8) }
}

class f0_2 {
    var c: ArrayList<String>? = null
    var n: ArrayList<String>? = null
    var o: Array<Any>? = null
    var p = 0
    var q: String? = null
    var r: ArrayList<String>? = null
    var s: ArrayList<Any>? = null
    var t: ArrayList<Any>? = null
}

class i0_2(parcel: Parcel)
