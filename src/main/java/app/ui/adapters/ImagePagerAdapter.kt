/*
 * Feeds a ViewPager one page per drawable resource id, each an inflated layout whose image Glide
 * loads. Built pages are cached by index in the order they were made and reattached instead of
 * inflated again.
 */
package app.ui.adapters

import app.common.AppHolder
import com.bumptech.glide.Glide
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.approtube.manheigh.Dertones as RatioImageView

class ImagePagerAdapter(private val images: ArrayList<Int>) : PagerAdapter() {
    /**
     * Grows by one for each newly built page and is never shrunk, so a page removed in destroyItem
     * stays here for reuse.
     */
    private val loadedViews = ArrayList<View>()
    private val ratio = 1.89f

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // A page is keyed by its own view, because instantiateItem returns the view as the page
        // object.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A page made before is reused, else a new one is made and cached
        val view = if (position < loadedViews.size) {
           loadedViews[position]
        } else {
            val context = AppHolder.application
            val view = LayoutInflater.from(context).inflate(R.layout.antatio, null)

            val imageView = view.findViewById<RatioImageView>(R.id.icon)
            imageView.setRatio(ratio)

            Glide
                .with(context)
                .load(images[position])
                .into(imageView)

            loadedViews.add(view)
            view
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only detaches the view from the pager; the cached copy remains for a later
        // instantiateItem.
        container.removeView(obj as View)
    }
}
