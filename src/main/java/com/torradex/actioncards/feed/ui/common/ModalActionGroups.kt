/*
 * Merges the actions of every group, in group order, into one flat list built once at
 * construction, so entries can be counted and fetched by a single index.
 */
package com.torradex.actioncards.feed.ui.common

data class ModalActionGroups(
    val modalActionGroups: ArrayList<ModalActionGroup>,
) {

    private val flattenedList: List<ModalEntry>

    val count: Int
        get() = flattenedList.count()

    init {
        val list = arrayListOf<ModalEntry>()
        modalActionGroups.forEach {
            list.addAll(it.modalActions)
        }
        this.flattenedList = list
    }

    fun getItemAtIndex(index: Int): ModalEntry {
        return flattenedList[index]
    }
}
