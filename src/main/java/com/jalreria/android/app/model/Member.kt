/*
 * Member turns a MemberResponse from the network into a flat model with default values, and an
 * optional target JSON object adds the MYOW and move goals. All conversion happens once, in the
 * init block. Nested money values go through FundsRaised and AmountRaised, and goal objects go
 * through MyowTarget, MoveTarget and FundraisingTarget. Each of these parsers returns null when
 * its input is missing or malformed, rather than throwing. The Uri properties keep the raw strings
 * and parse them again on every read, and getMixPanelProperties flattens the finished model into
 * analytics properties.
 */
package com.jalreria.android.app.model

import android.net.Uri
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jalreria.android.app.analytics.MPUserProperties
import com.jalreria.android.app.model.getstream.Getstream
import com.jalreria.android.app.network.api.MemberResponse
import com.jalreria.android.app.utils.LocaleHelper
import com.jalreria.android.app.utils.MoDateUtils
import com.jalreria.android.app.utils.UriHelper
import com.jalreria.android.app.utils.roundDownToInteger
import java.text.NumberFormat
import java.time.ZonedDateTime
import java.util.Currency
import java.util.Locale
import kotlinx.parcelize.Parcelize
import timber.log.Timber

/**
 * Only the response is needed; when memberTarget is left null, myowTarget and moveTarget both end
 * up null.
 */
