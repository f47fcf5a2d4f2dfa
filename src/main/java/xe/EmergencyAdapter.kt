/*
 * Keeps the full list in items and the visible subset in shown. Binding and counting read only
 * shown, filter rebuilds shown from items, and assigning items resets shown to the whole list.
 */
package xe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralreza.pelnovel.R
import com.ralreza.pelnovel.model.EmergencyModel

/**
 * List of the countries' emergency numbers. filter() narrows the shown rows to the countries whose
 * name contains the search text; a tap on a row hands its entry to callback.
 */
class EmergencyAdapter : RecyclerView.Adapter<EmergencyAdapter.EmergencyHolder>() {

    var items: MutableList<EmergencyModel> = mutableListOf()
        set(value) {
            field = value
            // A new list drops any earlier filter, so all its rows show until the next filter
            // call.
            shown = value
        }
    var callback: ((EmergencyModel) -> Unit)? = null
    /**
     * Starts as the very list object held by items.
     */
    private var shown: List<EmergencyModel> = items

    class EmergencyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val countryName: TextView = view.findViewById(R.id.tvCountryName)
        val countryPhoneCode: TextView = view.findViewById(R.id.tvCountryPhoneCode)
        val emergencyNumber: TextView = view.findViewById(R.id.tvEmergencyNumber)
    }

    fun filter(query: String) {
        val text = query.trim()
        // Always filters from items, not from the current subset, so widening a query brings rows
        // back. A blank or all-space query trims to an empty text and matches every row.
        shown = items.filter { it.countryName.contains(text, ignoreCase = true) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmergencyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_emergency, parent, false)
        return EmergencyHolder(view)
    }

    override fun onBindViewHolder(holder: EmergencyHolder, position: Int) {
        val item = shown[position]
        holder.countryName.text = item.countryName
        holder.countryPhoneCode.text = item.countryPhoneCode
        holder.emergencyNumber.text = item.emergencyNumber
        // Each bind replaces the listener with one that reports this row's entry; a null callback
        // ignores taps.
        holder.itemView.setOnClickListener { callback?.invoke(item) }
    }

    override fun getItemCount(): Int = shown.size
}
