// Stand-in for renamed Play services types R0.a_2, R0.b_2, R0.c_2 that app.parcel.ParcelCreator builds (stubs/, not the real SDK)
package R0

import android.app.PendingIntent

class a_2(booleanField1: Boolean, intField2: Int)

class b_2(pendingIntent: PendingIntent?)

class c_2(intField1: Int, booleanField2: Boolean)
