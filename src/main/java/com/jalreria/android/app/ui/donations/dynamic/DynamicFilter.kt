/*
 * Describes each dynamic camera filter: an id string, a localisation key, a drawable icon and the
 * side on which a positional number sits beside the localised text. Several constants share one
 * id, such as LDF-CurrentDay, LDF-MYOW and LDF-YearsParticipating, so only the constant itself or
 * its ordinal tells them apart.
 */
package com.jalreria.android.app.ui.donations.dynamic

import androidx.annotation.DrawableRes
import com.jalreria.android.app.R

enum class DynamicFilter(
    var id: String,
    var localisationKey: String,

    @DrawableRes
    var icon: Int,

    //position of positional keys like 45 <mo sis>
    var textLocation: Location
) {

    /**
     * Shares its id with DAY_TO_JALRERIA and differs only in key, icon and text side.
     */
    DAY_OF_JALRERIA(
        "LDF-CurrentDay",
        "camera.filters.days.prefix",
        R.drawable.ic_dynamic_filter_day_of_jalreria,
        Location.RIGHT
    ),
    DAY_TO_JALRERIA(
        "LDF-CurrentDay",
        "camera.filters.days.to.mo.suffix",
        R.drawable.ic_dynamic_filter_day_to_jalreria,
        Location.LEFT
    ),
    FUNDRAISING_GOAL(
        "LDF-FundraisingGoal",
        "camera.filters.goal.prefix",
        R.drawable.ic_dynamic_filter_fundraising_goal,
        Location.RIGHT
    ),
    FUNDS_RAISED(
        "LDF-FundsRaised",
        "camera.filters.so.far.suffix",
        R.drawable.ic_dynamic_filter_funds_raised,
        Location.LEFT
    ),
    MOVES(
        "LDF-Moves",
        "camera.filters.moved.suffix",
        R.drawable.ic_dynamic_filter_moves,
        Location.LEFT
    ),

    /**
     * These three constants have the same id, icon and side.
     */
    DISTANCE("LDF-MYOW", "", R.drawable.ic_myow_tile, Location.LEFT),
    TIME("LDF-MYOW", "", R.drawable.ic_myow_tile, Location.LEFT),
    WORKOUT("LDF-MYOW", "", R.drawable.ic_myow_tile, Location.LEFT),

    MO_BRO_YEARS(
        "LDF-YearsParticipating",
        "camera.filters.mo.bro.years",
        R.drawable.ic_dynamic_filter_years,
        Location.LEFT
    ),
    MO_SIS_YEARS(
        "LDF-YearsParticipating",
        "camera.filters.mo.sis.years",
        R.drawable.ic_dynamic_filter_years,
        Location.LEFT
    )
    ;

    /**
     * Returns the declaration position, for example "1" for DAY_TO_JALRERIA, so reordering or
     * inserting constants changes these values.
     */
    fun ordinalId(): String {
        return this.ordinal.toString()
    }

    fun localDrawableId(): Int {
        return icon
    }

}
