// Stand-in for renamed AndroidX RecyclerView internals (layout manager saved states) that app.parcel.ParcelCreator builds (stubs/, not the library's own classes)
package androidx.recyclerview.widget

class F_2 {
    var c = 0
    var n = 0
    var o = false
}

class y0_2 {
    var c = 0
    var n = 0
    var o: IntArray? = null
    var p = false
}

class z0_2 {
    var c = 0
    var n = 0
    var o = 0
    var p: IntArray? = null
    var q = 0
    var r: IntArray? = null
    var s: List<*>? = null
    var t = false
    var u = false
    var v = false
}
