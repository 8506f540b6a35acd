/*
 * Represents a major.minor.patch version that sorts field by field, major first, and builds one
 * from any text.
 */
package com.jalreria.android.app.utils

data class AppVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<AppVersion> {
    override fun compareTo(other: AppVersion): Int {
        if (this.major != other.major) return if (this.major < other.major) -1 else 1
        if (this.minor != other.minor) return if (this.minor < other.minor) -1 else 1
        if (this.patch != other.patch) return if (this.patch < other.patch) -1 else 1
        return 0
    }

    companion object {
        fun parse(string: String?): AppVersion {
            // Each non-digit character splits, so "v2.5-beta" keeps ["2","5"] and pads to 2.5.0;
            // null gives 0.0.0, digit runs past the third are ignored, and a run too large for Int
            // throws NumberFormatException.
            return (string ?: "")
                // split on every non-digit character
                .split("[\\D+]".toRegex())
                // remove empty
                .filter { it.isNotEmpty() }
                .toMutableList()
                // assume every number missing is 0
                .also { list -> while (list.size < 3) list += "0" }
                .toList()
                .map { it.toInt() }
                .run { AppVersion(this[0], this[1], this[2]) }
        }
    }
}
