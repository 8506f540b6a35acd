/*
 * Lazily builds one instance from the argument of the first getInstance call, using double-checked
 * locking. Later arguments are ignored, and the creator is released once it has run.
 */
package com.torradex.actioncards.feed.lib

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        return instance ?: synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}
