/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.jalreria.android.app.ui.mospace

import androidx.fragment.app.Fragment

class FragmentOwnerSelfProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
