/*
 * Builds a ConstraintLayout section that inflates and binds its own child layout. Outside the
 * layout editor it starts hidden, and clicks on the whole section go to a
 * StoreStatusClickListener.
 */
package com.torlanix.px.storestatussection

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.LayoutIds
import databinding.RetailStoreStatusSectionBinding
import listener.StoreStatusClickListener
import util.LayoutInflaters

class RetailStoreStatusSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val binding: RetailStoreStatusSectionBinding

    init {
        val view = LayoutInflaters.from(context).inflate(LayoutIds.retail_store_status_section_view, this, false)
        addView(view)
        binding = RetailStoreStatusSectionBinding.bind(view)

        // In the layout editor preview the section stays visible and no click listener is created.
        if (!isInEditMode) {
            visibility = GONE
            setOnClickListener(StoreStatusClickListener(context))
        }
    }

}
