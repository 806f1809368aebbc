// Stand-in for Play services' GoogleSignInAccount, as app.parcel.ParcelCreator builds it (stubs/, not the real SDK)
package com.google.android.gms.auth.api.signin

import android.net.Uri
import app.parcel.ParcelCreator
import com.google.android.gms.common.api.Scope

class GoogleSignInAccount(intField1: Int, stringField2: String?, stringField3: String?, stringField4: String?, stringField5: String?, uri: Uri?, stringField7: String?, longField8: Long, stringField9: String?, scopes: ArrayList<Scope>?, stringField11: String?, stringField12: String?) {
    companion object { @JvmField val CREATOR = ParcelCreator(1) }
}
