// Stand-in for the renamed type c1.f that app.parcel.ParcelCreator builds (stubs/, not the real library)
package c1

import android.os.Bundle

class f(longField1: Long, longField2: Long, booleanField3: Boolean, stringField4: String?, stringField5: String?, stringField6: String?, bundle: Bundle?, stringField8: String?)
