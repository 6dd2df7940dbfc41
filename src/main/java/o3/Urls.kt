/*
 * Case-insensitive check for text within a URL's path; a missing path counts as empty.
 */
package o3

import android.net.Uri

fun String.containsPath(path: String) = Uri.parse(this).path.orEmpty().contains(path, ignoreCase = true)
