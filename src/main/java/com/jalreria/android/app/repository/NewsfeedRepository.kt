/*
 * Turns a named newsfeed listing choice into the raw integer and string arguments NewsFeedService
 * expects. Each NewsfeedServiceParams entry fixes an entity type and an optional mode, which
 * getNewsFeedListing unwraps to numeric values while passing the paging arguments through
 * unchanged.
 */
package com.jalreria.android.app.repository

import com.jalreria.android.app.model.NewsFeedItemResponse
import com.jalreria.android.app.service.AppStateService
import com.jalreria.android.app.service.feed.NewsFeedService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsfeedRepository @Inject constructor(private val stateService: AppStateService, private val newsFeedService: NewsFeedService) {
    enum class ServiceEntityType(val value: Int) {
        Members(0), Network(1), Teams(2)
    }

    enum class ServiceMode(val value: Int) {
        AppFeed(5), MoOfficialFeed(6)
    }

    enum class NewsfeedServiceParams(val entityType: ServiceEntityType, val mode: ServiceMode?, val isTrending: Boolean, val isEverything: Boolean, val isMyPost: Boolean, val isMoOfficial: Boolean, val isMyTeam: Boolean) {
        /**
         * MyTeam alone uses the Teams entity type and has no mode, so its requests carry a null
         * mode.
         */
        Everything(ServiceEntityType.Members, ServiceMode.AppFeed, false, true, false, false, false), MyPost(ServiceEntityType.Members, ServiceMode.AppFeed, false, false, true, false, false), MoOfficial(ServiceEntityType.Members, ServiceMode.AppFeed, false, false, false, true, false), MyTeam(ServiceEntityType.Teams, null, false, false, false, false, true);

        /**
         * Yields "trending" only when isTrending is set, and every entry here sets it false, so
         * order resolves to null.
         */
        val order get() = if (isTrending) "trending" else null
    }


    suspend fun getNewsFeedListing(params: NewsfeedServiceParams, entityId: String, limit: Int? = null, page: Int? = null, beforeDate: String? = null, threadId: String? = null): List<NewsFeedItemResponse>? {
        // For example, MyPost sends entityType 0 and mode 5, while MyTeam sends entityType 2 and
        // mode null.
        return newsFeedService.getNewsFeedListing(entityType = params.entityType.value,
            entityId = entityId,
            limit = limit,
            mode = params.mode?.value,
            order = params.order,
            page = page,
            beforeDate = beforeDate,
            threadId = threadId)
    }
}
