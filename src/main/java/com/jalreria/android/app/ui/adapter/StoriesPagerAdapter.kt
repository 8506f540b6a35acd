/*
 * Supplies one OnboardFragment page per StoryModel to a ViewPager2 and hands every page the same
 * completion listener. The page count follows dataList.size, so the default empty list gives no
 * pages.
 */
package com.jalreria.android.app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalreria.android.app.model.onboard.StoryModel
import com.jalreria.android.app.ui.onboard.OnboardFragment

class StoriesPagerAdapter (
    fragment: Fragment,
    private val dataList: List<StoryModel> = ArrayList(),
    private val completeListener : OnboardFragment.StoryViewCompleteListener
): FragmentStateAdapter(fragment){

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun createFragment(position: Int): Fragment {
        val data = dataList[position]
        return OnboardFragment.newInstance(data, completeListener)
    }
}
