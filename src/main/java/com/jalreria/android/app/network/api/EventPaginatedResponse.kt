/*
 * Pairs one page of event records with that page's pagination details.
 */
package com.jalreria.android.app.network.api

import com.jalreria.android.app.model.EventsPaginationData

data class EventPaginatedResponse(val data: ArrayList<EventResponse>,
                                  val pagination: EventsPaginationData)
