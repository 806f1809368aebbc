// Stand-in for the renamed type K0.c_2 that app.parcel.ParcelCreator builds (stubs/, not the real library)
package K0

class c_2(stringField1: String?, intField2: Int)
