/*
 * Binds one addon group to a header (title, required or optional label, select-up-to text) and a
 * nested list of its addons, and enforces the group's selection limit when an addon is tapped. On
 * each bind the holder rebuilds its own addonDataList, which holds the same AddonData objects as
 * the group. It then hands that list, with the internal clickListener, to a new AddonAdapter, so
 * addon taps come back here and not to the outer listener. After a change it updates isCheck and
 * isEnabled, refreshes the nested adapter and tells the outer listener through a simulated click
 * on llGroup, whose tag is the group position.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarenor.R
import com.brarenor.adapters.AddonAdapter
import com.brarenor.model.AddonData
import com.brarenor.model.AddonGroup

class AddonGroupVH(itemView: View, listener: View.OnClickListener) :
    ViewHolder(itemView) {
    private val llGroup: LinearLayout = itemView.findViewById(R.id.llGroup)
    private val tvAddonTitle: TextView = itemView.findViewById(R.id.tvAddonTitle)
    private val tvAddonSelect: TextView = itemView.findViewById(R.id.tvAddonSelect)
    private val tvAddonType: TextView = itemView.findViewById(R.id.tvAddonType)
    private val rvAddon: RecyclerView = itemView.findViewById(R.id.rvAddon)
    private var addonAdapter: AddonAdapter? = null
    private var isMandatory: Boolean = false
    private val addonDataList = ArrayList<AddonData>()
    private var maximumNoOfSelection : Int = 1

    private var listener: View.OnClickListener? = listener

    // Notifies the outer listener by simulating a click on the group view
    private fun callBackUpdateApplyBtn() {
        // The listener is attached only around the click, so ordinary taps on llGroup do nothing.
        // performClick passes llGroup, tagged with the position, straight to the outer listener.
        llGroup.setOnClickListener(listener)
        llGroup.performClick()
        llGroup.setOnClickListener(null)
    }

    override fun onBindView(model: Any?, position: Int) {

        val addonGroup = model as AddonGroup?

        llGroup.tag = position

        if (addonGroup != null) {
            tvAddonTitle.text = if (!addonGroup.name.isNullOrEmpty())
                addonGroup.name
            else ""

            isMandatory = addonGroup.isMandatory()
            maximumNoOfSelection = addonGroup.maxNumberOfSelection
            // For example, a mandatory group with a limit of 2 shows "2 " followed by the required
            // string. An optional group shows only the optional string.
            tvAddonType.text = if (addonGroup.isMandatory()) addonGroup.maxNumberOfSelection.toString() + " "+
                    itemView.context.getString(
                R.string.required
            ) else itemView.context.getText(R.string.optional)

            tvAddonSelect.text = String.format(itemView.context.getString(R.string.select_up_to_value), maximumNoOfSelection);
            // addonDataList is cleared before this, so rebinding this holder shows only
            // this group's addons.
            addonDataList.clear()
            if (!addonGroup.addons.isNullOrEmpty())
                addonDataList.addAll(addonGroup.addons!!)
            setAdapter()
        }
    }

    /**
     * A new layout manager and adapter are built on every bind, so the nested list always reflects
     * the current addonDataList and maximumNoOfSelection.
     */
    private fun setAdapter() {
        rvAddon.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        addonAdapter = AddonAdapter(addonDataList, maximumNoOfSelection, clickListener)
        rvAddon.adapter = addonAdapter
    }

    private val clickListener : View.OnClickListener = object : View.OnClickListener{
        override fun onClick(v: View?) {
            when (v!!.id) {
                R.id.llAddon -> {
                    // The addon row's tag must be its index in addonDataList.
                    val position = v.tag as Int
                    val addon = addonDataList[position]
                    // Single choice: at most the tapped addon ends up checked. In a mandatory
                    // group a tap always selects it. In an optional group, tapping the checked
                    // addon clears the whole group, so tapping a checked "B" leaves nothing
                    // selected.
                    if(maximumNoOfSelection == 1){
                        addonDataList.forEach{
                            it.isCheck = it.id == addon.id && (isMandatory || !addon.isCheck)
                            it.isEnabled = true
                        }
                        addonAdapter?.notifyDataSetChanged()
                        callBackUpdateApplyBtn()
                    }
                    else
                    {
                        // Multi choice: count the current selections, then uncheck a checked
                        // addon, or check an unchecked one only while below the limit. A tap on an
                        // unchecked addon at the limit changes nothing and skips both the refresh
                        // and the callback.
                        var selectedCount = 0
                        addonDataList.forEach{
                            if(it.isCheck){
                                selectedCount ++
                            }
                        }
                        var isSelected = false
                        if(addon.isCheck){
                            isSelected = true
                            addon.isCheck = !addon.isCheck
                            selectedCount--
                        }
                        else{
                            if(selectedCount < maximumNoOfSelection)
                            {
                                isSelected = true
                                addon.isCheck = !addon.isCheck
                                selectedCount++
                            }
                        }
                        if(isSelected){
                            addonDataList.forEach {
                                // At the limit only checked addons stay enabled; below it every
                                // addon is enabled. For example, with a limit of 2 and A and B
                                // checked, C is disabled; unchecking B enables C again.
                                it.isEnabled = if(selectedCount == maximumNoOfSelection) it.isCheck else true
                            }
                            addonAdapter?.notifyDataSetChanged()
                            callBackUpdateApplyBtn()
                        }
                    }
                }
            }
        }
    }

}
