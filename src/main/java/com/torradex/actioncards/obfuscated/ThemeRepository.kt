/*
 * Suspending access to a stored ThemeEntity and an OperationRecord, either of which may be null.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.data.db.ThemeEntity

internal interface ThemeRepository {
    suspend fun getTheme(): ThemeEntity?
    suspend fun loadState(): OperationRecord?
}
