// Stand-in for renamed Play services internals (common.internal) that app.parcel.ParcelCreator builds (stubs/, not the real SDK)
package com.google.android.gms.common.internal

import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import app.parcel.ParcelCreator
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope

class r(intField1: Int, booleanField2: Boolean, booleanField3: Boolean, intField4: Int, intField5: Int) {
    companion object { @JvmField val CREATOR = ParcelCreator(25) }
}

class z_2(intField1: Int, binder: IBinder?, connectionResult: N0.b_2?, booleanField4: Boolean, booleanField5: Boolean)

class y_2(intField1: Int, account: Account?, intField3: Int, signInAccount: GoogleSignInAccount?)

class s_2(entries: ArrayList<p_2>?, intField1: Int)

class p_2(intField1: Int, intField2: Int, intField3: Int, longField4: Long, longField5: Long, stringField6: String?, stringField7: String?, intField8: Int, intField9: Int) {
    companion object { @JvmField val CREATOR = ParcelCreator(22) }
}

class h_2(config: r?, booleanField2: Boolean, booleanField3: Boolean, intArray4: IntArray?, intField5: Int, intArray6: IntArray?) {
    companion object { @JvmField val CREATOR = ParcelCreator(27) }
}

class J_2 {
    var c: Bundle? = null
    var n: Array<N0.d_2>? = null
    var o = 0
    var p: h_2? = null
}

/** Fields c..z are safe-parcel fields 1..8 and 10..15, as ParcelCreator.writeRequest writes them. */
class i_2(val c: Int, val n: Int, val o: Int, val p: String?, val q: IBinder?, val r: Array<Scope>?, val s: Bundle?, val t: Account?, val u: Array<N0.d_2>?, val v: Array<N0.d_2>?, val w: Boolean, val x: Int, val y: Boolean, val z: String?) {
    companion object {
        @JvmField val A = arrayOf<Scope>()
        @JvmField val B = arrayOf<N0.d_2>()
    }
}
