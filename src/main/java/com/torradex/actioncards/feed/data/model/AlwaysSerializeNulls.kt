/*
 * Marker annotation for classes and types, retained at runtime so reflection can detect it.
 */
package com.torradex.actioncards.feed.data.model

@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class AlwaysSerializeNulls
