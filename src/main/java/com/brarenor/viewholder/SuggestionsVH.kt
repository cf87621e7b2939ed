package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.brarenor.R
import com.brarenor.adapters.FoodListAdapter
import com.brarenor.model.Food
import com.viewpagerindicator.CirclePageIndicator

/**
 * One food suggestion: its images in a pager with title and description on each page. The arrows
 * carry the pager as their tag, so the listener moves it a page back or forward.
 */
class SuggestionsVH(itemView: View, private val listener: View.OnClickListener) : ViewHolder(itemView) {
    private val viewPager: ViewPager = itemView.findViewById(R.id.viewPager)
    private val pageIndicator: CirclePageIndicator = itemView.findViewById(R.id.pageIndicator)
    private val ivNext: ImageView = itemView.findViewById(R.id.ivNext)
    private val ivPrevious: ImageView = itemView.findViewById(R.id.ivPrevious)

    init {
        ivNext.setOnClickListener(listener)
        ivPrevious.setOnClickListener(listener)
        // Set once, because the pager is the same object for the holder's whole life.
        ivNext.tag = viewPager
        ivPrevious.tag = viewPager
    }

    override fun onBindView(model: Any?, position: Int) {
        val food = model as Food?
        val images = food?.images ?: ArrayList()
        // A fresh adapter on every bind. A null food gives an empty image list, so the pager has
        // no pages.
        viewPager.adapter = FoodListAdapter(itemView.context, images, listener, food)
        // A reused holder starts at the first image, not at the page the previous food was left
        // on.
        viewPager.currentItem = 0
        pageIndicator.setViewPager(viewPager)
        // Arrows only make sense when there is more than one image to page through.
        val arrows = if (images.size > 1) View.VISIBLE else View.GONE
        ivNext.visibility = arrows
        ivPrevious.visibility = arrows
    }
}
