/*
 * Lists the countries in a bottom sheet with a search box that filters the list on every edit.
 * Countries come from the AddressUtils cache when it is filled, and from its getListCountries call
 * otherwise. showCountries then filters, marks the row whose code matches selectedCode and, when
 * the search is empty, scrolls to it. Tapping a row calls onSelected first and then dismisses the
 * sheet.
 */
package agc.com.ui.modules.address

import agc.com.R
import agc.com.databinding.BottomSheetSelectCountryBinding
import agc.com.ui.general.base.BaseBottomSheetDialogFragmentV2
import agc.com.ui.general.model.ISO3166Model

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sheet listing the countries as "(+phone code) name", with the one of selectedCode checked and a
 * search on name or phone code. A pick is handed to onSelected and closes the sheet.
 */
class SelectCountryBottomSheet(
    private val selectedCode: String = "",
    private val onSelected: (ISO3166Model) -> Unit = {}
) : BaseBottomSheetDialogFragmentV2<BottomSheetSelectCountryBinding>() {

    // Full list the search filters; it stays empty until the countries arrive, so typing before
    // then shows an empty list.
    private var countries: List<ISO3166Model> = emptyList()

    private val adapter = SelectCountryAdapter(onItemSelected = {
        onSelected.invoke(it)
        dismissAllowingStateLoss()
    })

    override fun getBinding(layoutInflater: LayoutInflater, container: ViewGroup?): BottomSheetSelectCountryBinding {
        return BottomSheetSelectCountryBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(R.string.select_country)
        binding.ibClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.rlvCountries.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rlvCountries.adapter = adapter
        binding.edtCountriesSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                showCountries(s?.toString() ?: "")
            }
        })
        // The list already loaded once is reused; otherwise it is fetched and cached by AddressUtils.
        if (AddressUtils.lstCountry.isNotEmpty()) {
            // Copied, so later changes to the shared cache list do not alter this sheet's list.
            countries = ArrayList(AddressUtils.lstCountry)
            showCountries("")
        } else {
            AddressUtils.getListCountries(object : AddressUtils.OnListISO3166ModelResponse {
                override fun onSuccess(lstData: MutableList<ISO3166Model>?) {
                    countries = lstData ?: emptyList()
                    // The reply can arrive after the sheet is closed, so binding is touched only
                    // while the view still exists, and the current search text is reapplied.
                    if (isViewAlive()) showCountries(binding.edtCountriesSearch.text.toString())
                }

                override fun onError() {}
            })
        }
    }

    private fun isViewAlive() = view != null

    private fun showCountries(keyword: String) {
        val key = keyword.trim()
        val shown = if (key.isEmpty()) countries else countries.filter {
            // Name matching ignores case. For phone codes a leading plus is dropped, so "+84" and
            // "84" both match phone code 84, and also any longer code containing those digits.
            it.displayName.contains(key, true) || it.phoneCode.toString().contains(key.removePrefix("+"))
        }
        // indexOfFirst gives -1 when the chosen country is filtered out, so no row is marked.
        adapter.selectedPosition = shown.indexOfFirst { it.code.equals(selectedCode, true) }
        adapter.updateListData(shown)
        // Scrolling happens only on the full list, so typing never moves the list.
        if (key.isEmpty() && adapter.selectedPosition >= 0) {
            binding.rlvCountries.scrollToPosition(adapter.selectedPosition)
        }
    }
}
