/*
 * Shows regions with icon, name and type name, and keeps one tapped row highlighted. The selection
 * is an index held only in this adapter, not passed anywhere else, and is gone when a new adapter
 * is made. A tap swaps the stored index and rebinds the old and new rows, and each bind sets
 * isSelected by comparing its position to it.
 */
package com.dorvifen.bailong.apdpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvifen.bailong.R
import com.dorvifen.bailong.bean.RegionInfo

// 展示选区用的适配器
class RegionAdapter(
    private val items: List<RegionInfo>
) : RecyclerView.Adapter<RegionAdapter.RegionViewHolder>() {

    /**
     * -1 matches no position, so no row is highlighted before the first tap.
     */
    private var selectedPosition: Int = -1  // 保存当前选中的位置

    class RegionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: View = itemView
        val icon: ImageView = view.findViewById(R.id.itemIcon)
        val regionName: TextView = view.findViewById(R.id.itemName)
        val itemTypeName: TextView = view.findViewById(R.id.itemTypeName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_region, parent, false)
        return RegionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val item = items[position]

        // iconRes is taken as a drawable resource id.
        holder.icon.setImageResource(item.iconRes)
        holder.regionName.text = item.regionName
        holder.itemTypeName.text = item.typeName
        // 更新选中状态（使用 isSelected 属性）
        holder.root.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            // Read at tap time because the bound position can be stale; rebinding both rows is
            // what moves the highlight.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                // 记录之前选中的 position
                val previousPosition = selectedPosition
                // 更新当前选中的 position
                selectedPosition = currentPosition
                // 通知之前选中的条目取消选中
                notifyItemChanged(previousPosition)
                // 通知当前选中的条目选中
                notifyItemChanged(currentPosition)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
