/*
 * Holds the settings screen's toggle states for chat online status, chat notifications and update
 * notifications, loads them from shared preferences at construction and exposes them as LiveData.
 * Each setter applies one change: online status goes to the chat server as a user update, chat
 * notifications add or remove this device's Firebase token with the chat client, and update
 * notifications go through the atomic register helpers. The chat-notification flag is saved only
 * after the server reports success, while the update-notification flag is saved at once. The
 * nested Factory builds the view model from injected storage, configuration and analytics
 * dependencies.
 */
package com.jalreria.android.app.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.utils.deRegisterAtomicNotification
import com.jalreria.android.app.utils.registerAtomicContainersForNotifications
import com.jalreria.android.app.utils.registerAtomicNotification
import com.jalreria.android.app.viewModel.BaseViewModel
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.PushProvider
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Passed as the provider name in the Device built for both addDevice and deleteDevice, so both
 * calls use the same value.
 */
private const val PUSH_PROVIDER = "AndroidChatNotification"

/**
 * Settings View Model
 */
class SettingsViewModel(
    private val storage: SharedPreferencesStorage,
    private val configurationRepository: ConfigurationRepository,
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    var showOnlineEnabled = MutableLiveData<Boolean>()
    var showChatNotificationEnabled = MutableLiveData<Boolean>()
    var showUpdateNotificationEnabled = MutableLiveData<Boolean>()
    /**
     * Derived value that only updateButtonState sets; the setters below do not recompute it.
     */
    var showAllNotificationEnabled = MutableLiveData<Boolean>()

    /**
     * Runs once per instance, so the LiveData values hold stored states before any observer
     * attaches.
     */
    init {
        updateButtonState()
    }

    private fun updateButtonState() {
        Timber.tag(TAG).d("updateButtonState: ")
        // A missing key reads as true, so on a fresh install every toggle starts enabled.
        showOnlineEnabled.value = storage.bool(StorageKey.CHAT_ONLINE, true)
        showChatNotificationEnabled.value =
            storage.bool(StorageKey.CHAT_NOTIFICATION, true)
        showUpdateNotificationEnabled.value =
            storage.bool(StorageKey.UPDATE_NOTIFICATION, true)

        // Elvis binds tighter than &&, so this is (chat ?: true) && (update ?: true); for example
        // chat true and update false gives false.
        showAllNotificationEnabled.value = showChatNotificationEnabled.value ?: true &&
                showUpdateNotificationEnabled.value ?: true
    }

    /**
     * Does nothing when the chat client is not initialized; otherwise the preference is written
     * before any server call.
     */
    fun setOnline(checked: Boolean) {
        viewModelScope.launch {
            if (!ChatClient.isInitialized) {
                return@launch
            }
            Timber.tag(TAG).d("setOnline: " + checked)
            storage.save(StorageKey.CHAT_ONLINE, checked)

            // With no logged-in chat user, the coroutine stops here after the local save.
            val account = ChatClient.instance().getCurrentUser() ?: return@launch

            account.let {
                // Starts from the current user, setting online and invisible to opposite values.
                val user: User = User.Builder(account)
                    .withOnline(checked)
                    .withInvisible(!checked)
                    .build()

                // await suspends until the server answers; only Result.Success counts as success.
                val response = ChatClient.instance()
                    .updateUser(user).await()

                val isSuccessful = response is Result.Success
                Timber.tag(TAG).d("setOnline: setOnline: user update: $isSuccessful")
                if (isSuccessful) {
                    storage.save(StorageKey.CHAT_ONLINE, checked)

                }
            }
        }
    }

    /**
     * Only sets the two LiveData values; storage and push registration change only through
     * setUpdateNotification and setChatNotification.
     */
    fun setAllNotification(checked: Boolean) {
        Timber.tag(TAG).d("setAllNotification: ")
        showChatNotificationEnabled.value = checked
        showUpdateNotificationEnabled.value = checked
    }

    /**
     * Registers for notifications and the configured container when enabled, deregisters
     * otherwise; the flag is saved whatever those calls do.
     */
    fun setUpdateNotification(checked: Boolean) {
        Timber.tag(TAG).d("setUpdateNotification: " + checked)
        if (checked) {
            registerAtomicNotification()
            registerAtomicContainersForNotifications(arrayListOf(configurationRepository.atomicContainerId))
        } else {
            deRegisterAtomicNotification()
        }

        storage.save(StorageKey.UPDATE_NOTIFICATION, checked)
    }

    fun setChatNotification(checked: Boolean) {
        Timber.tag(TAG).d("setChatNotification: " + checked)
        // The token arrives asynchronously; if fetching fails, the listener returns and neither
        // the server nor storage changes.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }

            val token = task.result
            Timber.tag(TAG).w("Fetching FCM registration token")

            // Add device to the current user
            if (checked) {
                // viewModelScope is cancelled when the view model is cleared, so a pending add or
                // save may not finish.
                viewModelScope.launch {
                    val response = ChatClient.instance()
                        .addDevice(Device(token, PushProvider.FIREBASE, PUSH_PROVIDER))
                        .await()
                    val isSuccessful = response is Result.Success
                    if (isSuccessful) {
                        storage.save(StorageKey.CHAT_NOTIFICATION, checked)
                    }
                    Timber.tag(TAG).d("setChatNotification: device added: $isSuccessful")
                }
            } else {
                viewModelScope.launch {
                    val response = ChatClient.instance()
                        .deleteDevice(Device(token, PushProvider.FIREBASE, PUSH_PROVIDER))
                        .await()
                    val isSuccessful = response is Result.Success
                    if (isSuccessful) {
                        storage.save(StorageKey.CHAT_NOTIFICATION, checked)
                    }
                    Timber.tag(TAG).d("setChatNotification: device removed: $isSuccessful")
                }
            }
        })
    }

    companion object {
        private const val TAG = "SettingsViewModel"
    }

    /**
     * View model factory
     */
    class Factory @Inject constructor(
        private val storage: SharedPreferencesStorage,
        private val configurationRepository: ConfigurationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts SettingsViewModel or any supertype of it; any other class gets
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SettingsViewModel(storage, configurationRepository, analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
