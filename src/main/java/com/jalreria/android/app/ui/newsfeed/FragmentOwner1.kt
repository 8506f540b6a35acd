/*
 * Supplies the fixed fragment it was built with, for use as an owner producer.
 */
package com.jalreria.android.app.ui.newsfeed

import androidx.fragment.app.Fragment

public class FragmentOwner1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
