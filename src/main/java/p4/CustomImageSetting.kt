/*
 * Holds an image scale type, which stays null until one is set.
 */
package p4

import android.widget.ImageView

class CustomImageSetting {
    var scaleType: ImageView.ScaleType? = null
}
