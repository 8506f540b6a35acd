/*
 * Runs a function on the computation scheduler and delivers its result on the Android main thread.
 * It returns the Disposable so the caller can cancel the work. NullPointerException is dropped
 * silently, which also covers a background function returning null, because fromCallable rejects
 * null. Any other error is logged with its cause.
 */
package com.garlerex.sdk.rx

import com.garlerex.sdk.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun <OutputType> doInBackground(background: () -> OutputType, callback: (OutputType) -> Unit): Disposable = Observable.fromCallable { background() }.subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                { callback(it) },
                { throwable ->
                    if(throwable !is NullPointerException) {
                        Logger.e("doInBackgroundError", throwable) { throwable.cause.toString() }
                    }
                })

/**
 * Same pipeline, but the result is discarded.
 */
fun <OutputType> doInBackground(background: () -> OutputType): Disposable = Observable.fromCallable { background() }.subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            // Nothing to do
        }, { throwable ->
            if(throwable !is NullPointerException) {
                Logger.e("doInBackgroundError", throwable) { throwable.cause.toString() }
            }
        })
