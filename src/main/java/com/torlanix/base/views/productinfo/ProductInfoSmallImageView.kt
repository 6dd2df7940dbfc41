/*
 * An image view that takes its scale type from a custom image setting and keeps its current scale
 * type when the setting gives none.
 */
package com.torlanix.base.views.productinfo

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import p4.CustomImageSetting

class ProductInfoSmallImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    fun setCustomSetting(setting: CustomImageSetting) {
        setting.scaleType?.let { scaleType = it }
    }
}
