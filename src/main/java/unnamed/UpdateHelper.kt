package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.utils.ToastUtils
import com.garrilix.lqcd.ui.dialog.Update1DialogFragment

/**
 * Shows the update prompt for a newer version. "Update" opens the app's page in the app store; a forced update
 * (is_force == 1) keeps the prompt up, otherwise it closes.
 */
class UpdateHelper {

    fun showUpdateDialog(fragment: Fragment, info: UpdateInfoBean) {
        val dialog = Update1DialogFragment.newInstance()
        dialog.setDialogListener(object : UpdateDialogListener {
            override fun onConfirm() {
                openStore(fragment)
                // Forced update (is_force == 1): the prompt stays open after the store opens.
                if (info.is_force != 1) {
                    dialog.dismissDialog()
                }
            }

            override fun onClose() {
                dialog.dismissDialog()
            }
        })
        // Shown in the child manager, so it goes away with the fragment.
        dialog.showWithInfo(fragment.childFragmentManager, "update", info)
    }

    private fun openStore(fragment: Fragment) {
        // A fragment that is no longer attached has no context, so nothing opens.
        val context = fragment.context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show("未找到应用商店")
        }
    }
}
