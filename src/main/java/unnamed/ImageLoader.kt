package unnamed

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.math.roundToInt

object ImageLoader {

    /**
     * Loads a URL, resource id or other Glide model into the view, tied to the context's lifecycle.
     * With a radius (px) the image is centre-cropped and its corners rounded.
     *
     * @param context the caller's context; anything that is not a Context (such as the AppConfig
     * holder) falls back to the view's own context. Nothing loads into a finished activity.
     */
    fun load(context: Any?, source: Any?, view: ImageView, radius: Number = 0) {
        // A non-Context, null included, falls back to the view's context, so Glide always gets a
        // lifecycle.
        val ctx = context as? Context ?: view.context
        // Glide.with throws for a destroyed activity, so this returns before calling it.
        if (ctx is Activity && !ctx.isAlive()) return
        val request = Glide.with(ctx).load(source)
        // Radius 7.6 gives 8 px; 0 or a negative radius skips the transform.
        val px = radius.toFloat().roundToInt()
        if (px > 0) request.transform(CenterCrop(), RoundedCorners(px)).into(view) else request.into(view)
    }
}
