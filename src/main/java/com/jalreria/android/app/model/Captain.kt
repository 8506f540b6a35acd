/*
 * Holds a captain's profile as a mutable record whose property names serve as Gson keys, with
 * target mapped explicitly by @SerializedName. Address, AmountRaised, Ranking, Rewards, Team and
 * background are typed Any, so their structure stays untyped. Other strings default to empty and
 * numbers to 0.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Captain(
    var Address: Any? = Any(),
    var AmountRaised: Any? = Any(),
    var Ranking: Any? = Any(),
    var Rewards: Any? = Any(),
    var Team: Any? = Any(),
    var background: Any? = Any(),
    var contactId: Int? = 0,
    var countryCode: String? = "",
    var entityType: String? = "",
    var firstName: String? = "",
    var fullName: String? = "",
    var fundraising_category: String? = "",
    var gender: String? = "",
    var id: Int? = 0,
    var lastName: String? = "",
    var locale: String? = "",
    var motivation: String? = "",
    var moveStats: MoveStats? = null,
    var status: String? = "",
    @SerializedName("target") var target: TeamTarget? = null,
    var teamId: Int? = 0,
    var thumbURL: String? = "",
    var type: String? = "",
    var username: String? = ""
)
