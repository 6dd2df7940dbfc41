/*
 * Ignores modelClass and always returns a new QuickCheckoutViewModel, so it must only be used to
 * request that type.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torlanix.module.shoppingcart.ui.quickcheckout.QuickCheckoutViewModel

class QuickCheckoutViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = QuickCheckoutViewModel() as T
}
