/*
 * Narrows the emergency list on every change of the search text by passing the whole text to the
 * list's adapter.
 */
package fa

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.ralreza.pelnovel.R
import com.ralreza.pelnovel.ui.activities.EmergencyActivity
import xe.EmergencyAdapter

/**
 * Search field of the emergency numbers: each change narrows the list to the matching countries.
 */
class SearchTextWatcher(
    private val activity: EmergencyActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Looks the list up on each change instead of holding it. Its adapter must be an
        // EmergencyAdapter, or the cast throws. Null text is passed as an empty string.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        (list.adapter as EmergencyAdapter).filter(s?.toString() ?: "")
    }
}
