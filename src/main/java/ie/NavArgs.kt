package ie

import android.os.Bundle
import androidx.core.os.bundleOf
import java.lang.reflect.Modifier

interface NavArgs {
    /** Each field of the args class under its own name, which is the key its fromBundle reads. */
    fun toBundle(): Bundle = bundleOf(*javaClass.declaredFields
        .filterNot { Modifier.isStatic(it.modifiers) }
        .map { it.isAccessible = true; it.name to it.get(this) }
        .toTypedArray())
}
