/*
 * Acts as the app's home screen: it shows the main cards and the side drawer, and from there
 * starts the other screens, ads, billing, permission requests, review prompts and Play update
 * checks. onCreate runs in a set order. It sets the layout and orientation, shows either an
 * interstitial or a photo-shoot promo dialog, then counts launches toward the review prompt. After
 * that, init binds the views, purchases are restored, permissions are requested and the drawer and
 * click listeners are wired, with the update check last. Most clicks and async results are handed
 * to separate listener classes that receive this activity. Purchase state lives in FreeTaskManager
 * and is read again wherever the UI shows Free/Pro or ad views.
 */
package com.dorberia.dressup.activities

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.applovin.exoplayer2.d.PurchaseRestoreTask
import com.applovin.exoplayer2.i.CallbackAdapter
import com.applovin.exoplayer2.m.PermissionForwarder
import com.draviza.mediation.bannerads.CAMediatedBannerView
import com.draviza.mediation.constants.PlaceholderName
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
import com.dorberia.dressup.Interfaces.RewardedAdCallbacks
import com.dorberia.dressup.R
import com.dorberia.dressup.adsmanager.AdsManager
import com.dorberia.dressup.Interfaces.InAppPurchaseCallBack
import com.dorberia.dressup.custom_view.CustomExitDialog
import com.dorberia.dressup.util.AnimationLogic
import com.dorberia.dressup.util.ContentDB
import com.dorberia.dressup.util.EventType
import com.dorberia.dressup.util.FreeTaskManager
import com.dorberia.dressup.util.InAppPurchase
import com.dorberia.dressup.util.ScreenIDs
import com.dorberia.dressup.util.Utils
import com.dorberia.dressup.util.log_manager.EventCreator
import com.dorberia.dressup.util.log_manager.LogManager
import com.permissionx.guolindev.PermissionX
import ui.dialogs.DialogActionListener
import app.listeners.ActivityRunnable
import app.listeners.ClickAction
import app.listeners.DialogButtonClickListener
import app.listeners.FlexibleUpdateListener
import app.listeners.ImmediateUpdateListener
import app.listeners.MediaLoopPreparedListener
import app.listeners.ScreenClickListener
import app.listeners.NavigationClickListener
import app.listeners.ReviewCompleteListener
import app.listeners.ToolbarClickListener
import app.listeners.ToolbarClickListener3
import permissions.PermissionRequestCallback

