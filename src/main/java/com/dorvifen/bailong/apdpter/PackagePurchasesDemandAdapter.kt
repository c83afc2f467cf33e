/*
 * Shows purchases as rows with the plan type name, an active or expired label, and purchased, used
 * and remaining minutes with a percentage bar for each. The highlight follows the plan id held in
 * MemberPackageViewModel, not this adapter's own position. A tap stores the plan id, the purchase
 * id as text and the purchase in the view model, then rebinds the old and new rows so their
 * highlight is recomputed.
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
import com.dorvifen.bailong.ui.bundle.MemberPackageViewModel
import com.dorvifen.bailong.utils.formatMinutesToTime
import com.dorvifen.bailong.utils.getPackagePurchasesTypeName

// 套餐分钟适配器
class PackagePurchasesDemandAdapter(
    private val items: List<Purchase>,
    private val viewModel: MemberPackageViewModel
) : RecyclerView.Adapter<PackagePurchasesDemandAdapter.PackagePurchasesHolder>() {

    /**
     * Starts at -1 before any tap; it only picks which earlier row to rebind, since the highlight
     * is read from the view model.
     */
    private var selectedPosition: Int = -1  // 保存当前选中的位置

    class PackagePurchasesHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: View = itemView
        val icon: ImageView = view.findViewById(R.id.itemIcon)
        val regionName: TextView = view.findViewById(R.id.itemName)
        val itemStatus: TextView = view.findViewById(R.id.itemStatus)
        val txtDemandMinutes = view.findViewById<TextView>(R.id.txt_demand_minutes)
        val txtUsedMinutes = view.findViewById<TextView>(R.id.txt_demand_minutes_used)
        val txtUnUsedMinutes = view.findViewById<TextView>(R.id.txt_demand_minutes_unused)
        val progressUsedMinutes = view.findViewById<ProgressBar>(R.id.progressBar_used)
        val progressUnUsedMinutes = view.findViewById<ProgressBar>(R.id.progressBar_unused)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackagePurchasesHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_package_purchases_demand, parent, false)
        return PackagePurchasesHolder(view)
    }

    override fun onBindViewHolder(holder: PackagePurchasesHolder, position: Int) {
        val item = items[position]

        holder.icon.setImageResource(R.drawable.ic_region_status_gree)
        holder.regionName.text = getPackagePurchasesTypeName(item.packagePlan.type)
        holder.itemStatus.text = if (item.status == "active") {
            "正常"
        } else {
            "过期"
        }
        holder.txtDemandMinutes.text = formatMinutesToTime(item.purchasedMinutes)
        holder.txtUsedMinutes.text = formatMinutesToTime(item.usedMinutes)
        // Multiplying before dividing keeps integer division from dropping to zero: 30 used of 120
        // purchased gives 3000 / 120 = 25.
        holder.progressUsedMinutes.progress = item.usedMinutes * 100 / item.purchasedMinutes
        holder.txtUnUsedMinutes.text =
            formatMinutesToTime(item.purchasedMinutes - item.usedMinutes)
        // Same scale for the remainder: 90 * 100 / 120 = 75, so with exact division both bars sum
        // to 100.
        holder.progressUnUsedMinutes.progress =
            (item.purchasedMinutes - item.usedMinutes) * 100 / item.purchasedMinutes

        val planIdToHighlight = item.packagePlan.id
        val selectedPackagePlanId: Int? = viewModel.selectedPackagePlanId.value
        // Every row whose plan id matches is highlighted, so two purchases of one plan light up
        // together; none are highlighted while no plan is selected.
        holder.root.isSelected =
            selectedPackagePlanId != null  && planIdToHighlight == selectedPackagePlanId

        holder.itemView.setOnClickListener {
            // Position is read at tap time, not captured at bind, because rows can move;
            // NO_POSITION means the holder no longer maps to a row.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                // 记录之前选中的 position
                val previousPosition = selectedPosition
                // 更新当前选中的 position
                selectedPosition = currentPosition
                // The view model is updated before the rebinds below so those rows see the new
                // plan id.
                viewModel.selectPackagePlan(item.packagePlan.id)
                viewModel.setPurchaseId(item.id.toString())
                viewModel.setPurchase(item)
                // 通知之前选中的条目取消选中
                notifyItemChanged(previousPosition)
                // 通知当前选中的条目选中
                notifyItemChanged(currentPosition)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
