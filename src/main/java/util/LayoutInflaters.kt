/*
 * Returns the LayoutInflater that LayoutInflater.from gives for the context.
 */
package util

import android.content.Context
import android.view.LayoutInflater

object LayoutInflaters {
    fun from(context: Context): LayoutInflater = LayoutInflater.from(context)
}
