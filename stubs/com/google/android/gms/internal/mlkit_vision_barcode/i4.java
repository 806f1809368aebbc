// Stand-in (stubs/) for the shrunk helper that view-binding classes call under this name: the child-view lookup,
// handed on to androidx.viewbinding.ViewBindings.
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class i4 {
    private i4() {
    }

    public static View a(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
