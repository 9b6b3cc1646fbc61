// Stand-in for JetpackMvvm's appContext (me.hgj.jetpackmvvm, not served by the registry): the Application, set once by the app when it starts.
package me.hgj.jetpackmvvm.base

import android.app.Application

lateinit var appContext: Application
