/*
 * Holds three Boolean flags for the activity cards, set from a Member's intent fields by
 * initWithMember.
 */
package com.jalreria.android.app.ui.mospace

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalreria.android.app.model.Member

class ChooseActivityViewModel : ViewModel() {
    val physicalMutableLiveData = MutableLiveData<Boolean>()
    val dareMutableLiveData = MutableLiveData<Boolean>()
    val giveUpMutableLiveData = MutableLiveData<Boolean>()


    fun initWithMember(member: Member) {
        physicalMutableLiveData.value = member.intentMove
        dareMutableLiveData.value = member.intentMyow
        // Give-up reads intentMyow, the same field as dare, so these two flags always match after
        // this call.
        giveUpMutableLiveData.value = member.intentMyow
    }
}
