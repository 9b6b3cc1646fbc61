// Stand-in for JetpackMvvm's inflater helpers (me.hgj.jetpackmvvm, not served by the registry): the LayoutInflater of a context.
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.view.LayoutInflater

fun getLayoutInflater(context: Context): LayoutInflater? =
    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater

val Context.layoutInflater: LayoutInflater?
    @JvmName("layoutInflaterOf") get() = getLayoutInflater(this)
