package o3

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import com.torlanix.R
import java.net.URL
import java.util.concurrent.Executors

/** Downloads pictures off the main thread into image views. */
class ImageLoader private constructor(context: Context) {
    private val mainHandler = Handler(context.mainLooper)
    private val executor = Executors.newFixedThreadPool(2)

    /** The view keeps the URL asked last, so a late download for an earlier one is dropped. */
    fun load(url: String, imageView: ImageView) {
        imageView.setTag(R.id.image_url, url)
        executor.execute {
            try {
                val bitmap = URL(url).openStream().use(BitmapFactory::decodeStream)
                mainHandler.post {
                    if (imageView.getTag(R.id.image_url) == url) imageView.setImageBitmap(bitmap)
                }
            } catch (e: Exception) {
                Log.w("ImageLoader", "cannot load $url", e)
            }
        }
    }

    companion object {
        @Volatile
        private var instance: ImageLoader? = null

        fun getInstance(context: Context) = synchronized(this) {
            instance ?: ImageLoader(context.applicationContext).also { instance = it }
        }
    }
}
