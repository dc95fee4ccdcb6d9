/*
 * Shows a splash screen while deciding whether remote metadata must be downloaded, then routes to
 * MainActivity or IntroActivity. onCreate starts ad initialization and resets the saved-content
 * list and screen location. It then either waits three seconds or fetches live_meta.json on a
 * worker thread. A successful fetch stores the text and navigates; any failure shows a
 * non-cancelable dialog that finishes the activity. Ad loading continues in onInitialize once the
 * ad manager reports success.
 */
package com.dorberia.dressup.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.dorberia.dressup.R
import com.dorberia.dressup.adsmanager.AdsManager
import com.dorberia.dressup.callbacks.OnAdManagerInitializeSuccess
import com.dorberia.dressup.databinding.ActivitySplashBinding
import com.dorberia.dressup.util.AdNetwork
import com.dorberia.dressup.util.ContentDB
import com.dorberia.dressup.util.EventType
import com.dorberia.dressup.util.FreeTaskManager
import com.dorberia.dressup.util.ScreenIDs
import com.dorberia.dressup.util.SliderLogic
import com.dorberia.dressup.util.StickersAndTemplateDB
import com.dorberia.dressup.util.log_manager.EventCreator
import com.dorberia.dressup.util.log_manager.LogManager
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity(), OnAdManagerInitializeSuccess {
    private lateinit var binding: ActivitySplashBinding
    private var baseUrl: String? = null
    private lateinit var mContext: SplashActivity

    /**
     * Reads baseUrl + "live_meta.json" line by line. readLine drops line breaks, so the stored
     * text is the lines joined with nothing between them. Metadata is saved only after the whole
     * body is read, and any network or read exception propagates to fetchJson.
     */
    private fun fetchMetaData() {
        val url = URL(baseUrl + "live_meta.json")
        val urlConnection = url.openConnection()
        urlConnection.connect()
        val inputStream: InputStream = BufferedInputStream(url.openStream(), 8192)
        val inputStreamReader = InputStreamReader(inputStream)
        val bufferedReader = BufferedReader(inputStreamReader)
        var inputLine: String?
        val stringBuffer = StringBuffer()
        // The finally block closes the reader and the stream even when reading fails.
        try {
            while (bufferedReader.readLine().also { inputLine = it } != null) {
                stringBuffer.append(inputLine)
            }
            StickersAndTemplateDB.getInstance(applicationContext).setMetaData(stringBuffer.toString())
        } finally {
            bufferedReader.close()
            inputStream.close()
        }

    }


    /**
     * If isSliderShow is true, the intro is skipped and MainActivity opens; if false,
     * IntroActivity opens. The splash finishes in both cases.
     */
    private fun navigateNext() {
        val appSharedPreference = SliderLogic.getInstance(this)
        val sliderShow: Boolean = appSharedPreference.isSliderShow
        if (sliderShow) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, IntroActivity::class.java))
        }

        finish()
    }


    fun fetchJson() {
        // Downloads the metadata off the main thread
        Thread {
            try {
                fetchMetaData()
                navigateNext()
            } catch (e: Exception) {
                runOnUiThread { showDialogue() }
            }
        }.start()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O
        ) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.SPLASH_ACTIVITY, EventType.SCREEN, "SplashScreen"))
        var sharedPreference = ContentDB.getInstance(this, true)
        // Ads are initialized only when the stored ad network value is 1; this activity then
        // receives onInitialize.
        if (sharedPreference.adNetwork == 1) {
            AdsManager.getInstance()
                .initializeAds(this, this, this, AdNetwork.DRAVIZA)
        }
        StickersAndTemplateDB.getInstance(applicationContext).clearSavedContentList()
        sharedPreference = ContentDB.getInstance(
            applicationContext, true
        )
        // Screen location "0" is the value SaveImageScreen's make-again checks to return to
        // TemplateScreen.
        sharedPreference.setScreenLocation("0")
        mContext = this
        baseUrl = resources.getString(R.string.base_url)
        FirebaseMessaging.getInstance().token.addOnCompleteListener{token->

        }

        // The cached path needs all three conditions: no update flagged, stored metadata not
        // empty, and no forced update. Any other case downloads fresh metadata.
        if (ContentDB.getInstance(
                applicationContext,
                true
            ).needUpdate == false && StickersAndTemplateDB.getInstance(this).metaData != "" && !ContentDB.getInstance(
                applicationContext,
                false
            ).forcedUpdate
        ) {

            // lifecycleScope cancels the delay if the activity is destroyed, so navigateNext is
            // not called afterwards.
            lifecycleScope.launch {
                delay(3000)
                navigateNext()
            }


        } else {
            binding.progressBar.visibility = View.VISIBLE
            fetchJson()
        }

    }


    /**
     * Nothing is loaded when the remove-ads purchase exists.
     */
    override fun onInitialize() {
        if (FreeTaskManager.getInstance(applicationContext).isRemovedAdPurchased.not()) {
            AdsManager.getInstance().loadAppOpen(this.getApplication())
            AdsManager.getInstance().loadExitBanner(this)
        }

    }

    /**
     * Built with mContext, which is this activity. OK finishes the splash, and
     * setCancelable(false) stops back presses and outside taps from dismissing the dialog.
     */
    fun showDialogue() {
        AlertDialog.Builder(mContext).setTitle(getString(R.string.no_internet_title))
            .setCancelable(false)
            .setMessage(getString(R.string.no_internet_connect_message))
            .setPositiveButton(getString(R.string.ok_text)) { _, _ -> finish() }
            .setIcon(R.drawable.no_internet_icon)
            .show()

    }

}
