package com.garlerex.sdk.logger

import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseLogger
{
	protected var logProcessors: MutableList<GarlerexLogProcessor> = ArrayList()

	private var enabled = true

	/**
	 * Deprecated variant of [enable].
	 */
	@Deprecated(
		message = "This variant is deprecated and will be soon removed.",
		replaceWith = ReplaceWith("enable(enable)", "com.garlerex.sdk.logger.Logger.enable")
	)
	fun enableLogging(enable: Boolean) {
		this.enable(enable)
	}

	/**
	 * Enable or disable logging in global log processors.
	 */
	fun enable(enable: Boolean) {
		this.enabled = enable
	}

	/**
	 * Is logging in global log processors enabled
	 */
	fun isEnabled(): Boolean {
		return this.enabled
	}

	/**
	 * Triggers log messages in all log processors without checking if global logging
	 * is enabled.
	 * @param verbosity verbosity of the message
	 * @param tag tag of the sender
	 * @param msg message content
	 * @param throwable optional exception containing a stack trace
	 */
	protected fun notify(verbosity: Logger.Verbosity, tag: String?, msg: String?, throwable: Throwable? = null)
	{
		// One timestamp is taken before dispatch, so every processor records the same time even
		// though it runs later.
		val date: Date = Date()
		val processors = synchronized(logProcessors) { logProcessors.toList() }
		for (logProcessor in processors)
		{
			// Each processor runs in its own coroutine, so notify returns at once. The order
			// across processors and across successive messages is not guaranteed.
			GlobalScope.launch {
				logProcessor.process(date = date, verbosity = verbosity, tag = tag, msg = msg, throwable = throwable)
			}
		}
	}

	fun addLogProcessor(logProcessor: GarlerexLogProcessor): Boolean
	{
		synchronized(logProcessors)
		{
			// A processor already registered is not added twice, and the call returns false.
			if (logProcessors.contains(logProcessor)) return false
			return logProcessors.add(logProcessor)
		}
	}

	fun removeLogProcessor(logProcessor: GarlerexLogProcessor): Boolean
	{
		synchronized(logProcessors)
		{
			return logProcessors.remove(logProcessor)
		}
	}

	fun removeLogProcessor(identifier: String): Boolean
	{
		synchronized(logProcessors)
		{
			// Every processor with this identifier is removed, and the call returns true if at
			// least one was.
			return logProcessors.removeAll { it.identifier == identifier }
		}
	}

	fun removeLogProcessors()
	{
		synchronized(logProcessors)
		{
			logProcessors.clear()
		}
	}

	/**
	 * Registered log processors, for use within the SDK module.
	 */
	internal fun getLogProcessors(): List<GarlerexLogProcessor> = logProcessors
}
