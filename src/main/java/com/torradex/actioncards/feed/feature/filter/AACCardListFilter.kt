/*
 * Turns AACCardFilterValue objects into query filters: each factory checks the values against the
 * types its operator allows, then appends an operator suffix to the attribute key. Single-value
 * operators keep the value itself, with any Date turned into a timestamp string. The list
 * operators 'in', 'nin' and 'between' first require all entries to share one attribute, then store
 * the converted values in a JSONArray. Input that fails these checks throws AACStreamFilterError
 * instead of producing a filter.
 */
package com.torradex.actioncards.feed.feature.filter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray

class AACCardListFilter private constructor(val filter: String, val value: Any) {
    companion object {
        /**
         * Accepts Int, String, Date and Boolean; e.g. equalTo(byCardTemplateId("x")) yields filter
         * "metadata.cardTemplateId__eq" with value "x". Long or Double values are rejected.
         */
        fun equalTo(filterValue: AACCardFilterValue): AACCardListFilter {
            return builder(
                filterValue.attribute,
                filterValue.value,
                "eq",
                listOf(
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    Date::class.java,
                    Boolean::class.java,
                    Boolean::class.javaObjectType
                )
            )
        }

        /**
         * Matches any of several values of one attribute under the "in" operator; an empty list
         * throws before any other check.
         */
        fun contains(filterValue: List<AACCardFilterValue>): AACCardListFilter {
            if (filterValue.isEmpty()) {
                throw AACStreamFilterError("filter 'contains' must include at least one valid value. List is zero")
            }

            // Only attribute strings are compared, so byVariableName entries with one name but
            // different value types pass here and are type-checked later in multiBuilder.
            if (filterValue.size > 1 && !areArrayItemsTheSame(filterValue)) {
                throw AACStreamFilterError("All items in the AACCardFilterValue array must be the same AACCardFilterValue type")
            }

            val attribute = filterValue[0].attribute
            val value = filterValue.map { it.value }

            return multiBuilder(
                attribute,
                value,
                "in",
                listOf(
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    Date::class.java
                )
            )
        }

        /**
         * Same checks and JSONArray layout as contains but with "nin"; neither list operator
         * accepts Boolean values.
         */
        fun notIn(filterValue: List<AACCardFilterValue>): AACCardListFilter {
            if (filterValue.isEmpty()) {
                throw AACStreamFilterError("filter 'notIn' must include at least one valid value. List is zero")
            }

            if (filterValue.size > 1 && !areArrayItemsTheSame(filterValue)) {
                throw AACStreamFilterError("All items in the AACCardFilterValue array must be the same AACCardFilterValue type")
            }

            val attribute = filterValue[0].attribute
            val value = filterValue.map { it.value }

            return multiBuilder(
                attribute,
                value,
                "nin",
                listOf(
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    Date::class.java
                )
            )
        }

        /**
         * Mirrors equalTo with the "ne" suffix and the same accepted types.
         */
        fun notEqualTo(filterValue: AACCardFilterValue): AACCardListFilter {
            return builder(
                filterValue.attribute,
                filterValue.value,
                "ne",
                listOf(
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    Date::class.java,
                    Boolean::class.java,
                    Boolean::class.javaObjectType
                )
            )
        }

        /**
         * The ordering operators gt, gte, lt and lte accept only Int and Date, so a String
         * template id throws here.
         */
        fun greaterThan(filterValue: AACCardFilterValue): AACCardListFilter {
            return builder(
                filterValue.attribute,
                filterValue.value,
                "gt",
                listOf(
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    Date::class.java
                )
            )
        }

        fun greaterThanOrEqualTo(filterValue: AACCardFilterValue): AACCardListFilter {
            return builder(
                filterValue.attribute,
                filterValue.value,
                "gte",
                listOf(
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    Date::class.java
                )
            )
        }

        fun lessThan(filterValue: AACCardFilterValue): AACCardListFilter {
            return builder(
                filterValue.attribute,
                filterValue.value,
                "lt",
                listOf(
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    Date::class.java
                )
            )
        }

        fun lessThanOrEqualTo(filterValue: AACCardFilterValue): AACCardListFilter {
            return builder(
                filterValue.attribute,
                filterValue.value,
                "lte",
                listOf(
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    Date::class.java
                )
            )
        }

        /**
         * Range filter with the "between" operator; the values keep their list order inside the
         * JSONArray, and only Int and Date pass.
         */
        fun between(filterValue: List<AACCardFilterValue>): AACCardListFilter {
            if (filterValue.isEmpty()) {
                throw AACStreamFilterError("filter 'between' must include at least one valid value. List is zero")
            }

            if (filterValue.size > 2) {
                throw AACStreamFilterError("filter 'between' must include only two AACCardFilterValue objects in parameter filterValue")
            }

            if (filterValue.size > 1 && !areArrayItemsTheSame(filterValue)) {
                throw AACStreamFilterError("All items in the AACCardFilterValue array must be the same AACCardFilterValue type")
            }

            val attribute = filterValue[0].attribute
            val value = filterValue.map { it.value }

            return multiBuilder(
                attribute,
                value,
                "between",
                listOf(
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    Date::class.java
                )
            )
        }

        /**
         * True when every entry has the first entry's attribute: [byPriority(1), byPriority(5)]
         * passes, [byPriority(1), byCardTemplateId("a")] fails. Callers ensure the list is
         * non-empty.
         */
        private fun areArrayItemsTheSame(filterValue: List<AACCardFilterValue>): Boolean {
            val firstItemAttribute = filterValue[0].attribute
            val filteredArray = filterValue.filter { it.attribute == firstItemAttribute }
            return filteredArray.size == filterValue.size
        }

        private fun builder(
            lhs: String,
            rhs: Any,
            operator: String,
            acceptedTypes: List<Class<*>>
        ): AACCardListFilter {
            // Checks the value's exact runtime class, so a Date subclass such as
            // java.sql.Timestamp is rejected.
            if (!acceptedTypes.contains(rhs::class.java)) {
                throw AACStreamFilterError("${rhs::class.java} is not an available type for this filter")
            }
            val value = convertValue(rhs)
            // Every factory's attribute ends in "__", so this gives keys like
            // "metadata.created__gte".
            val filter = "$lhs$operator"
            return AACCardListFilter(filter, value)
        }

        private fun convertValue(input: Any): Any {
            if (input is Date) {
                // The pattern prints milliseconds followed by a literal 000, so 45 ms becomes
                // ".045000". It uses the default time zone and locale and writes no zone offset.
                val serverDateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'", Locale.getDefault())
                return serverDateFormatter.format(input)
            }
            return input
        }

        private fun multiBuilder(
            lhs: String,
            rhs: List<Any>,
            operator: String,
            acceptedTypes: List<Class<*>>
        ): AACCardListFilter {
            // Every element is checked before any is converted, so one bad value fails the whole
            // list.
            rhs.forEach {
                if (!acceptedTypes.contains(it::class.java)) {
                    throw AACStreamFilterError("${it::class.java} is not an available type for this filter")
                }
            }
            val value = JSONArray(rhs.map { convertValue(it) })
            val filter = "$lhs$operator"
            return AACCardListFilter(filter, value)
        }
    }
}
