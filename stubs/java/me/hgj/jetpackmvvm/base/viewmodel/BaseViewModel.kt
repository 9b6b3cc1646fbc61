// Stand-in for JetpackMvvm's BaseViewModel (me.hgj.jetpackmvvm, not served by the registry): the common androidx ViewModel base of the app's view models.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