class Member(
    member: MemberResponse,
    memberTarget: JsonObject? = null,
) {

    /**
     * Built with member.id.toString(), so it is a string whatever type the response uses for the
     * id.
     */
    val id: String
    val fullName: String
    /**
     * Set to an empty string when the response has no email.
     */
    val email: String
    val firstName: String
    val lastName: String

    // gender is the member's gender
    val gender: String

    // addressExt is the address of the member
    val addressExt: AddressExt?
    val phoneNumber: String?

    // locale is the locale of the member
    val locale: Locale

    // dateRegistered is the date the member registered
    val dateRegistered: String

    // the type of member
    val memberType: String

    // countryCode is the code of the member's country
    val countryCode: String
    val countryName: String

    // currencyCode is the currency code assigned to the member
    val currencyCode: String

    // visibility can come back as null
    val visibility: String?

    // yearsParticipating is the number of years a member has participated
    val yearsParticipating: Int

    // hasMotivation will be True or False based on whether or not the member has added a motivation
    val hasMotivation: Boolean
    /**
     * Trimmed, and set to an empty string when the response has none; headline is handled the same
     * way.
     */
    val motivation: String
    val headline: String
    // the member is active when its status is "1"
    val isActive: Boolean


    /**
     * The init block always assigns a FundsRaised here, so this is non-null after construction
     * even when the response has no target.
     */
    val targetAmount: FundsRaised?
    val miniProfile: MiniProfile
    /**
     * These four flags are true only when the matching raw intent value is exactly "1".
     */
    val intentGrow: Boolean
    val intentMove: Boolean
    val intentHost: Boolean
    val intentMyow: Boolean
    val hasFacebookFundraiser: Boolean
    /**
     * Holds the raw intent strings, which are "0" when the response omits them, so analytics
     * receives the value exactly as sent.
     */
    val intentGrowValue: String
    val intentMoveValue: String
    val intentHostValue: String
    val intentMyowValue: String
    /**
     * Declared var, so code outside the constructor can replace the list after construction.
     */
    var flairs: List<String>
    /**
     * Raw URL strings from the response; the public Uri getters below read these.
     */
    private val _mospaceUri: String?
    private val _mospaceUriShort: String?
    private val _donateUri: String?
    private val _thumbUri: String?
    val mospaceUri: Uri get() = parseUri(_mospaceUri)
    val mospaceUriShort: Uri get() = parseUri(_mospaceUriShort)
    val donateUri: Uri get() = parseUri(_donateUri)
    val thumbUri: Uri get() = parseUri(_thumbUri)
    /**
     * Comes from the same thumbURL as _thumbUri and miniProfile.imageUrl, but kept as a plain
     * string.
     */
    val thumbnailUrl: String
    /**
     * Built from the same member.amountRaised as amountRaised below, by the same parser, so both
     * hold equal values in separate objects.
     */
    val fundraising: FundsRaised?
    val fundraisingTarget: FundraisingTarget?
    val amountRaised: FundsRaised?
    val amountRaisedTeamDirect: FundsRaised?
    val amountRaisedTeamMembers: FundsRaised?
    val lifetimeAmountRaised: AmountRaised?
    val lastCampaignAmountRaised: AmountRaised?
    val team: Team?
    val teamJoinRequest: MemberResponse.TeamJoinRequest?
    val platinum: Boolean
    val profilePhoto: Photo
    val moveStats: MoveStats?
    val myowTarget: MyowTarget?
    val moveTarget: MoveTarget?
    val nextSteps: List<NextSteps>?
    val causes: Map<String, String>
    /**
     * Copied straight from the response with no defaults, so each of these can be null.
     */
    val getstreamId: String?
    val atomicId: String?
    val getstreamFeedId: String?
    var getStream: Getstream?
    val fundraisingCategory: String?
    val fundraisingRole: String?
    val fitnessTracker: MemberResponse.FitnessTracker?

    fun getMixPanelProperties(): MPUserProperties {
        // Missing values become defaults: no team gives "" for team id and name, each missing
        // amount gives "0", and a missing category gives "". Each amount is the parsed amount,
        // which may be the converted figure; for example, an amountRaised with convertedAmount
        // "25.5" is sent as "25.5".
        return MPUserProperties(
            firstName,
            lastName,
            id,
            team?.id ?: "",
            gender,
            mospaceUri.toString(),
            countryCode,
            countryName,
            currencyCode,
            locale.toString(),
            dateRegistered,
            memberType,
            team?.name ?: "",
            amountRaised?.amount?.toString() ?: "0",
            lifetimeAmountRaised?.amount?.toString() ?: "0",
            lastCampaignAmountRaised?.amount?.toString() ?: "0",
            platinum,
            yearsParticipating,
            intentGrowValue,
            intentMoveValue,
            intentHostValue,
            intentMyowValue,
            fundraisingCategory ?: "",
            targetAmount?.amount ?: 0.0,
        )
    }

    init {
        id = member.id.toString()
        fullName = member.fullName
        email = member.email ?: ""
        firstName = member.firstName
        lastName = member.lastName
        gender = member.gender
        addressExt = member.address
        phoneNumber = member.phoneNumber
        locale = LocaleHelper.fromString(member.locale)
        dateRegistered = member.dateRegistered
        memberType = member.type
        countryCode = member.countryCode
        countryName = member.countryName
        currencyCode = member.currencyCode
        visibility = member.visibility
        // defaults to 1 when years participating is missing
        yearsParticipating = member.participationNumYears ?: 1
        hasMotivation = member.hasMotivation ?: false
        motivation = member.motivation?.trim() ?: ""
        headline = member.headline?.trim() ?: ""
        // Any status other than exactly "1", including null, makes the member inactive.
        isActive = member.status == "1"
        // A null targetAmount is read as "0", which gives FundsRaised(0.0, currencyCode, symbol).
        // The symbol is borrowed from amountRaised, so it is null when the member has no
        // amountRaised.
        targetAmount =
            FundsRaised(
                (member.targetAmount ?: "0").toDouble(),
                member.currencyCode,
                member.amountRaised?.convertedCurrencySymbol,
            )
        // The headline here is the raw, untrimmed one from the response, not the trimmed headline
        // property.
        miniProfile =
            MiniProfile(member.thumbURL, member.fullName, member.headline)
        intentGrow = member.intent_grow == "1"
        intentMove = member.intent_move == "1"
        intentHost = member.intent_host == "1"
        intentMyow = member.intent_myow == "1"
        hasFacebookFundraiser = member.hasFacebookFundraiser ?: false
        intentGrowValue = member.intent_grow ?: "0"
        intentMoveValue = member.intent_move ?: "0"
        intentHostValue = member.intent_host ?: "0"
        intentMyowValue = member.intent_myow ?: "0"
        flairs = member.flairs
        _mospaceUri = member.mospaceURLFull
        _mospaceUriShort = member.mospaceURL
        _donateUri = member.donateURL
        _thumbUri = member.thumbURL

        thumbnailUrl = member.thumbURL

        // parseFundraising uses the converted amount and currency first, and the original ones
        // only when the converted pair is incomplete.
        fundraising = FundsRaised.parseFundraising(member.amountRaised)
        fundraisingTarget = FundraisingTarget.parse(member.target?.fundraising)
        amountRaised = FundsRaised.parseFundraising(member.amountRaised)
        amountRaisedTeamDirect =
            FundsRaised.parseFundraising(member.amountRaisedTeamDirect)
        amountRaisedTeamMembers =
            FundsRaised.parseFundraising(member.amountRaisedTeamMembers)
        lifetimeAmountRaised = AmountRaised.parse(member.lifetimeAmountRaised)
        lastCampaignAmountRaised = AmountRaised.parse(member.lastCampaignAmountRaised)
        team = Team.parse(member.team)
        teamJoinRequest = member.teamJoinRequest
        platinum = member.platinum
        profilePhoto = Photo.fromProfilePicture(member.profilePicture)
        moveStats = MoveStats.parse(member.moveStats)
        // Follows data.targets.myow inside memberTarget; if any object on that path is missing,
        // the parser receives null and returns null. The next line reads data.targets.move the
        // same way.
        myowTarget = MyowTarget.parse(memberTarget?.getAsJsonObject("data")?.getAsJsonObject("targets")?.getAsJsonObject("myow"))
        moveTarget = MoveTarget.parse(memberTarget?.getAsJsonObject("data")?.getAsJsonObject("targets")?.getAsJsonObject("move"))
        nextSteps = member.nextSteps
        causes = member.causes
        getstreamId = member.getstreamId
        atomicId = member.atomicId
        getstreamFeedId = member.getstreamFeedId
        getStream = member.getstream
        fundraisingCategory = member.fundraising_category
        fundraisingRole = member.fundraising_role
        fitnessTracker = member.fitnessTracker
    }

    companion object {
        /**
         * Every Uri getter goes through this helper, so all of them get the same secure-URL
         * handling from UriHelper.
         */
        private fun parseUri(string: String?): Uri {
            return UriHelper.parseSecureUrl(string)
        }
    }

    /**
     * Parcelable so it can be passed between Android components; its fields default to empty
     * strings but accept null.
     */
    @Parcelize
    data class MiniProfile(
        val imageUrl: String? = "", val name: String? = "", val headline: String? = "",
    ) : Parcelable

    /**
     * Formatted strings use convertedCurrencySymbol as their prefix; currencyCode is only used for
     * the lazy currencySymbol.
     */
    open class FundsRaised(val amount: Double, private val currencyCode: String, private var convertedCurrencySymbol: String?) {
        /**
         * getFormatted, getFormattedInt and getRoundDownInt all produce the same string, because
         * format and formatInt have identical bodies.
         */
        open fun getFormatted(): String {
            return "${format(this.amount)}"
        }

        open fun getFormattedInt(): String {
            return "${formatInt(this.amount)}"
        }

        open fun getRoundDownInt(): String {
            return formatInt(this.amount)
        }

        /**
         * Computed on first access. Currency.getInstance throws IllegalArgumentException at that
         * point if currencyCode is not a valid ISO 4217 code. Any "A$" in the symbol, in any
         * letter case, becomes a bare "$".
         */
        val currencySymbol by lazy {
            Currency.getInstance(currencyCode).symbol.replace("A$", "$", ignoreCase = true)
        }

        /**
         * A value of zero or below always gives the symbol followed by "0"; for example, a value
         * of -3.0 with symbol "£" gives "£0". Positive values get the result of roundDownToInteger
         * appended after the symbol.
         */
        fun format(value: Double): String {
            val format = NumberFormat.getCurrencyInstance()
            return if (value > 0) {
                "$convertedCurrencySymbol" + "${value.roundDownToInteger()}"
            } else {
                "$convertedCurrencySymbol" + "0"
            }
        }

        fun formatInt(value: Double): String {
            val format = NumberFormat.getCurrencyInstance()
            return if (value > 0) {
                "$convertedCurrencySymbol" + "${value.roundDownToInteger()}"
            } else {
                "$convertedCurrencySymbol" + "0"
            }
        }

        companion object {
            fun parse(amount: String, currencyCode: String, convertedCurrencySymbol: String): FundsRaised? {
                try {
                    return FundsRaised(amount.toDouble(), currencyCode, convertedCurrencySymbol)
                } catch (e: Exception) {
                    return null
                }
            }

            /**
             * Returns null when either the amount or the currency code is missing. The symbol
             * comes from raised, or "" when raised has none.
             */
            private fun parseFundraisingBuild(
                raised: MemberResponse.AmountRaised?,
                amount: String?,
                currencyCode: String?,
                convertedCurrencySymbol: String,
            ): FundsRaised? {
                if (amount == null) return null
                if (currencyCode == null) return null
                return parse(amount, currencyCode, raised?.convertedCurrencySymbol ?: "")
            }

            /**
             * Tries the converted pair first and falls back to the original pair. For example,
             * with convertedAmount null, originalAmount "50" and originalCurrencyCode "AUD", the
             * result is FundsRaised(50.0, "AUD", the converted symbol). Null data makes both
             * attempts return null.
             */
            fun parseFundraising(data: MemberResponse.AmountRaised?): FundsRaised? {
                try {
                    val raised = parseFundraisingBuild(
                        data,
                        data?.convertedAmount,
                        data?.convertedCurrencyCode,
                        data?.convertedCurrencySymbol ?: "",
                    )
                    if (raised == null) {
                        return parseFundraisingBuild(
                            data,
                            data?.originalAmount,
                            data?.originalCurrencyCode,
                            data?.convertedCurrencySymbol ?: "",
                        )
                    }
                    return raised
                } catch (e: Exception) {
                    return null
                }
            }
        }
    }

    /**
     * Unlike FundsRaised.parseFundraising, this always uses the original amount and currency;
     * celebartionType is kept exactly as the response sends it.
     */
    class AmountRaised(
        amount: Double,
        currencyCode: String,
        val celebartionType: String?,
        convertedCurrencySymbol: String
    ) :
        FundsRaised(amount, currencyCode, convertedCurrencySymbol) {
        companion object {
            fun parse(data: MemberResponse.AmountRaised?): AmountRaised? {
                // After this check, a null originalAmount or originalCurrencyCode throws on the !!
                // below; the exception is caught and the result is null.
                if (data == null) return null
                try {
                    return AmountRaised(
                        data.originalAmount!!.toDouble(),
                        data.originalCurrencyCode!!,
                        data.celebrationType,
                        data.convertedCurrencySymbol ?: ""
                    )
                } catch (e: Exception) {
                    return null
                }
            }
        }
    }

    /**
     * Built only from the data.targets.myow object of the member target JSON.
     */
    class MyowTarget(
        val value: Double,
        val unit: MyowActivityUnit,
        val type: MyowType?,
        val activityTypes: Array<MyowActivityType>,
        val activityType: String?,
        val description: String?,
        val hasTarget: Boolean,
        val startDate: ZonedDateTime?
    ) {
        /**
         * A null activityType gives false, because Kotlin's nullable String.equals accepts a null
         * receiver.
         */
        val isOtherActivityType: Boolean = activityType.equals("other", ignoreCase = true)

        companion object {
            fun parse(json: JsonObject?): MyowTarget? {
                if (json == null) return null

                try {
                    // A missing activity_types key gives an empty array. Non-primitive entries and
                    // unrecognised values are dropped.
                    val activityTypeJsonArray = json.get("activity_types")?.asJsonArray
                    val activityTypes = activityTypeJsonArray?.mapNotNull { jsonElement ->
                        if (jsonElement.isJsonPrimitive) parseActivityType(jsonElement) else null
                    }?.toTypedArray()

                    // Every key read below must be present, because Gson's get returns null for an
                    // absent key and the calls on it then throw. Explicit JSON nulls are accepted
                    // where isJsonPrimitive is checked. A unit with no matching entry makes first
                    // throw, so the whole target becomes null, while an unknown type only becomes
                    // null.
                    return MyowTarget(
                        value = json.get("value").asDouble,
                        unit = MyowActivityUnit.entries.first { it.value == json.get("unit").asString },
                        type = json.get("type").let {
                            MyowType.entries.firstOrNull { type -> type.value == (if (it.isJsonPrimitive) it.asString else "") }
                        },
                        activityTypes = activityTypes ?: emptyArray(),
                        activityType = json.get("activity_type").let { if (it.isJsonPrimitive) it.asString else null },
                        description = json.get("description").let { if (it.isJsonPrimitive) it.asString else null },
                        hasTarget = json.get("has_target").asInt == 1,
                        startDate = json.get("start_date").let {
                            // A non-string start_date passes null to MoDateUtils.parseDate.
                            MoDateUtils.parseDate(if (it.isJsonPrimitive) it.asString else null)
                        }
                    )
                } catch (e: Exception) {
                    // Every parse failure is logged and reported as a missing target rather than
                    // thrown to the caller.
                    Timber.e(e, "Failed to parse member targets")
                    return null
                }
            }

            // Returns null for a non-primitive element or a value with no matching
            // MyowActivityType entry, so mapNotNull drops it.
            private fun parseActivityType(jsonElement: JsonElement): MyowActivityType? {
                if (!jsonElement.isJsonPrimitive) return null
                return MyowActivityType.entries.firstOrNull { it.value == jsonElement.asString }
            }
        }
    }

    /**
     * Has the same shape as MyowTarget but without activityType, and it is read from
     * data.targets.move.
     */
    class MoveTarget(
        val value: Double,
        val unit: MyowActivityUnit,
        val type: MyowType?,
        val activityTypes: Array<MyowActivityType>,
        val description: String?,
        val hasTarget: Boolean,
        val startDate: ZonedDateTime?
    ) {
        companion object {
            fun parse(json: JsonObject?): MoveTarget? {
                if (json == null) return null

                try {
                    val activityTypeJsonArray = json.get("activity_types")?.asJsonArray
                    val activityTypes = activityTypeJsonArray?.mapNotNull { jsonElement ->
                        if (jsonElement.isJsonPrimitive) parseActivityType(jsonElement) else null
                    }?.toTypedArray()

                    // This parser is more tolerant than MyowTarget's: has_target is false when it
                    // is not a primitive, and start_date may be absent. The type and description
                    // keys must still be present.
                    return MoveTarget(
                        value = json.get("value").asDouble,
                        unit = MyowActivityUnit.entries.first { it.value == json.get("unit").asString },
                        type = json.get("type").let {
                            MyowType.entries.firstOrNull { type -> type.value == (if (it.isJsonPrimitive) it.asString else "") }
                        },
                        activityTypes = activityTypes ?: emptyArray(),
                        description = json.get("description").let { if (it.isJsonPrimitive) it.asString else null },
                        hasTarget = json.get("has_target").let { it.isJsonPrimitive && it.asInt == 1 },
                        startDate = json.get("start_date")?.let {
                            if (it.isJsonPrimitive) MoDateUtils.parseDate(it.asString) else null
                        }
                    )
                } catch (e: Exception) {
                    Timber.e(e, "Failed to parse member targets")
                    return null
                }
            }

            private fun parseActivityType(jsonElement: JsonElement): MyowActivityType? {
                if (!jsonElement.isJsonPrimitive) return null
                // Like the MYOW version, an unrecognised activity type gives null, so the entry is
                // dropped.
                return MyowActivityType.entries.firstOrNull { it.value == jsonElement.asString }
            }
        }
    }

    /**
     * Needs both a value and a fully populated smartTarget; a single missing field makes parse
     * return null.
     */
    class FundraisingTarget(val value: Int, val smartTarget: SmartTarget) {
        companion object {
            fun parse(target: MemberResponse.Target.Fundraising?): FundraisingTarget? {
                try {
                    // Each !! below throws when its field is null, including a null smartTarget,
                    // and the catch turns that into null. The toInt conversions can also fail, and
                    // those failures are caught the same way.
                    return FundraisingTarget(
                        target!!.value!!.toInt(),
                        target.smartTarget?.let {
                            SmartTarget(
                                it.value!!.toInt(),
                                it.min!!,
                                it.max!!,
                                it.increment!!,
                                it.averageDonation!!,
                            )
                        }!!)
                } catch (e: Exception) {
                    return null
                }
            }
        }
    }
}
