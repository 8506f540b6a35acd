/*
 * Keeps the product selections a member makes during registration as a map from product key to a
 * selected flag, held both in a plain field and in LiveData for observers. The product list shown
 * is built once from configuration: enabled products only, sorted by their order, with title,
 * description and image looked up by localisation keys. Selections change through
 * setProductSelected or setProducts, and updateProductSelection then sends the LiveData's current
 * map to the member repository. The companion enforces that MOVE and MYOW exclude each other.
 */
package com.jalreria.android.app.ui.registration

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProductSelectionViewModel(
    private val storage: SharedPreferencesStorage,
    private val localisationRepository: LocalisationRepository,
    private val configurationRepository: ConfigurationRepository,
    private val memberRepository: MemberRepository,
    analyticsRepository: AnalyticsRepository,
) : BaseViewModel(analyticsRepository) {
    private val selectedProductsMutableLiveData =
        MutableLiveData<Map<String, Boolean>>(mapOf())
    val selectedProductsLiveData: LiveData<Map<String, Boolean>> = selectedProductsMutableLiveData
    /**
     * postValue updates the LiveData later on the main thread, so edits build on this field
     * instead; two quick setProductSelected calls would otherwise both start from the old map and
     * the first change would be lost.
     */
    private var latestSelectedProducts: Map<String, Boolean> = mapOf()

    /**
     * Computed on first access only, so later configuration changes are not picked up; a product
     * with key "grow" reads "fundraising.type.grow.title", "…description" and "…imageUrl".
     */
    val products: Array<ProductViewModel> by lazy {
        configurationRepository.getProducts().filter { it.isEnabled }.sortedBy { it.order }.map { product ->
            val baseLocKey = "fundraising.type.${product.key}."
            ProductViewModel(
                product.key,
                localisationRepository.string(baseLocKey + "title"),
                localisationRepository.string(baseLocKey + "description"),
                localisationRepository.uri(baseLocKey + "imageUrl")
            )
        }.toTypedArray()
    }

    /**
     * Reads the LiveData value, so straight after a post it can still report the previous state;
     * an absent key counts as not selected.
     */
    fun isProductSelected(key: String): Boolean {
        return selectedProductsMutableLiveData.value?.get(key) ?: false
    }

    fun setProductSelected(key: String, isSelected: Boolean) {
        // Copying keeps the map already handed to observers unchanged.
        val products = latestSelectedProducts.toMutableMap()
        products[key] = isSelected
        latestSelectedProducts = products
        selectedProductsMutableLiveData.postValue(products)
    }

    /**
     * Replaces the whole selection rather than merging into it.
     */
    fun setProducts(products: Map<String, Boolean>) {
        latestSelectedProducts = products
        selectedProductsMutableLiveData.postValue(products)
    }

    /**
     * Each call returns a fresh LiveData that receives true when the repository returns null and
     * false otherwise.
     */
    fun updateProductSelection(): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            // Uses the LiveData value, not latestSelectedProducts.
            val products = selectedProductsLiveData.value ?: mapOf()
            val result = memberRepository.updateProductSelection(products)
            liveData.postValue(result == null)
        }
        return liveData
    }

    /**
     * Answers from the intent flags on the stored member, not from the current selection; an
     * unknown key or no member gives false.
     */
    fun isItemSelected(key: String) : Boolean{
        when(key) {
            "grow" -> {
               return memberRepository.getMember()?.intentGrow ?: false
            }
            "move" -> {
                return memberRepository.getMember()?.intentMove ?: false
            }
            "myow" -> {
                return memberRepository.getMember()?.intentMyow ?: false
            }
            "host" -> {
                return memberRepository.getMember()?.intentHost ?: false
            }
        }
        return false
    }

    fun localiseString(context: Context, @StringRes resId: Int): String {
        // The resource text is used as the localisation key.
        val text = context.getString(resId)
        return localisationRepository.string(text)
    }

    fun saveGrowSelected()  {
            // The key is built as "grow" from the enum name, matching the lowercase keys used
            // elsewhere.
            storage.save(StorageKey.GROW_SELECTED,isProductSelected(ProductType.GROW.name.lowercase()))
    }

    @Deprecated("DH Product types need to be dynamic. We need to rework this.")
    enum class ProductType {
        GROW,
        HOST,
        MOVE,
        MYOW,
    }

    companion object {
        /**
         * For example key MOVE with selected [GROW, MYOW] gives false, while key HOST or a null
         * key gives true.
         */
        fun canSelectProduct(key: ProductType?, selected: Array<ProductType>): Boolean {
            return when (key) {
                // Move cannot be selected with MYOW.
                ProductType.MOVE -> !(selected.contains(ProductType.MYOW))
                // MYOW cannot be selected with move.
                ProductType.MYOW -> !(selected.contains(ProductType.MOVE))
                // Any other selection should always be allowed.
                else -> true
            }
        }

        fun parseKey(key: String): ProductType {
            // "myow" becomes MYOW; a key with no matching constant makes valueOf throw
            // IllegalArgumentException.
            return ProductType.valueOf(key.uppercase())
        }
    }

    class ProductViewModel(val key: String, val title: String, val description: String, val image: Uri?)

    class Factory @Inject constructor(
        private val storage: SharedPreferencesStorage,
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository,
        private val memberRepository: MemberRepository,
        private val analyticsRepository: AnalyticsRepository,
    ) : ViewModelProvider.Factory {
        /**
         * Only ProductSelectionViewModel or its supertypes can be created; any other class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ProductSelectionViewModel::class.java)) {
                return ProductSelectionViewModel(storage, localisationRepository, configurationRepository, memberRepository, analyticsRepository) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
