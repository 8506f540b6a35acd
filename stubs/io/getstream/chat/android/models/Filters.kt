// Stand-in for the GetStream chat query filters (stream-chat-android-client), not served here: the filter
// builders the app calls, and their evaluation against a record's fields by the local chat server.
package io.getstream.chat.android.models

/** A query filter; [matches] evaluates it against a record whose field values [field] returns. */
sealed class FilterObject {
    abstract fun matches(field: (String) -> Any?): Boolean
}

private class AndFilter(val filters: List<FilterObject>) : FilterObject() {
    override fun matches(field: (String) -> Any?) = filters.all { it.matches(field) }
}

private class OrFilter(val filters: List<FilterObject>) : FilterObject() {
    override fun matches(field: (String) -> Any?) = filters.any { it.matches(field) }
}

private object NeutralFilter : FilterObject() {
    override fun matches(field: (String) -> Any?) = true
}

private class FieldFilter(val name: String, val test: (Any?) -> Boolean) : FilterObject() {
    override fun matches(field: (String) -> Any?) = test(field(name))
}

private fun same(a: Any?, b: Any?): Boolean = when {
    a is Number && b is Number -> a.toDouble() == b.toDouble()
    else -> a == b
}

object Filters {
    fun neutral(): FilterObject = NeutralFilter
    fun and(vararg filters: FilterObject): FilterObject = AndFilter(filters.toList())
    fun or(vararg filters: FilterObject): FilterObject = OrFilter(filters.toList())

    /** For a list field (e.g. channel members) the value must be one of its elements. */
    fun eq(fieldName: String, value: Any): FilterObject = FieldFilter(fieldName) { v ->
        if (v is Collection<*>) v.any { same(it, value) } else same(v, value)
    }

    fun ne(fieldName: String, value: Any): FilterObject = FieldFilter(fieldName) { v -> !same(v, value) }

    /** A list field (channel members) must hold every value; a single field must equal one of them. */
    fun `in`(fieldName: String, values: List<Any>): FilterObject = FieldFilter(fieldName) { v ->
        if (v is Collection<*>) values.all { x -> v.any { same(it, x) } } else values.any { same(v, it) }
    }

    fun notExists(fieldName: String): FilterObject = FieldFilter(fieldName) { v -> v == null }

    fun greaterThan(fieldName: String, value: Any): FilterObject = FieldFilter(fieldName) { v ->
        v is Number && value is Number && v.toDouble() > value.toDouble()
    }

    /** Some word of the field starts with [value], ignoring case. */
    fun autocomplete(fieldName: String, value: String): FilterObject = FieldFilter(fieldName) { v ->
        val q = value.trim().lowercase()
        v is String && (q.isEmpty() || v.lowercase().split(' ').any { it.startsWith(q) } || v.lowercase().startsWith(q))
    }
}
