package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's router: `Router.getInstance().build(path).with(bundle).navigation()`. A path goes
 * through ARouter when ARouter knows it; otherwise the activity registered for the path is started
 * directly. The Application calls init(...) once; activities reachable by path are registered with
 * register(path, Activity::class.java).
 */
class Router private constructor() {

    companion object {
        private const val TAG = "Router"
        private val instance = Router()
        /**
         * Shared by all navigations; a path must be registered before it is navigated to.
         */
        private val routes = HashMap<String, Class<out Activity>>()
        private var app: Application? = null
        private var arouterReady = false

        @JvmStatic
        fun getInstance(): Router = instance

        /** ARouter finds its generated route tables in the app's dex; without them it may fail to start. */
        @JvmStatic
        fun init(application: Application) {
            app = application
            // A failed init leaves ARouter off for the rest of the run, so every path then uses
            // the registered routes.
            arouterReady = try {
                ARouter.init(application)
                true
            } catch (e: Exception) {
                Log.w(TAG, "ARouter not available, using registered routes only", e)
                false
            }
        }

        @JvmStatic
        fun register(path: String, activity: Class<out Activity>) {
            routes[path] = activity
        }
    }

    fun build(path: String): Navigation = Navigation(path)

    class Navigation internal constructor(private val path: String) {

        private var extras: Bundle? = null

        /** Extras for the started activity; null adds none. */
        fun with(bundle: Bundle?): Navigation {
            extras = bundle
            return this
        }

        /** Starts the page; returns what ARouter returns, or null when the page was started here or not found. */
        fun navigation(): Any? {
            // Before init no page opens; the call logs and returns null.
            val context = app ?: run {
                Log.w(TAG, "init(Application) has not been called, cannot open $path")
                return null
            }
            if (arouterReady) {
                // ARouter reports onLost before navigation returns, so lost is already set when it
                // is checked.
                var lost = false
                val result = ARouter.getInstance().build(path).with(extras).navigation(context, object : NavigationCallback {
                    override fun onFound(postcard: Postcard?) {}
                    override fun onLost(postcard: Postcard?) {
                        lost = true
                    }
                    override fun onArrival(postcard: Postcard?) {}
                    override fun onInterrupt(postcard: Postcard?) {}
                })
                // A found path returns ARouter's result; a lost one falls back to the registered
                // activities.
                if (!lost) return result
            }
            startRegistered(context)
            return null
        }

        private fun startRegistered(context: Context) {
            val target = routes[path]
            if (target == null) {
                Log.w(TAG, "no route for $path")
                return
            }
            // NEW_TASK is required because the Application context, not an activity, starts the
            // page.
            val intent = Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            extras?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }
    }
}
