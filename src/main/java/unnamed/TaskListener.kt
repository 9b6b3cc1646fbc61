/*
 * A listener with one method that receives the selected HomeTask list entry and another that
 * receives a failure message.
 */
package unnamed

import com.garrilix.common.bean.walk.HomeTask

interface TaskListener {
    fun onTaskSelected(listBean: HomeTask.DataBean.ListBean)
    fun onLoadFailed(msg: String)
}
