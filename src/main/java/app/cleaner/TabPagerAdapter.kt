package app.cleaner

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import android.view.ViewGroup

/**
 * Pager adapter that shows the given fragments under the given titles.
 */
internal class TabPagerAdapter(
    val fm: FragmentManager,
    val titles: MutableList<String>,
    val fragments: MutableList<out ChannelEvent>
) : FragmentStatePagerAdapter(fm) {

    /**
     * Page count follows titles, so fragments must hold at least as many entries or getItem
     * throws.
     */
    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(i: Int): ChannelEvent {
        return fragments.get(i)
    }

    override fun getPageTitle(i: Int): CharSequence? {
        return titles[i]
    }

    /**
     * Nulling every entry of both lists forces each page to be created fresh from the fragments list instead of
     * restored from cached instances or saved state.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Clears the base adapter's cached fragments and saved states before instantiating
        try {
            // The lookup uses the direct superclass, so it fails with NoSuchFieldException if this
            // class is subclassed again; that is only logged.
            var declaredField = javaClass.superclass.getDeclaredField("mFragments")
            declaredField.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            var fragmentList: ArrayList<Any?> = declaredField.get(this) as ArrayList<Any?>
            fragmentList.fill(null)
            declaredField = javaClass.superclass.getDeclaredField("mSavedState")
            declaredField.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            fragmentList = declaredField.get(this) as ArrayList<Any?>
            fragmentList.fill(null)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return super.instantiateItem(container, position)
    }
}
