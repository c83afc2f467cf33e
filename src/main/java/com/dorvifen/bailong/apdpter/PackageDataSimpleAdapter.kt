/*
 * Lists purchasable packages with name, active state and computing pool specs (CPU, graphics,
 * memory, disk). The highlighted row is the one whose id equals selectedPackageId in
 * PackageBuyViewModel. A tap sets that id and rebinds the previously tapped row and the tapped
 * one.
 */
package com.dorvifen.bailong.apdpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvifen.bailong.R
import com.dorvifen.bailong.data.model.PackageData
import com.dorvifen.bailong.ui.bundle.PackageBuyViewModel

class PackageDataSimpleAdapter(
    private val items: List<PackageData>,
    private val viewModel: PackageBuyViewModel
) : RecyclerView.Adapter<PackageDataSimpleAdapter.PackageDataHolder>() {
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageDataHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_package_data_simple, parent, false)
        return PackageDataHolder(view)
    }

    override fun onBindViewHolder(holder: PackageDataHolder, position: Int) {
        val item = items[position]
        holder.itemName.text = item.name
        // is_active true shows 正常, false shows 过期.
        holder.itemStatus.text = if (item.is_active) "正常" else "过期"
        holder.txtComputingCpu.text = item.computing_pool.cpu
        holder.txtComputingGpu.text = item.computing_pool.graphics
        // Memory and disk are converted with toString and shown without units.
        holder.txtComputingMemory.text = item.computing_pool.memory.toString()
        holder.txtComputingDisk.text = item.computing_pool.harddisk.toString()

        val id = item.id
        val savedSelectedId = viewModel.selectedPackageId.value
        val isSelected = savedSelectedId != null && id == savedSelectedId
        // The highlight is recomputed from the view model on every bind, so a recycled holder does
        // not keep an earlier row's state.
        holder.root.isSelected = isSelected

        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            // NO_POSITION means the row has no current position, so the tap is ignored.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener

            // Before any tap in this adapter this is NO_POSITION.
            val previousSelected = selectedPosition
            selectedPosition = pos

            // The id is stored before notifying because the rebind reads selectedPackageId to
            // decide the highlight.
            viewModel.setSelectedPackageId(item.id)

            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Looks up each child view once per inflated row so binding does not repeat findViewById.
     */
    class PackageDataHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: View = itemView
        val itemName: TextView = view.findViewById(R.id.itemName)
        val itemStatus: TextView = view.findViewById(R.id.itemStatus)
        val txtComputingCpu: TextView = view.findViewById(R.id.txt_period_computing_cpu)
        val txtComputingGpu: TextView = view.findViewById(R.id.txt_period_computing_gpu)
        val txtComputingMemory: TextView = view.findViewById(R.id.txt_period_computing_ram)
        val txtComputingDisk: TextView = view.findViewById(R.id.txt_period_computing_disk)
    }
}
