// Stand-in for the renamed type h1.b_2 that app.parcel.ParcelCreator builds (stubs/, not the real library)
package h1

import android.content.Intent

class b_2(intField1: Int, intField2: Int, intent: Intent?)
