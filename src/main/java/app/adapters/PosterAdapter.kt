/*
 * Shows book posters in a RecyclerView, with a native ad in one fixed slot. getItemViewType marks
 * position 4 as the ad, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * either requests an ad or binds a poster. A poster row loads its image with Glide, shows the book
 * name and, when tapped, opens ListadeCapitulos with the book's id and name. The item count comes
 * from posters, so the ad takes the place of poster and book index 4, and that pair is never
 * shown. populateAdView runs when an ad arrives and links each ad asset to its view.
 */
package app.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.models.Book
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds

import com.dramelix.biblia.activities.ListadeCapitulos
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * posters and books are read by the same position, so books needs at least as many entries as
 * posters.
 */
class PosterAdapter(
    private val context: Context, private val posters: List<Int>,
    private val books: ArrayList<Book>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        const val POSTER_VIEW = 0
        const val ADS_VIEW = 1
    }

    inner class PosterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val posterImage: ImageView = view.findViewById(ViewIds.posterImage)
        val posterLabel: TextView = view.findViewById(ViewIds.posterLabel)
        val posterItem: ConstraintLayout = view.findViewById(ViewIds.posterItem)
    }

    inner class AdHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adView: NativeAdView = view.findViewById(
            ViewIds.ad_view
        )
    }

    /**
     * Only posters sets the count. With fewer than five posters, no ad row ever appears.
     */
    override fun getItemCount(): Int {
        return posters.size
    }

    // The fifth position shows a native ad instead of a poster.
    override fun getItemViewType(position: Int): Int {
        // Only one slot holds an ad. With 8 posters, positions 0–3 and 5–7 are posters and
        // position 4 is the ad.
        return if (position == 4) {
            ADS_VIEW
        } else {
            POSTER_VIEW
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ADS_VIEW) {
            val adHolder: AdHolder = holder as AdHolder
            // A new ad request is made every time the ad row is bound, so scrolling it off screen
            // and back loads a fresh ad. When the ad arrives, forNativeAd fills the same holder.
            val adLoader: AdLoader = AdLoader
                .Builder(context, context.getString(StringIds.native_ad_unit_id))
                .forNativeAd { unifiedNativeAd -> populateAdView(unifiedNativeAd, adHolder) }
                .withAdListener(object : AdListener() {
                    // A failed load is ignored, so the ad row keeps its inflated layout with no
                    // content.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    }
                })
                .build()

            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            // The same index is used in both lists. For position 6 this reads posters[6] and
            // books[6].
            val resourcePoster: Int = posters[position]
            val book: Book = books[position]
            val posterHolder: PosterHolder = holder as PosterHolder
            Glide.with(context).load(resourcePoster).into(posterHolder.posterImage)
            posterHolder.posterLabel.text = book.name
            // ListadeCapitulos receives the book under the keys "idBook" and "nameBook".
            posterHolder.posterItem.setOnClickListener { view: View? ->
                Intent(
                    context,
                    ListadeCapitulos::class.java
                )
                    .putExtra("idBook", book.id)
                    .putExtra("nameBook", book.name)
                    .let { context.startActivity(it) }
            }
        }


    }

    /**
     * The holder type must match getItemViewType, because onBindViewHolder casts the holder by the
     * view type of its position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == ADS_VIEW) {
            val adsView: View =
                LayoutInflater.from(parent.context).inflate(LayoutIds.ad_item, parent, false)
            holder = AdHolder(adsView)
        } else {
            val posterView: View =
                LayoutInflater.from(parent.context).inflate(LayoutIds.poster_item, parent, false)
            holder = PosterHolder(posterView)
        }
        return holder
    }

    /**
     * First it registers every asset view with the NativeAdView, so the ad SDK knows which view
     * shows which asset. Then it fills each view or hides it.
     */
    private fun populateAdView(nativeAd: NativeAd, adHolder: AdHolder) {
        val adView: NativeAdView = adHolder.adView

        adView.mediaView = adHolder.adView.findViewById(ViewIds.ad_media)
        adView.headlineView = adHolder.adView.findViewById(ViewIds.ad_headline)
        adView.bodyView = adHolder.adView.findViewById(ViewIds.ad_body)
        adView.callToActionView = adHolder.adView.findViewById(ViewIds.ad_call_to_action)
        adView.iconView = adHolder.adView.findViewById(ViewIds.ad_app_icon)
        adView.priceView = adHolder.adView.findViewById(ViewIds.ad_price)
        adView.starRatingView = adHolder.adView.findViewById(ViewIds.ad_stars)
        adView.storeView = adHolder.adView.findViewById(ViewIds.ad_store)
        adView.advertiserView = adHolder.adView.findViewById(ViewIds.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline


        // Optional assets are hidden when the ad does not provide them.

        val mediaContent = nativeAd.mediaContent
        // Media is set only when the ad provides it. Otherwise the media view keeps whatever it
        // already showed.
        if (mediaContent != null) {
            adView.mediaView!!.setMediaContent(mediaContent)
        }

        // INVISIBLE keeps the view's space in the layout, so missing text does not shift the other
        // assets.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // A missing icon uses GONE, unlike the other assets, so its space collapses.
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.INVISIBLE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.INVISIBLE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        // starRating is a Double, and the RatingBar needs a Float.
        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating =
                nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }

        // Called last, after every asset view is registered and filled, so the ad is tied to views
        // that are already complete.
        adView.setNativeAd(nativeAd)
    }

}
