/*
 * A RecyclerView adapter where every item is a whole page with two blocks, each an icon, a title
 * and a description. onCreateViewHolder inflates item_premium_info, and PageHolder finds its six
 * views once; onBindViewHolder then fills both blocks from the model at that position. The list is
 * read as given and never changed here.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralreza.pelnovel.R
import com.ralreza.pelnovel.model.PremiumInfoModel

/**
 * Pages of the premium feature pager: each page shows the two entries of one PremiumInfoModel.
 */
class PremiumInfoAdapter(
    private val items: List<PremiumInfoModel>
) : RecyclerView.Adapter<PremiumInfoAdapter.PageHolder>() {

    /**
     * Looks up the six views once per inflated page, so rebinding a recycled page only sets
     * values.
     */
    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon1: ImageView = view.findViewById(R.id.ivInfoIcon1)
        val title1: TextView = view.findViewById(R.id.tvInfoTitle1)
        val desc1: TextView = view.findViewById(R.id.tvInfoDesc1)
        val icon2: ImageView = view.findViewById(R.id.ivInfoIcon2)
        val title2: TextView = view.findViewById(R.id.tvInfoTitle2)
        val desc2: TextView = view.findViewById(R.id.tvInfoDesc2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_premium_info, parent, false)
        return PageHolder(view)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        // icon1 and icon2 are drawable resource ids, so setImageResource shows them directly.
        holder.icon1.setImageResource(item.icon1)
        holder.title1.text = item.title1
        holder.desc1.text = item.desc1
        holder.icon2.setImageResource(item.icon2)
        holder.title2.text = item.title2
        holder.desc2.text = item.desc2
    }

    /**
     * One page per model; an empty list gives no pages.
     */
    override fun getItemCount(): Int = items.size
}
