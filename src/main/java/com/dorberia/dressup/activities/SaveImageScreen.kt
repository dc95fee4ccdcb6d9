/*
 * Shows a just-saved image and offers share, gallery, make-again and home actions. onCreate picks
 * one of two layouts. Buyers of the pro purchase get the ProSaveScreenBinding layout, wired by
 * handleForBindingPro with no ads; everyone else gets the ad layout with banner, native,
 * interstitial and rewarded ads. Both paths first turn the "path" extra into a content URI in
 * loadPhotoUri, which the share and gallery intents then reuse, and then empty the private temp
 * directory. On the ad layout, sharing goes through a rewarded ad when one is available, and the
 * RewardedAdCallbacks methods finish that flow.
 */
package com.dorberia.dressup.activities

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.draviza.mediation.constants.PlaceholderName
import com.dorberia.dressup.Interfaces.RewardedAdCallbacks
import com.dorberia.dressup.R
import com.dorberia.dressup.adsmanager.AdsManager
import com.dorberia.dressup.callbacks.AdsCallback
import com.dorberia.dressup.databinding.ActivitySaveImageScreenBinding
import com.dorberia.dressup.databinding.ProSaveScreenBinding
import com.dorberia.dressup.util.ContentDB
import com.dorberia.dressup.util.EventType
import com.dorberia.dressup.util.FreeTaskManager
import com.dorberia.dressup.util.ScreenIDs
import com.dorberia.dressup.util.log_manager.EventCreator
import com.dorberia.dressup.util.log_manager.LogManager
import java.io.File

class SaveImageScreen : AppCompatActivity(), RewardedAdCallbacks {
    lateinit var binding: ActivitySaveImageScreenBinding
    lateinit var bindingPro: ProSaveScreenBinding

    /**
     * Content URI built by loadPhotoUri from the "path" extra; it stays null if that fails, and
     * every action sends whatever value it holds.
     */
    var photoURI: Uri? = null
    /**
     * Wildcard image MIME type, used by both the share intent and the view intent.
     */
    var type: String = "image/*"

    /**
     * getDir creates the app-private "temp" directory if it is absent. deleteRecursively then
     * removes the directory itself along with its contents, so the next getDir call creates it
     * again.
     */
    private fun clearTempDirectory() {
        val cw = ContextWrapper(applicationContext)
        val directory: File = cw.getDir("temp", Context.MODE_PRIVATE)
        deleteRecursively(directory)
    }

