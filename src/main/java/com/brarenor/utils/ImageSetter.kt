/*
 * Static helpers that start Picasso image loads into an ImageView from a URL string, a File or a
 * drawable resource id. Each method picks its source, then optionally adds a placeholder, a resize
 * target, a crop mode or CircleTransform before calling into(), which loads asynchronously. Null
 * or empty sources usually fall back to the placeholder, set directly with setImageResource or
 * loaded through Picasso, but some methods just return and leave the view as it was. The only
 * shared state is Picasso's global instance from Picasso.get(), and Picasso expects into() to be
 * called on the main thread.
 */
package com.brarenor.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.squareup.picasso.Picasso
import java.io.File

class ImageSetter {

    companion object {

        fun loadImage(mContext: Context, mUrl: String, placeHolder: Int, mImageView: ImageView) {
            // TextUtils.isEmpty treats "" as empty, so an empty URL skips Picasso and sets the
            // placeholder at once, while a real URL shows the same placeholder until the download
            // finishes.
            if (!TextUtils.isEmpty(mUrl)) {
                Picasso.get().load(mUrl).placeholder(placeHolder).into(mImageView)
            } else {
                mImageView.setImageResource(placeHolder)
            }
        }


        fun loadImage(mUrl: String, mImageView: ImageView) {
            // With an empty URL nothing happens, so a recycled view keeps whatever image it showed
            // before.
            if (!TextUtils.isEmpty(mUrl)) {
                Picasso.get().load(mUrl).into(mImageView)
            }
        }

        fun loadImageResize(mContext: Context, mUrl: String, placeHolder: Int, mImageView: ImageView) {
            if (!TextUtils.isEmpty(mUrl)) {
                // No placeholder is set while loading, so the view keeps its previous drawable
                // until the bitmap arrives. Without centerCrop or centerInside, the image is
                // stretched to exactly 200x200 pixels whatever its aspect ratio.
                Picasso.get().load(mUrl).resize(200, 200).into(mImageView)
            } else {
                mImageView.setImageResource(placeHolder)
            }
        }

        fun loadImageResize1(mContext: Context, mUrl: File?, placeHolder: Int, mImageView: ImageView) {
            // File.toString() returns the path, so a File built from an empty path is handled like
            // null and gets the placeholder.
            if (mUrl != null && !TextUtils.isEmpty(mUrl.toString())) {
                Picasso.get().load(mUrl!!).placeholder(placeHolder).resize(200, 200).into(mImageView)
            } else {
                mImageView.setImageResource(placeHolder)
            }
        }

        fun loadRoundedImage(mContext: Context, mUrl: String?, placeHolder: Int, mImageView: ImageView) {
            if (mUrl != null && !TextUtils.isEmpty(mUrl)) {
                Picasso.get().load(mUrl).placeholder(placeHolder).transform(CircleTransform())
                    .into(mImageView)
            } else {
                mImageView.setImageResource(placeHolder)
            }
        }

        fun loadRoundedImage(mContext: Context, placeHolder: Int, mImageView: ImageView) {
            // The placeholder resource itself is loaded through Picasso, so it gets the same
            // CircleTransform a URL image would.
            Picasso.get().load(placeHolder).placeholder(placeHolder).transform(CircleTransform())
                .into(mImageView)
        }

        fun loadRoundedImage(mUrl: File?, placeHolder: Int, mImageView: ImageView) {
            // Only null is checked here; a non-null File with a missing or empty path still goes
            // to Picasso.
            if (mUrl != null) {
                Picasso.get().load(mUrl).placeholder(placeHolder).transform(CircleTransform()).into(mImageView)
            } else {
                mImageView.setImageResource(placeHolder)
            }
        }

        fun loadImage(mUrl: File?, placeHolder: Int, mImageView: ImageView) {
            if (mUrl != null) {
                Picasso.get().load(mUrl).placeholder(placeHolder).into(mImageView)
            } else {
                mImageView.setImageResource(placeHolder)
            }
        }


        fun loadBannerImageResize(mContext: Context, mUrl: String?, placeHolder: Int, deviceWidth: Int, deviceHeight: Int, mImageView: ImageView) {
            if (mUrl.isNullOrEmpty()) {
                // With no URL, the placeholder is loaded as the image. If one side is 0, Picasso
                // scales to the other and keeps the aspect ratio: width 1080 and height 0 gives an
                // image 1080 wide. If both sides are 0, resize is skipped.
                if (deviceWidth > 0 || deviceHeight > 0) Picasso.get().load(placeHolder).resize(deviceWidth, deviceHeight).placeholder(placeHolder).into(mImageView)
                else Picasso.get().load(placeHolder).placeholder(placeHolder).into(mImageView)
            } else if (deviceHeight > 0 && deviceWidth > 0) {
                // centerInside needs a resize target, so this branch requires both sides to be
                // positive. The image fits inside, say, 1080x400 without cropping.
                Picasso.get().load(mUrl).placeholder(placeHolder).centerInside().resize(deviceWidth, deviceHeight)
                    .into(mImageView)
            } else {
                Picasso.get().load(mUrl).placeholder(placeHolder).into(mImageView)
            }
        }

        fun loadBannerImageResizeNew(mContext: Context, mUrl: String, placeHolder: Int, deviceWidth: Int, deviceHeight: Int, mImageView: ImageView) {
            if (mUrl.isEmpty()) {
                // Unlike loadBannerImageResize, this empty-URL branch crops with centerCrop and
                // sets no placeholder.
                if (deviceWidth > 0 || deviceHeight > 0) Picasso.get().load(placeHolder).resize(deviceWidth, deviceHeight).centerCrop().into(mImageView)
                else Picasso.get().load(placeHolder).into(mImageView)
            } else if (deviceHeight > 0 && deviceWidth > 0) {
                // centerCrop fills the whole target box and trims whatever overflows, so the view
                // is fully covered.
                Picasso.get().load(mUrl).placeholder(placeHolder).centerCrop().resize(deviceWidth, deviceHeight)
                    .into(mImageView)
            } else {
                Picasso.get().load(mUrl).placeholder(placeHolder).into(mImageView)
            }

        }


        fun loadBannerShopMenu(mContext: Context, mUrl: String, placeHolder: Int, deviceWidth: Int, deviceHeight: Int, mImageView: ImageView) {
            // An empty URL leaves the view untouched; no placeholder is shown in any branch.
            if (!TextUtils.isEmpty(mUrl)) {
                if (deviceHeight > 0 && deviceWidth > 0) {
                    Picasso.get().load(mUrl).centerCrop().resize(deviceWidth, deviceHeight)
                        .into(mImageView)
                } else {
                    Picasso.get().load(mUrl).into(mImageView)
                }
            }
        }

        fun loadBannerImageResizeNew(placeHolder: Int, deviceWidth: Int, deviceHeight: Int, mImageView: ImageView) {
            if (deviceHeight > 0 && deviceWidth > 0) {
                Picasso.get().load(placeHolder).centerCrop().resize(deviceWidth, deviceHeight)
                    .into(mImageView)
            } else {
                Picasso.get().load(placeHolder).into(mImageView)
            }
        }

        fun loadBannerImageResize(mContext: Context, placeHolder: Int, deviceWidth: Int, deviceHeight: Int, mImageView: ImageView) {
            // Sizes are not checked here, and Picasso's resize rejects negative sides or both
            // sides being 0, so callers must pass usable dimensions.
            Picasso.get().load(placeHolder).resize(deviceWidth, deviceHeight).centerCrop()
                .placeholder(placeHolder).into(mImageView)
        }

        fun loadBottleImageResize(mUrl: String, placeHolder: Int, deviceWidth: Int, deviceHeight: Int, mImageView: ImageView) {
            // If either side is not positive, the method does nothing and the view keeps its old
            // content.
            if (deviceHeight > 0 && deviceWidth > 0) {
                if (!TextUtils.isEmpty(mUrl)) {
                    Picasso.get().load(mUrl).resize(deviceWidth, deviceHeight).into(mImageView)
                } else
                    Picasso.get().load(placeHolder).resize(deviceWidth, deviceHeight).into(mImageView)
            }
        }

        fun loadImageResizeDrawable(mContext: Context, placeHolder: Int, deviceWidth: Int, deviceHeight: Int, mImageView: ImageView) {
            if (deviceHeight > 0 && deviceWidth > 0) {
                Picasso.get().load(placeHolder).placeholder(placeHolder).resize(deviceWidth, deviceHeight)
                    .into(mImageView)
            } else {
                Picasso.get().load(placeHolder).placeholder(placeHolder).into(mImageView)
            }
        }

        fun loadBannerImageHome(mContext: Context, mUrl: String?, placeHolder: Int, deviceWidth: Int, deviceHeight: Int, mImageView: ImageView) {
            // Neither branch resizes, so the image loads at its natural size.
            if (mUrl.isNullOrEmpty()) {
                Picasso.get().load(placeHolder).into(mImageView)
            } else {
                Picasso.get().load(mUrl).placeholder(placeHolder).into(mImageView)
            }

        }

    }
}
