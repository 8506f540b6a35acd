/*
 * Orders configuration menu links by ascending order value.
 */
package com.jalreria.android.app.repository

import java.util.Comparator

class MenuLinkOrderComparator<T> : Comparator<Any> {
    override fun compare(link1: Any?, link2: Any?): Int {
        // Both arguments must be Links; anything else, null included, makes the cast throw.
        return compareValues((link1 as ConfigurationRepository.Link).order, (link2 as ConfigurationRepository.Link).order)
    }
}