    /**
     * Depth-first delete: children go before their parent because File.delete fails on a non-empty
     * directory. Failures are ignored, since delete's return value is never checked.
     */
    fun deleteRecursively(file: File) {
        if (file.isDirectory) {
            for (child in file.listFiles()) deleteRecursively(child)
        }
        file.delete()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaveImageScreenBinding.inflate(layoutInflater)
        bindingPro = ProSaveScreenBinding.inflate(layoutInflater)
        LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.SHARE_IMAGE_ACTIVITY, EventType.SCREEN, "ShareImageScreen"))
        if (FreeTaskManager.getInstance(applicationContext).isProPurchased) {
            setContentView(bindingPro.root)
            // Portrait is locked on every API level except Android 8.0 (API 26), where the
            // requested orientation is left unchanged.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // photoURI must be set before handleForBindingPro, which passes it to Glide and to the
            // click handlers.
            loadPhotoUri()
            clearTempDirectory()
            handleForBindingPro()
        } else {
            setContentView(binding.root)
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // The rewarded ad is only preloaded here. This activity receives its callbacks, and
            // onRewardedLoaded restyles the share button once it is ready.
            AdsManager.getInstance().loadRewarded(this, this, PlaceholderName.OptionC)
            // The interstitial is shown as soon as it loads, so it appears over this screen right
            // after entry; the other three callbacks do nothing.
            AdsManager.getInstance().loadInterstitial(this, object : AdsCallback {
                override fun onLoaded() {
                    AdsManager.getInstance().showInterstitial(
                        this@SaveImageScreen, PlaceholderName.OptionC, true
                    )
                }

                override fun onDismiss() {
                }

                override fun onFailedToShow() {
                }

                override fun onShown() {
                }

            }, PlaceholderName.OptionC, true)
            AdsManager.getInstance()
                .showBanner(this, binding.bannerAdView, PlaceholderName.OptionC)
            // When the remove-ads purchase exists, the native ad slot is hidden with GONE rather
            // than left empty.
            if (!FreeTaskManager.getInstance(applicationContext).isRemovedAdPurchased) AdsManager.getInstance()
                .showNative(this, binding.nativeAd, PlaceholderName.OptionC) else {
                findViewById<View>(R.id.native_ad).visibility = View.GONE
            }
            loadPhotoUri()
            clearTempDirectory()
            // The ImageSpan over index 0..1 replaces the first of the four leading spaces with the
            // icon, and the other three pad it from the label. The same pattern labels all four
            // buttons.
            var spannable: Spannable = SpannableString("    " + getString(R.string.share_txt))
            spannable.setSpan(ImageSpan(applicationContext, R.drawable.ic_share, 0), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.share.text = spannable
            spannable = SpannableString("    Home")
            spannable.setSpan(ImageSpan(applicationContext, R.drawable.ic_home, 0), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.home.text = spannable
            val spannableStringBuilder = SpannableString("    Gallery")
            spannableStringBuilder.setSpan(ImageSpan(applicationContext, R.drawable.gallery_icon_new, 0), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.showInGallery.text= spannableStringBuilder
            spannable = SpannableString("    " + getString(R.string.make_again))
            spannable.setSpan(ImageSpan(applicationContext, R.drawable.try_more_icon, 0), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.makeAgain.text = spannable
            // Glide loads the image only when the "key" extra is 1; without the extra,
            // DEFAULT_FLAG 0 leaves the image view empty.
            if (intent.getIntExtra("key", DEFAULT_FLAG) == 1) {
                Glide.with(this).load(photoURI).into(binding.ivImage)
            }
            binding.ivImage.setZoomable(false)

            binding.showInGallery.setOnClickListener { openInGallery() }
            binding.makeAgain.setOnClickListener { makeAgain() }
            binding.home.setOnClickListener { returnToMain() }
            // On this layout the share button goes through makeRewardedOrshareImage instead of
            // calling shareImage directly.
            binding.share.setOnClickListener { makeRewardedOrshareImage() }
        }
    }

    /**
     * FileProvider.getUriForFile throws unless the authority matches a provider declared as
     * packageName + ".provider" and the file lies within its configured paths. A missing "path"
     * extra also throws once File is built from null. Every such exception ends in a toast and
     * onBackPressed, which opens MainActivity.
     */
    private fun loadPhotoUri() {
        val photoUriString = intent.getStringExtra("path")
        try {
            photoURI = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".provider",
                File(photoUriString)
            )
            Log.e("Check", applicationContext.packageName + ".provider")
        } catch (e: java.lang.Exception) {
            Toast.makeText(this, "Saved in Gallery", Toast.LENGTH_SHORT).show()
            onBackPressed()
        }
    }

    /**
     * Sets up the pro layout: no ads, share calls shareImage directly, and make-again, home and
     * gallery reuse the ad layout's handlers.
     */
    fun handleForBindingPro() {
        bindingPro.ivImage.setZoomable(false)
        if (intent.getIntExtra("key", DEFAULT_FLAG) == 1) {
            Glide.with(this).load(photoURI).into(bindingPro.ivImage)
        }
        var spannable: Spannable = SpannableString("    " + getString(R.string.share_txt))
        spannable.setSpan(
            ImageSpan(applicationContext, R.drawable.ic_share, 0),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        bindingPro.share.text = spannable

        spannable = SpannableString("    " + getString(R.string.make_again))
        spannable.setSpan(ImageSpan(applicationContext, R.drawable.try_more_icon, 0), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        bindingPro.makeMore.text = spannable
        bindingPro.makeMore.setOnClickListener{ makeAgain() }
        bindingPro.share.setOnClickListener{ shareImage() }
        bindingPro.home.setOnClickListener { returnToMain() }
        bindingPro.showInGallery.setOnClickListener { openInGallery() }

    }

    /**
     * Sends photoURI through ACTION_SEND inside a chooser. FLAG_GRANT_READ_URI_PERMISSION lets the
     * receiving app read the FileProvider URI.
     */
    private fun shareImage() {
        LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.SHARE_IMAGE_ACTIVITY, EventType.BTN, "Share"))
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
        shareIntent.type = type
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    /**
     * Sets screen location "1" before opening MainActivity; makeAgain compares this value with "0"
     * to choose its destination. This activity is not finished here.
     */
    fun returnToMain() {
        val trendingScreen = ContentDB.getInstance(
            applicationContext, false
        )
        trendingScreen.setScreenLocation("1")
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

    fun openInGallery() {
        LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.SHARE_IMAGE_ACTIVITY, EventType.BTN, "OpenInGallery"))
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(photoURI, type)
        startActivity(intent)
    }

    /**
     * SplashActivity sets the location to "0". While it is still "0", make-again returns to
     * TemplateScreen, and CLEAR_TOP drops activities above an existing instance. Otherwise it
     * preloads a main-menu interstitial with no callback and opens MainActivity. Either way this
     * screen finishes.
     */
    fun makeAgain() {
        LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.SHARE_IMAGE_ACTIVITY, EventType.BTN, "MakeAgain"))
        if (ContentDB.getInstance(applicationContext, false)
                .screenLocation == "0"
        ) {
            val intent = Intent(this@SaveImageScreen, TemplateScreen::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            AdsManager.getInstance()
                .loadInterstitial(this, null, PlaceholderName.MainMenu, true)
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /**
     * Back never calls super, so it does not just pop this activity; it logs the tap and opens
     * MainActivity through returnToMain.
     */
    override fun onBackPressed() {
        LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.SHARE_IMAGE_ACTIVITY, EventType.BTN, "Back"))
        returnToMain()
    }

    /**
     * When an OptionC ad is available, sharing waits for onRewardedCompleted; otherwise it shares
     * at once.
     */
    private fun makeRewardedOrshareImage(){
        if (AdsManager.getInstance().isAdAvailable(PlaceholderName.OptionC)) {
            AdsManager.getInstance().showRewarded(this, PlaceholderName.OptionC, true)
        }else{
            shareImage()
        }
    }
    /**
     * Switches the share button's background to button_bg once a rewarded ad has loaded.
     */
    override fun onRewardedLoaded() {
        binding.share.background = ContextCompat.getDrawable(this,R.drawable.button_bg)
    }

    override fun onLoadFailure() {

    }

    override fun onRewardedCompleted() {
        shareImage()
    }

    /**
     * If the rewarded ad cannot be shown, the user only sees a toast and no share happens for that
     * tap.
     */
    override fun onRewardedFailedToShow() {
        Toast.makeText(this,resources.getString(R.string.on_rewarded_not_available),Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Fallback for the "key" extra; only the value 1 triggers image loading.
         */
        const val DEFAULT_FLAG = 0
    }
}
