/*
 * Lists on-demand minute purchases in a RecyclerView, one row each, with type, status, bought,
 * used and remaining minutes and two progress bars. The highlighted row comes from the package
 * plan id selected in MyPackageViewModel, not from the adapter's own field. A tap stores the
 * purchase's plan id and the purchase itself in the view model. It then asks RecyclerView to
 * rebind the old and new rows so the highlight moves.
 */
package com.dorvifen.bailong.apdpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.model.Purchase
import com.dorvifen.bailong.ui.bundle.MyPackageViewModel
import com.dorvifen.bailong.utils.formatMinutesToTime
import com.dorvifen.bailong.utils.getPackagePurchasesTypeName

class MyPackagePurchasesDemandAdapter(
    private val items: List<Purchase>,
    private val viewModel: MyPackageViewModel
) : RecyclerView.Adapter<MyPackagePurchasesDemandAdapter.PackagePurchasesHolder>() {
    /**
     * Written on each tap and used only to name the row to refresh; it does not decide the
     * highlight.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackagePurchasesHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_package_purchases_demand, parent, false)
        return PackagePurchasesHolder(view)
    }

    override fun onBindViewHolder(holder: PackagePurchasesHolder, position: Int) {
        val purchases = items[position]
        holder.icon.setImageResource(R.drawable.ic_region_status_gree)
        holder.regionName.text = purchases.packagePlan.type.getPackagePurchasesTypeName()
        // Only status "active" shows 正常; every other value shows 过期.
        holder.itemStatus.text = if (purchases.status == "active") "正常" else "过期"
        holder.txtDemandMinutes.text = purchases.purchasedMinutes.formatMinutesToTime()
        holder.txtUsedMinutes.text = purchases.usedMinutes.formatMinutesToTime()
        // A purchase with zero minutes shows empty bars instead of dividing by zero. The result
        // truncates: 40 of 120 minutes used gives 33.
        val usedPercent =
            if (purchases.purchasedMinutes > 0) (purchases.usedMinutes * 100) / purchases.purchasedMinutes else 0
        holder.progressUsedMinutes.progress = usedPercent
        holder.txtUnUsedMinutes.text =
            (purchases.purchasedMinutes - purchases.usedMinutes).formatMinutesToTime()
        // The remaining share also truncates: 80 of 120 minutes left gives 66, so the two bars may
        // add up to 99 rather than 100.
        val unUsedPercent = if (purchases.purchasedMinutes > 0)
            ((purchases.purchasedMinutes - purchases.usedMinutes) * 100) / purchases.purchasedMinutes else 0
        holder.progressUnUsedMinutes.progress = unUsedPercent

        val id = purchases.packagePlan.id
        val savedSelectedId = viewModel.selectedPackagePlanId.value
        // Matching is by plan id, so every row whose purchase has the selected plan is
        // highlighted.
        val isSelected = savedSelectedId != null && id == savedSelectedId
        holder.root.isSelected = isSelected

        holder.itemView.setOnClickListener {
            // Reads the position at tap time, since the one passed to bind can be stale;
            // NO_POSITION means the row has none now, so the tap is ignored.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener

            // Looked up before the view model changes, so it finds the row of the old selection,
            // or -1 when nothing matches.
            val previousSelected =
                items.indexOfFirst { it.packagePlan.id == viewModel.selectedPackagePlanId.value }
            selectedPosition = pos

            // The view model is updated before the notifications because the rebind reads the
            // selection from it.
            viewModel.selectPackagePlan(purchases.packagePlan.id)
            viewModel.setPurchase(purchases)

            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    class PackagePurchasesHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: View = itemView
        val icon: ImageView = view.findViewById(R.id.itemIcon)
        val regionName: TextView = view.findViewById(R.id.itemName)
        val itemStatus: TextView = view.findViewById(R.id.itemStatus)

        val txtDemandMinutes: TextView = view.findViewById(R.id.txt_demand_minutes)
        val txtUsedMinutes: TextView = view.findViewById(R.id.txt_demand_minutes_used)
        val txtUnUsedMinutes: TextView = view.findViewById(R.id.txt_demand_minutes_unused)
        val progressUsedMinutes: ProgressBar = view.findViewById(R.id.progressBar_used)
        val progressUnUsedMinutes: ProgressBar = view.findViewById(R.id.progressBar_unused)
    }
}
