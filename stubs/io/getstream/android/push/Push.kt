// Stand-in for the GetStream push device API (io.getstream:stream-android-push), not served here.
package io.getstream.android.push

enum class PushProvider { FIREBASE }

data class PushDevice(
    val token: String,
    val pushProvider: PushProvider,
    val providerName: String? = null,
)

/** Makes the push device the chat client registers for the connected user. */
interface PushDeviceGenerator {
    fun isValidForThisDevice(): Boolean
    fun onPushDeviceGeneratorSelected()
    fun asyncGeneratePushDevice(onPushDeviceGenerated: (pushDevice: PushDevice) -> Unit)
}
