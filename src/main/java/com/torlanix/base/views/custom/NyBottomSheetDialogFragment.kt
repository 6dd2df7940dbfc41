package com.torlanix.base.views.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment

/** A dialog at the bottom of the screen that shows the view createContentView makes, at its own size. */
abstract class NyBottomSheetDialogFragment : DialogFragment() {

    class BottomSheetDialog(context: Context) : Dialog(context) {
        init {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        override fun onStart() {
            super.onStart()
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun setContainerBackground(drawableId: Int) {
            window?.setBackgroundDrawableResource(drawableId)
        }
    }

    val bottomSheetDialog: BottomSheetDialog?
        get() = dialog as? BottomSheetDialog

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext())

    /** The content goes into a container, which keeps the layout params that it was given. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { addView(createContentView(inflater, this, savedInstanceState)) }
}
