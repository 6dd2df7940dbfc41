package p4

import android.widget.ImageView

/** How an image view shows its picture; unset values leave the view as it is. */
class CustomImageSetting {
    var scaleType: ImageView.ScaleType? = null
}
