// Stand-in for the renamed AndroidX type c.a_2 that app.parcel.ParcelCreator builds from a Parcel (stubs/, not the library's own class)
package c

import android.os.Parcel

class a_2(parcel: Parcel)