/**
 * Handles drawer menu selections itself, and also receives callbacks from the in-app purchase
 * helper and from the Billing client created in onRestorePurchase.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, InAppPurchaseCallBack, PurchasesUpdatedListener {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Filled only by collectPermissions, which appends without clearing, so each extra call adds
     * the same permissions again.
     */
    var permissionList = ArrayList<String>()
    lateinit var cardview_content: CardView
    lateinit var drawerLayout: DrawerLayout
    lateinit var toolbar: Toolbar
    /**
     * Stays null until onCreate builds it after init, because it needs the drawer and toolbar that
     * init binds.
     */
    private var sideDrawerToggle: SideDrawerToggle? = null
    lateinit var navigation: NavigationView
    var started: Boolean = true
    private var bannerAdView: CAMediatedBannerView? = null
    var nativeAdView: FrameLayout? = null
    var pendingFlag = false
    var indicator = 1

    private var makeTemplateCard: CardView? = null
    private var outfitTemplatesCard: CardView? = null
    private var shopCard: CardView? = null
    private var iconAdCard: CardView? = null

    lateinit var getProImageView: ImageView
    lateinit var shopIcon: ImageView
    lateinit var headerView: View


    /**
     * Runs the PermissionX chain on the given list. Because explainReasonBeforeRequest is set, the
     * CallbackAdapter explanation comes before the system dialog. Permissions that must be granted
     * in Settings go to PermissionForwarder, and the final result goes to
     * PermissionRequestCallback.
     */
    fun askPermissions(list: MutableList<String>) {
        PermissionX.init(this)
                .permissions(list)
                .onExplainRequestReason(CallbackAdapter(this))
                .explainReasonBeforeRequest()
                .onForwardToSettings(PermissionForwarder(this))
                .request(PermissionRequestCallback(this))
    }

    /**
     * onActivityResult only reacts to results that carry this request code.
     */
    val appUpdateRequestCode = 1100
    /**
     * Assigned in init. checkForAppUpdate and onResume read it, so init must run first; onCreate
     * calls init before its final checkForAppUpdate, and onResume always comes after onCreate.
     */
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Asynchronous: the update info is requested here, but any decision about a flexible update is
     * made in FlexibleUpdateListener once the task succeeds.
     */
    private fun checkForAppUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(FlexibleUpdateListener(this))
    }


    /**
     * While true, onBackPressed ignores the back key entirely.
     */
    var isAnimationFragmentOpen = false
    /**
     * Logs the button press, then loads a rewarded ad and shows it as soon as it loads. Only a
     * completed reward opens the template screen in the "PS" category; a failure either to load or
     * to show produces the same toast.
     */
    fun launchPhotoShoot() {
        LogManager.getInstance().log(
                this,
                EventCreator.getInstance()
                        .createEvent(ScreenIDs.HOME_ACTIVITY, EventType.BTN, "PhotoShoot")
        )

        AdsManager.getInstance().loadRewarded(this, object : RewardedAdCallbacks {
            override fun onLoadFailure() {
                Toast.makeText(
                        this@MainActivity, getString(R.string.on_rewarded_not_available), Toast.LENGTH_SHORT
                ).show()
            }

            override fun onRewardedLoaded() {
                // Inside the anonymous object, this is the callback itself, so the show events
                // come back to these same four methods.
                AdsManager.getInstance().showRewarded(this@MainActivity, this, PlaceholderName.MainMenu)
            }

            override fun onRewardedCompleted() {
                startNextActivitywithCategory("PS")
            }

            override fun onRewardedFailedToShow() {
                Toast.makeText(
                        this@MainActivity, getString(R.string.on_rewarded_not_available), Toast.LENGTH_SHORT
                ).show()
            }

        }, PlaceholderName.MainMenu
        )
    }

    /**
     * TemplateScreen reads the category from the "Category" extra.
     */
    private fun startNextActivitywithCategory(category: String) {
        val intent = Intent(this, TemplateScreen::class.java)
                .putExtra("Category", category)
        startActivity(intent)
    }

    /**
     * Posts ActivityRunnable with code 1 only when called from a background thread; on the main
     * thread it does nothing.
     */
    private fun runOnMainThread() {
        if (Thread.currentThread() !== Looper.getMainLooper().thread) {
            runOnUiThread(ActivityRunnable(this, 1))
        }
    }

    /**
     * Only app-update results are handled. RESULT_OK checks for updates again; any other code is
     * only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == appUpdateRequestCode) {
            if (resultCode == RESULT_OK) {
                checkForAppUpdate();
            } else {
                Log.e("Update", "Update flow failed! Result code: $resultCode");
            }
        }
    }

    /**
     * The list depends on the API level. On API 33 and above it is CAMERA, RECORD_AUDIO and
     * POST_NOTIFICATIONS. On API 29 to 32 it is CAMERA, RECORD_AUDIO and READ_EXTERNAL_STORAGE.
     * Below 29, WRITE_EXTERNAL_STORAGE is added as well, for four in all.
     */
    fun collectPermissions() {
        permissionList.add(Manifest.permission.CAMERA)
        permissionList.add(Manifest.permission.RECORD_AUDIO)
        if (Build.VERSION.SDK_INT < 33) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT >= 33) {
            permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (Build.VERSION.SDK_INT < 29) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        askPermissions(permissionList)
    }

    /**
     * Binds the lateinit views and the update manager. Anything that touches these fields before
     * this call throws UninitializedPropertyAccessException.
     */
    fun init() {
        appUpdateManager = AppUpdateManagerFactory.create(this)

        getString(R.string.base_url)
        getString(R.string.bucket_name)
        cardview_content = findViewById(R.id.cardview_content)
        drawerLayout = findViewById(R.id.drawerLayout)
        toolbar = findViewById(R.id.tool_bar)
        navigation = findViewById(R.id.navigation)
        makeTemplateCard = findViewById(R.id.ic_make_your_template)
        outfitTemplatesCard = findViewById(R.id.ic_outfit_templates)
        shopCard = findViewById(R.id.shop_cv)
        iconAdCard = findViewById(R.id.icon_ad)
        bannerAdView = findViewById(R.id.banner_adView)
        getProImageView = findViewById(R.id.pro_iv)
        shopIcon = findViewById(R.id.shop_icon)
        // Index 0 is the drawer's first header view, where onCreate later writes the Free/Pro
        // label.
        headerView = navigation.getHeaderView(0)
        nativeAdView = findViewById(R.id.native_ad)
        // A null tint list lets the menu icons keep their own colours.
        navigation.itemIconTintList = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Portrait is locked on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // A stored screen location of "1" shows the interstitial and skips the promo dialog.
        // Otherwise the dialog appears only while the photo-shoot animation flag is false.
        if (ContentDB.getInstance(applicationContext, false).screenLocation == "1") {
            AdsManager.getInstance().showInterstitial(this, PlaceholderName.MainMenu, true)
        } else if (!AnimationLogic.getInstance(applicationContext).isPhotoShootAnimationShow) {
            LogManager.getInstance().log(
                this,
                EventCreator.getInstance().createEvent(
                    ScreenIDs.HOME_ACTIVITY,
                    EventType.DIALOG,
                    "PhotoShootAnimationDialog"
                )
            )

            // The dialog is shown before its window content is replaced, because the window only
            // exists after show(). setCancelable is called on the created dialog, so back presses
            // and outside taps do not dismiss it.
            val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
            val alert = dialog.create()
            alert.show()
            val inflater = this.layoutInflater
            val dialogView = inflater.inflate(R.layout.crop_fragment_animation, null)
            alert.window!!.setContentView(dialogView)
            alert.setCancelable(false)
            val videoView = dialogView.findViewById<VideoView>(R.id.video_view)
            // Builds an android.resource URI from the package name and the raw resource id, so
            // VideoView can play the bundled clip.
            val videoPath =
                "android.resource://" + applicationContext.packageName + "/" + R.raw.main_screen
            val uri: Uri = Uri.parse(videoPath)
            videoView.setVideoURI(uri)
            videoView.start()

            videoView.setOnPreparedListener(MediaLoopPreparedListener.MAIN_SCREEN_LISTENER)

            val tv = dialogView.findViewById<TextView>(R.id.textView6)
            val btn = dialogView.findViewById<Button>(R.id.proceed_btn)
            btn.text = getString(R.string.try_now)
            val close = dialogView.findViewById<ImageView>(R.id.ic_close)
            tv.text = getString(R.string.try_photo_shoot)

            // The proceed listener receives this radio button along with the activity and the
            // dialog.
            val spacing = dialogView.findViewById<RadioButton>(R.id.rb_donot_show)

            btn.setOnClickListener(
                    DialogButtonClickListener(spacing, this, alert)
            )
            // The close icon is handled by DialogActionListener with code 1 and the same dialog.
            close.setOnClickListener(DialogActionListener(this, alert, 1))
        }

        // Counts launches toward the review prompt. For example, a stored 3 fails the test and 4
        // is written; on the next launch 4 > 3, so the review flow is requested. From then on the
        // count is no longer raised, so the review is requested on every launch.
        val rateUsCount = FreeTaskManager.getInstance(applicationContext).rateUsCount
        if (rateUsCount.toInt()>3) {
            val manager = ReviewManagerFactory.create(this)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener(ReviewCompleteListener(
                manager, this
            ))
        } else {
            FreeTaskManager.getInstance(applicationContext)
                .addInRateUs(FreeTaskManager.getInstance(applicationContext).rateUsCount.toInt() + 1)
        }

        // The theme-aware getColor overload exists from API 23, so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = resources.getColor(
                R.color.black,
                theme
            )
        } else {
            window.statusBarColor = resources.getColor(R.color.black)
        }

        // Must come before the drawer setup and the listener wiring below, which use the fields it
        // binds.
        init()

        LogManager.getInstance()
            .log(
                this,
                EventCreator.getInstance().createEvent(ScreenIDs.HOME_ACTIVITY, EventType.SCREEN, "HomeScreen")
            )
        // Reconciles the stored purchase state with Play Billing on every launch.
        onRestorePurchase()

        collectPermissions()

        cardview_content.radius = 0F
        sideDrawerToggle = SideDrawerToggle(this, drawerLayout, toolbar)
        navigation = findViewById(R.id.navigation)
        navigation.setNavigationItemSelectedListener(this)
        // A transparent scrim and zero elevation keep the content from being dimmed or shadowed
        // while the drawer slides.
        drawerLayout.setScrimColor(Color.TRANSPARENT)
        drawerLayout.drawerElevation = 0F
        // As a drawer listener, the toggle follows the slide; syncState then matches its indicator
        // to the drawer's current open or closed state.
        drawerLayout.addDrawerListener(sideDrawerToggle!!)
        sideDrawerToggle?.isDrawerSlideAnimationEnabled = true
        sideDrawerToggle?.isDrawerIndicatorEnabled = true
        sideDrawerToggle?.syncState()

        // Shows "Pro" when FreeTaskManager reports a pro purchase and "Free" otherwise.
        headerView.findViewById<TextView>(R.id.package_name)
                .text =
                if (!FreeTaskManager.getInstance(applicationContext).isProPurchased) {
                    "Free"
                } else if (FreeTaskManager.getInstance(applicationContext).isProPurchased) {
                    "Pro"
                } else {
                    ""
                }

        // Each click listener class gets the activity and an integer code; the same class is
        // reused with different codes on other views.
        findViewById<TextView>(R.id.rate_us).setOnClickListener(ScreenClickListener(this, 2))
        findViewById<TextView>(R.id.more_apps).setOnClickListener(ToolbarClickListener3(this, 3))


        iconAdCard?.setOnClickListener(NavigationClickListener(this, 3))

        shopIcon.setOnClickListener(ToolbarClickListener(this, 3))
        makeTemplateCard?.setOnClickListener(com.github.appintro.ClickDispatcher(this, 5))

        outfitTemplatesCard?.setOnClickListener(com.amplifyframework.devmenu.NavigateClickDispatcher(this, 4))

        shopCard?.setOnClickListener(ClickAction(this, 1))

        getProImageView.setOnClickListener(com.amplifyframework.devmenu.UndoOrProClickListener(this, 2))

        // Loads a rewarded ad with no callbacks at start. launchPhotoShoot loads again with its
        // own callbacks.
        AdsManager.getInstance().loadRewarded(this, null, PlaceholderName.MainMenu)
        AdsManager.getInstance().showBanner(this, bannerAdView, PlaceholderName.MainMenu)
        AdsManager.getInstance().showNative(this, nativeAdView, PlaceholderName.MainMenu)

        // showNative has already run, so a remove-ads purchase hides the native container after
        // the request.
        if(FreeTaskManager.getInstance(applicationContext).isRemovedAdPurchased){
            findViewById<View>(R.id.native_ad).isVisible = false
        }

        // Hides the pro button once pro is bought; IsAppPurchased(false) makes it visible again.
        if (FreeTaskManager.getInstance(applicationContext).isProPurchased) {
            getProImageView.isVisible = false
        }

        checkForAppUpdate();
    }

    /**
     * Returning true, even for ids not matched here, marks the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.my_cropped -> {
                startActivity(Intent(this, ImagesPreviewScreen::class.java).putExtra("IS_SHOW_CROP", 1))
            }
            R.id.nav_my_dresses -> {
                startActivity(Intent(this, ImagesPreviewScreen::class.java))
            }
            R.id.get_pro -> {
                // get_pro closes the drawer before starting the subscription screen; it is closed
                // once more after the when block.
                drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(this, SubscriptionActivity::class.java))
            }
            R.id.nav_more_app -> {
                Utils.moreApps(this)
            }
            R.id.share_opt -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here")
                intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=com.example.outfitmaker"
                )
                startActivity(Intent.createChooser(intent, "Share via"))
            }
            R.id.remove_ads_item -> {
                // When remove-ads is already owned, the item does nothing apart from closing the
                // drawer.
                if (!FreeTaskManager.getInstance(applicationContext).isRemovedAdPurchased) {
                    InAppPurchase.startBillingFlow(this, this, true)
                }
            }
            R.id.restore_purchases -> {
                onRestorePurchase()
            }
            R.id.nav_privacy_policy -> {
                startActivity(Intent(this, PrivacyPolicy::class.java))
            }
            R.id.nav_rate_us -> {
                Utils.rateUs(this)
            }
        }
        // Runs for every item, whether or not a branch matched.
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Builds a new BillingClient on each call, with pending purchases enabled and this activity as
     * its purchases-updated listener. RestorePurchaseListener gets the client and the activity
     * once the connection starts, and reports back through restorePurchases or
     * onSubscriptionExpired.
     */
    fun onRestorePurchase() {
        val billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        billingClient.startConnection(RestorePurchaseListener(billingClient, this))
    }

    /**
     * Called by RestorePurchaseListener with the owned purchases; PurchaseRestoreTask re-applies
     * them to FreeTaskManager.
     */
    fun restorePurchases(purchases: List<Purchase>) {
        PurchaseRestoreTask(purchases, this, 1).run()
    }

    /**
     * Called by RestorePurchaseListener when no purchase is left although a subscription was
     * recorded: the subscription's pro access is dropped.
     */
    fun onSubscriptionExpired() {
        FreeTaskManager.getInstance(applicationContext).unSubscribeProSub()
    }

    /**
     * On a purchase, records remove-ads and relaunches MainActivity with FLAG_ACTIVITY_CLEAR_TOP,
     * which clears any activities above an existing instance in the task. When not purchased, the
     * pro button is shown.
     */
    override fun IsAppPurchased(ispurchased: Boolean) {
        if (ispurchased) {
            FreeTaskManager.getInstance(applicationContext).removeAdPurchased()
            // Relaunch the home screen so the purchased state is applied
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } else {
            getProImageView.isVisible = true
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
    }

    /**
     * Back is handled in this order: pop a fragment if any are on the back stack, else close an
     * open drawer, else open the exit dialog in animation_loader. An IllegalStateException, such
     * as one from fragment work after the state is saved, is swallowed.
     */
    override fun onBackPressed() {
        try {
            if (!isAnimationFragmentOpen) {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else if (drawerOpen) {
                    drawerLayout.close()
                } else {
                    openFragment(CustomExitDialog(), R.id.animation_loader)
                }
            }
        } catch (_: IllegalStateException) {
        }
    }

    /**
     * Only onBackPressed reads this flag, to decide whether back closes the drawer.
     */
    var drawerOpen: Boolean = false
    /**
     * A fragment that is already added is skipped, so repeated back presses do not stack the same
     * dialog. Otherwise its arguments are replaced by a bundle holding indicator 1, and it is
     * added to the back stack so onBackPressed can pop it. commitAllowingStateLoss lets the commit
     * go through after state is saved, but the transaction may then be lost on restore.
     */
    fun openFragment(fragment: Fragment, @IdRes frameLayoutId: Int) {
        if (!fragment.isAdded) {
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            val bundle = Bundle()
            bundle.putInt("indicator", 1)
            fragment.arguments = bundle
            ft.add(frameLayoutId, fragment)
            ft.addToBackStack(null)
            ft.commitAllowingStateLoss()
        }
    }


    /**
     * Runs on every resume, including the first after onCreate. This check goes to
     * ImmediateUpdateListener, whereas the onCreate check goes to FlexibleUpdateListener.
     */
    override fun onResume() {
        super.onResume()
        appUpdateManager
                .appUpdateInfo
                .addOnSuccessListener(ImmediateUpdateListener(this))
    }

}
