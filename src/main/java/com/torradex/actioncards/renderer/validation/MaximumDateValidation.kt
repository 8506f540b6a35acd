/*
 * Checks that a LocalDateTime is not after a maximum date taken from the validation attributes, or
 * from the current time in the given zone when that attribute is absent; the bound is parsed once,
 * at construction, as an ISO date-time.
 */
package com.torradex.actioncards.renderer.validation

import com.torradex.actioncards.feed.data.model.Validation
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class MaximumDateValidation(validation: Validation, zoneId: ZoneId = ZoneId.systemDefault()) :
    ComponentValidation(validation) {

    private val maximumDateString: String = validation.attributes["maximumDate"]?.toString()
        ?: LocalDateTime.now(zoneId).format(DateTimeFormatter.ISO_DATE_TIME).toString()

    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")

    private val isoFormatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME
    private val maximumDate: LocalDateTime = LocalDateTime.parse(maximumDateString, isoFormatter)

    /**
     * Without a custom message, the bound is shown as day, short month and year.
     */
    override val errorMessage: String =
        validation.attributes["errorMessage"]?.toString() ?: "Value must be before ${formatter.format(maximumDate)}"

    override val validationOrder: Int = 6

    private fun dateIsValid(date: LocalDateTime): Boolean {
        // A date equal to the maximum counts as valid.
        return !date.isAfter(maximumDate)
    }

    override fun isValid(value: Any?): Boolean {
        if (value == null) {
            return false
        } else if (value is LocalDateTime) {
            return dateIsValid(value)
        }

        // Non-date values fail.
        return false
    }

}
