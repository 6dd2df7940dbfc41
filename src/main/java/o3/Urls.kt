package o3

import android.net.Uri

/** Whether the URL's path holds the given path, in any case. */
fun String.containsPath(path: String) = Uri.parse(this).path.orEmpty().contains(path, ignoreCase = true)
