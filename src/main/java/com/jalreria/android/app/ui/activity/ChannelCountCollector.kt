/*
 * Logs each emitted channel count and posts count > 0 to chatNewMessageUpdate, so 0 posts false
 * and 4 posts true.
 */
package com.jalreria.android.app.ui.activity

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class ChannelCountCollector(private val viewModel: JalreriaViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        Timber.tag("Chat:GlobalState").d("The user has a total of $value channels")
        viewModel.chatNewMessageUpdate.postValue(value > 0)
    }
}
