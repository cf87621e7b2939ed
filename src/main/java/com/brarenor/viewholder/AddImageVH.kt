/*
 * Binds an AddImage model to a tile that previews an image, taken from the file if set or else
 * from the image string, with the close icon shown, or shows the add-image icon with the close
 * icon hidden. Tile and close icon share one listener, which tells them apart by view: the tile's
 * tag is the model and the close icon's tag is the adapter position.
 */
package com.brarenor.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.brarenor.R
import com.brarenor.model.AddImage
import com.brarenor.utils.ImageSetter

class AddImageVH(
    itemView: View, listener: View.OnClickListener, private var isCloseHide: Boolean
) : ViewHolder(itemView) {

    private val ivAdd: ImageView = itemView.findViewById(R.id.ivAdd)
    private val ivClose: ImageView = itemView.findViewById(R.id.ivClose)
    private val rlImgInimg: RelativeLayout = itemView.findViewById(R.id.rlImgInImg)
    private val clickListener = listener

    override fun onBindView(model: Any?, position: Int) {

        val data = model as AddImage?
        if (data?.file != null) {
            ImageSetter.loadImage(data.file!!, R.mipmap.image_placeholder, ivAdd)
            ivClose.visibility = View.VISIBLE
        } else if (data?.image != null && !data.image.isNullOrEmpty())
        {
            ImageSetter.loadImage(itemView.context, data.image!!, R.mipmap.image_placeholder, ivAdd)
            ivClose.visibility = View.VISIBLE
        }
        else
        {
            ivAdd.setImageResource(R.mipmap.icon_add_image)
            ivClose.visibility = View.GONE
        }
        rlImgInimg.tag = data
        rlImgInimg.setOnClickListener(clickListener)

        ivClose.tag = position
        ivClose.setOnClickListener(clickListener)
        // Applied after the branches above, so this flag hides the close icon even when an image
        // is loaded.
        if (isCloseHide)
            ivClose.visibility = View.GONE
    }


}
