/*
 * Backs a profile edit screen: initWithMember copies a member's headline, motivation and causes
 * into observable state, and save sends the edited state to memberRepository.updateMotivation.
 * Causes are held as positions in the causes list, so initWithMember turns keys into positions and
 * save turns them back into keys. initWithMember must run before the remaining-character methods,
 * which read the text values with a non-null assertion.
 */
package com.jalreria.android.app.ui.mospace

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class EditProfileViewModel constructor(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    configurationRepository: ConfigurationRepository
) : ViewModel() {

    companion object {
        const val MAX_HEADLINE_CHARS = 50
        const val MAX_MOTIVATION_CHARS = 5000
    }

    val motivationMutableLiveData = MutableLiveData<String>()
    val headlineMutableLiveData = MutableLiveData<String>()
    /**
     * Selected causes are stored as positions in causes, not as keys; it starts empty, so save
     * before initWithMember sends an empty list.
     */
    private val causeIndexMutableLiveData = MutableLiveData<List<Int>>(emptyList())

    /**
     * Built once at construction: each entry keeps its position in the configuration list as
     * index, the cause key as id, and a title and description looked up under "causes.<value>" and
     * "causes.<value>.description".
     */
    val causes = configurationRepository.causeList.mapIndexed { index, cause ->
        Cause(
            index,
            cause.key,
            localisationRepository.string("causes." + cause.value),
            localisationRepository.string("causes." + cause.value + ".description")
        )
    }

    /**
     * The limit minus the current length, e.g. 120 characters give "4880"; longer text gives a
     * negative number.
     */
    fun getMotivationCharactersRemainingText(): String {
        return (MAX_MOTIVATION_CHARS - motivationMutableLiveData.value!!.length).toString()
    }

    fun getHeadlineCharacterRemainingText(): String {
        return (MAX_HEADLINE_CHARS - headlineMutableLiveData.value!!.length).toString()
    }

    fun initWithMember(member: Member) {
        motivationMutableLiveData.value = member.motivation
        headlineMutableLiveData.value = member.headline

        val causeKeys = member.causes.map { it.key }

        // Keys with no matching cause are skipped, and the order follows the member's causes.
        val causeIndexes = mutableListOf<Int>()
        causeKeys.forEach { key ->
            causes.find { it.id == key }?.let {
                causeIndexes.add(it.index)
            }
        }
        causeIndexMutableLiveData.value = causeIndexes
    }

    fun save(): LiveData<Boolean> {
        val updateResultLiveData = MutableLiveData<Boolean>()

        viewModelScope.launch {
            // Positions with no matching cause are dropped before the keys reach the repository.
            val causeIds = causeIndexMutableLiveData.value?.mapNotNull { causeIndex ->
                causes.find { it.index == causeIndex }?.id
            }
            val result = memberRepository.updateMotivation(
                headlineMutableLiveData.value,
                motivationMutableLiveData.value,
                causeIds
            )

            // Each call gets a fresh LiveData, which receives true only when the repository
            // returns null.
            updateResultLiveData.postValue(result == null)
        }

        return updateResultLiveData
    }

    /**
     * The resource string is used as a localisation key, not as displayed text.
     */
    fun localiseString(context: Context, @StringRes resId: Int): String {
        val key = context.getString(resId)
        return localisationRepository.string(key)
    }

    data class Cause(
        val index: Int,
        val id: String,
        val title: String,
        val message: String
    )

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
            modelClass.isAssignableFrom(EditProfileViewModel::class.java) -> {
                EditProfileViewModel(memberRepository, localisationRepository, configurationRepository) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
