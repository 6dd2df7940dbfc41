/*
 * Hands prebuilt page views to a ViewPager. Each position's view is added to the container when
 * needed and removed when destroyed, and the view itself is the key that isViewFromObject checks.
 */
package gi

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import hi.RelatedWorksPageView

class RelatedWorksPagerAdapter(
    context: Context,
    private val pages: List<RelatedWorksPageView>
) : PagerAdapter() {
    override fun getCount() = pages.size

    /**
     * Identity works here because instantiateItem returns the view itself.
     */
    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        pages[position].also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }
}
