/*
 * Fragment pager adapter backed by two parallel lists that addFragment always grows together, so
 * position i gives the i-th added fragment and its title. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * limits non-visible pages to STARTED.
 */
package com.dorvifen.bailong.ui.community

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** 社区页 ViewPager 适配器：页面与标题按 addFragment 的顺序排列 */
class ViewPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
