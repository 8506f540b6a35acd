/*
 * Builds the sticker picker's catalogue for one member and the text drawn on dynamic stickers. The
 * types property makes one group per asset type and tag from configurationRepository.cameraItems,
 * titled through localisationRepository, and appends a filter/dynamic group at the end. getAssets
 * turns a group into its stickers: static groups are filtered from cameraItems by platform,
 * locale, active and expiry dates and custom activation, while the dynamic group is built from
 * DynamicFilter entries the member qualifies for. getAllAssets pairs every group with its assets,
 * and getDisplayTextForDynamicFilter supplies each dynamic sticker's value.
 */
package com.jalreria.android.app.ui.donations

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.model.MyowActivityUnit
import com.jalreria.android.app.model.MyowType
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.service.MediaFileService.MobileAsset
import com.jalreria.android.app.ui.donations.dynamic.DynamicFilter
import com.jalreria.android.app.utils.DateUtil
import java.time.ZonedDateTime
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

class StickerEditViewModel(private val localisationRepository: LocalisationRepository,
                           private val configurationRepository: ConfigurationRepository):
    ViewModel() {

    var filterState: Boolean = false

    /**
     * Nothing is cached, so each read rebuilds the list and repeats every localisation lookup.
     */
    val types: List<Group>
        get() {
            return arrayListOf<Group>().apply {
                // Each tag of an asset becomes its own group, so an asset tagged ["a","b"] yields
                // two groups and one with no tags yields none.
                configurationRepository.cameraItems.flatMap { asset ->
                    asset.tag.map { tag ->
                        val title =
                            localisationRepository.string("donation.add_stickers.group.${asset.type}.${tag}")
                        Group(asset.type, tag, title)
                    }
                }.sortedBy {
                    // Groups are sorted by their "type.tag" key before toSet drops repeats;
                    // data-class equality compares type, tag and title, not key.
                    it.key
                }.toSet().filter {
                    // Configured filter-type groups are dropped, so the appended dynamic group is
                    // the only filter group.
                    it.type != "filter" // filter is always the last
                }.forEach {
                    add(it)
                }

                // assets on mobile typed as filter are dynamic stickers
                add(Group("filter","dynamic",
                    localisationRepository.string("donation.add_stickers.group.filter.dynamic")))
            }
        }

    /**
     * The when covers every DynamicFilter entry, so a new entry needs a branch here and in
     * getDynamicStickers.
     */
    fun getDisplayTextForDynamicFilter(
        filter: DynamicFilter,
        member: Member?,
        localiseString: (resId: Int) -> String): String? {

        return when (filter) {
            DynamicFilter.DAY_OF_JALRERIA -> DateUtil.getDayOfJalreria().toString()
            DynamicFilter.DAY_TO_JALRERIA -> DateUtil.getDaysTilJalreria().toString()
            // The goal text comes from fundraising's format applied to the target value; "$0" is
            // used when the member or the target value is missing.
            DynamicFilter.FUNDRAISING_GOAL ->
                if (member != null && member.fundraisingTarget?.value != null) {
                    member.fundraising?.format(member.fundraisingTarget!!.value.toDouble()).toString()
                } else {
                    "$0"
                }
            DynamicFilter.FUNDS_RAISED ->
                if (member != null && member.fundraising?.amount != null) {
                    member.fundraising?.getFormattedInt().toString()
                } else {
                    "$0"
                }
            // These four filters all show the same text, the member's move target total with its
            // unit.
            DynamicFilter.MOVES,
            DynamicFilter.DISTANCE,
            DynamicFilter.TIME,
            DynamicFilter.WORKOUT ->

                getMemberActivityDetails(member, localiseString)

            // Years fall back to 0 when there is no member or no value.
            DynamicFilter.MO_BRO_YEARS,
            DynamicFilter.MO_SIS_YEARS ->
                (member?.yearsParticipating ?: 0).toString()
        }
    }

    /**
     * Needs both moveStats and its target, otherwise returns "0". For example, currentTotal 12.6
     * with a unit string of "km" gives "13 KM".
     */
    private fun getMemberActivityDetails(member: Member?,
                                         localiseString: (resId: Int) -> String): String {

        val moveStats = when {
            member?.moveStats != null -> member.moveStats
            else -> null
        }

        val target = when {
            member != null && moveStats != null -> moveStats.target
            else -> null
        }

        if (member?.moveStats != null && target != null) {

            // get count/unit localised string
            val count = target.currentTotal.roundToInt()
            // A missing unit passes resource id 0 to the caller's localiseString.
            val unit = target.unit?.localisationResId ?: 0
            val localisedString = localiseString(unit)

            // The default locale formats the number, while ROOT keeps the unit's upper-casing
            // independent of the device locale.
            return "%d %s".format(Locale.getDefault(), count,
                localisedString.uppercase(Locale.ROOT))

        } else {
            return "0"
        }
    }

    /**
     * With no member, every group, dynamic or static, yields an empty list.
     */
    fun getAssets(group: Group, member: Member?): List<MobileAsset> {
        member ?: return emptyList()

        // The dynamic group is matched by exact, case-sensitive strings, unlike the
        // case-insensitive matching of static assets below.
        return if (group.type == "filter" && group.tag == "dynamic") {
            getDynamicStickers(member, group)
        } else {
            val language = member.locale.language
            ArrayList<MobileAsset>().apply {
                // return@forEach works as continue; an asset is kept only when its type matches
                // ignoring case and one of its tags equals the group tag ignoring case.
                configurationRepository.cameraItems.forEach {
                    // match group type and tag
                    if (it.type.equals(group.type, true) && it.tag != null && it.tag.isNotEmpty() && it.tag.find { t ->
                            t.equals(
                                group.tag,
                                true
                            )
                        } != null) {
                        // mobile only camera
                        if (it.platform.isNotEmpty() && !it.platform.equals("android", true)) {
                            // A blank platform applies to all platforms; any other named platform
                            // than android is skipped.
                            return@forEach
                        }
                        // filter locale
                        if (it.locale.isNotEmpty()) {
                            // An empty locale list allows every locale; otherwise one entry must
                            // match the full locale string (e.g. "en_AU") ignoring case or equal
                            // the bare language (e.g. "en").
                            it.locale.find { loc ->
                                loc.equals(
                                    member.locale.toString(),
                                    true
                                ) || loc == language
                            }
                                ?: return@forEach
                        }
                        // filter active date
                        if ((it.activeDate?.let { date -> ZonedDateTime.now().compareTo(date) } ?: 0) < 0) {
                            // Skipped while now is before activeDate; a null activeDate compares
                            // as 0 and passes.
                            return@forEach
                        }
                        // filter expired date
                        if (it.expireDate?.compareTo(ZonedDateTime.now()) ?: 0 < 0) {
                            // The elvis binds before the comparison, so the asset is skipped once
                            // expireDate is before now and a null expireDate never expires.
                            return@forEach
                        }
                        // filter custom available
                        if (it.customActivation.isNotEmpty()) {
                            // includes Captain, which means available is only for captain
                            if (it.customActivation.contains("captain") && member.team?.captainId != member.id) {
                                // Captain-only assets need the team's captainId to equal the
                                // member's id; "captain" is matched case-sensitively.
                                return@forEach
                            }
                            // includes Platinum, which means available is only for platinum members
                            if (it.customActivation.contains("platinum") && !member.platinum) {
                                return@forEach
                            }

                        }
                        add(it)
                    }
                }
            }
        }
    }

    /**
     * Adds one synthetic active asset per qualifying DynamicFilter, in entries order, carrying the
     * group's type and tag and the filter itself.
     */
    private fun getDynamicStickers(member: Member?, group: Group): List<MobileAsset> =
        ArrayList<MobileAsset>().apply {
            if (member != null) {
                for (filter in DynamicFilter.entries) {

                    // These checks do not depend on the filter, yet are recomputed on each
                    // iteration.
                    val hasMyowIntention = member.intentMyow &&
                            member.moveStats != null &&
                            (member.moveStats.moves ?: 0) > 0

                    val hasCustom = member.myowTarget != null
                    val customType = member.myowTarget?.type
                    val customUnit = member.myowTarget?.unit

                    // A null isOtherActivityType fails the == false check, so it counts as not
                    // physical.
                    val isCustomPhysical = hasCustom &&
                            customType == MyowType.Physical &&
                            member.myowTarget?.isOtherActivityType == false

                    val includeSticker = when(filter) {
                        // The two date filters depend only on the current date through DateUtil,
                        // not on the member.
                        DynamicFilter.DAY_OF_JALRERIA -> DateUtil.currentlyInMonthOfJalreria()
                        DynamicFilter.DAY_TO_JALRERIA -> DateUtil.currentlyInLastWeekOfOctober()
                        DynamicFilter.FUNDRAISING_GOAL -> (member.targetAmount?.amount ?: 0.0) > 0
                        DynamicFilter.FUNDS_RAISED -> (member.fundraising?.amount ?: 0.0) > 0
                        DynamicFilter.MOVES -> member.intentMove && member.moveStats != null && (member.moveStats.moves
                            ?: 0) > 0
                        // Distance stickers accept only metres, kilometres or miles as the custom
                        // unit.
                        DynamicFilter.DISTANCE -> hasMyowIntention && hasCustom
                                && (customUnit == MyowActivityUnit.Metres
                                || customUnit == MyowActivityUnit.Kilometres
                                || customUnit == MyowActivityUnit.Miles) && isCustomPhysical
                        DynamicFilter.TIME -> hasMyowIntention && hasCustom
                                && customUnit == MyowActivityUnit.Hours && isCustomPhysical
                        DynamicFilter.WORKOUT -> hasMyowIntention && hasCustom
                                && customUnit == MyowActivityUnit.Workout && isCustomPhysical
                        // Any gender other than "f", including null, gets the MO_BRO sticker, so
                        // exactly one of these two is always included.
                        DynamicFilter.MO_BRO_YEARS -> member.gender != "f"
                        DynamicFilter.MO_SIS_YEARS -> member.gender == "f"
                    }

                    if (includeSticker) {
                        add(
                            MobileAsset(
                                tag = arrayListOf(
                                    group.tag
                                ),
                                active = true, type = group.type, dynamicFilterType = filter
                            )
                        )
                    }
                }
            }
        }

    /**
     * The resource's text is itself used as the key into localisationRepository; this fits the
     * localiseString callback expected above.
     */
    fun localiseString(context: Context, @StringRes resId: Int): String {
        return localisationRepository.string(context.getString(resId))
    }

    // one map per group holding that group's assets
    fun getAllAssets(currentMember: Member): List<HashMap<Group, List<MobileAsset>>> {
        // types is read once here; maps follow its order, so the dynamic group comes last, and
        // groups with no assets still get an entry.
        return arrayListOf<HashMap<Group, List<MobileAsset>>>().apply {
            types.forEach { group ->
                add(HashMap<Group, List<MobileAsset>>().apply {
                    put(group, getAssets(group, currentMember))
                })
            }
        }
    }

    data class Group(val type: String, val tag: String, val title: String) {
        /**
         * key is declared in the body, so it is left out of equals, hashCode and toString.
         */
        val key = "$type.$tag"
    }

    class Factory @Inject constructor(private val localisationRepository: LocalisationRepository,
                                      private val configurationRepository: ConfigurationRepository):
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes when the requested class is StickerEditViewModel or one of its supertypes;
            // any other class throws.
            return if (modelClass.isAssignableFrom(StickerEditViewModel::class.java)) {
                StickerEditViewModel(localisationRepository, configurationRepository) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
