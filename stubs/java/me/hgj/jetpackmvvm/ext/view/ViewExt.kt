// Stand-in for JetpackMvvm's View extensions (me.hgj.jetpackmvvm, not served by the registry): show / hide a view.
package me.hgj.jetpackmvvm.ext.view

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
