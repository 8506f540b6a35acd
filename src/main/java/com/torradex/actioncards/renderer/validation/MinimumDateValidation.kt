/*
 * Rejects a form value unless it is a LocalDateTime on or after a minimum date. The minimum is
 * read as an ISO date-time from the validation's attributes. If none is set, it is the current
 * time in the given zone. The default error message shows that minimum in day, abbreviated month
 * and year form.
 */
package com.torradex.actioncards.renderer.validation

import com.torradex.actioncards.feed.data.model.Validation
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

internal class MinimumDateValidation(validation: Validation,
timeZone: ZoneId = ZoneId.systemDefault()
) : ComponentValidation(validation) {

    override val validationOrder: Int = 5
    /**
     * When the minimumDate attribute is absent, the minimum is the construction time, so any
     * earlier value fails. A non-ISO string makes the parse below throw during construction.
     */
    private val minDateString = validation.attributes["minimumDate"]?.toString()
            ?: LocalDateTime
                    .now(timeZone)
                    .format(DateTimeFormatter.ISO_DATE_TIME)
                    .toString()
    private val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
    private val isoFormatter = DateTimeFormatter.ISO_DATE_TIME
    private val minimumDate = LocalDateTime.parse(minDateString, isoFormatter)

    override val errorMessage: String = validation.attributes["errorMessage"]?.toString()
            ?: "Value must be after ${formatter.format(minimumDate)}"

    /**
     * A value exactly equal to the minimum is accepted, because only strictly earlier dates fail.
     */
    private fun dateIsValid(dateTime: LocalDateTime): Boolean = !dateTime.isBefore(minimumDate)

    override fun isValid(value: Any?): Boolean {
        value ?: return false
        if (value !is LocalDateTime) return false
        return dateIsValid(value)
    }
}
