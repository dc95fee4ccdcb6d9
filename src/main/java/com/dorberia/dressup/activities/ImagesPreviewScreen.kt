/*
 * Shows a two-column grid of saved images, read either from the app's output directory or from a
 * private crops directory, chosen by the IS_SHOW_CROP intent extra. onCreate builds the view, logs
 * the screen and starts ads. It then asks PreviewImagesViewModel to load the chosen directory and
 * observes its LiveData to fill ImageAdapter. The adapter gets this activity as its DeleteImage
 * handler, so deletions come back through delete. delete picks the directory by the same extra and
 * hands the item to the same view model.
 */
package com.dorberia.dressup.activities

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.draviza.mediation.constants.PlaceholderName
import com.dorberia.dressup.Interfaces.DeleteImage
import com.dorberia.dressup.adapter.ImageAdapter
import com.dorberia.dressup.adsmanager.AdsManager
import com.dorberia.dressup.databinding.PreviewImagesScreenBinding
import com.dorberia.dressup.models.ImageDetailModel
import com.dorberia.dressup.util.EventType
import com.dorberia.dressup.util.ScreenIDs
import com.dorberia.dressup.util.Utils
import com.dorberia.dressup.util.log_manager.EventCreator
import com.dorberia.dressup.util.log_manager.LogManager
import com.dorberia.dressup.view_model.ImagePreview.PreviewImagesViewModel
import app.listeners.PreviewImagesObserver

import java.io.File

class ImagesPreviewScreen : AppCompatActivity(), DeleteImage {
    lateinit var binding: PreviewImagesScreenBinding
    lateinit var adapter: ImageAdapter
    var imageDetailModel: ImageDetailModel? = null
    var context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreviewImagesScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val apiVersion: Int = Build.VERSION.SDK_INT
        // Locks portrait on every API level except 26, where the requested orientation is left as
        // it is.
        if (apiVersion != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        LogManager.getInstance().log(
            this@ImagesPreviewScreen, EventCreator.getInstance().createEvent(
                ScreenIDs.APP_GALLERY_ACTIVITY,
                EventType.SCREEN,
                "ImageGalleryScreen"
            )
        )


        binding.rcImages.layoutManager = GridLayoutManager(this, 2)
        adapter = ImageAdapter(this)
        binding.rcImages.adapter = adapter
        AdsManager.getInstance().loadInterstitial(this,ImagesPreviewAdsCallback(this), PlaceholderName.Settings,true)
        AdsManager.getInstance().showBanner(this, binding.bannerAdView, PlaceholderName.Settings)
        binding.icBack.setOnClickListener { finish() }

        // ViewModelProvider scoped to this activity returns the same PreviewImagesViewModel
        // instance here and in delete, so both share its LiveData.
        val viewModelFactory = ViewModelProvider(this)[PreviewImagesViewModel::class.java]
        // A missing extra falls back to 0, which selects the app directory; only the value 1
        // switches to crops.
        if (intent.getIntExtra("IS_SHOW_CROP", defaultValue) != 1) {
            viewModelFactory.getImagesFromDirectory(Utils.APP_DIR)


        } else {

            binding.title.text = "My Crops"
            val cw =  ContextWrapper(applicationContext)
            // getDir creates the private imageDir if it does not exist yet; delete must resolve
            // this same directory.
            val directory: File = cw.getDir("imageDir", MODE_PRIVATE)

            viewModelFactory.getImagesFromDirectory(directory)
        }
        // Each list emitted after a load or a delete replaces the adapter's contents; an empty one
        // shows the no-image view instead.
        viewModelFactory.imagesLiveData.observe(this, PreviewImagesObserver(this))

    }

    override fun delete(context: Context, imageDetailModel: ImageDetailModel) {
        this.imageDetailModel = imageDetailModel
        this.context = context


        val viewModel = ViewModelProvider(this)[PreviewImagesViewModel::class.java]
        if (intent.getIntExtra("IS_SHOW_CROP", defaultValue) != 1)
        {
            // A null directory is passed for app-directory images; the crops branch passes the
            // private directory instead.
            viewModel.deleteElement(context, imageDetailModel,null)
        }
        else
        {



           val cw =  ContextWrapper(applicationContext)
            val directory: File = cw.getDir("imageDir", MODE_PRIVATE)

           viewModel.deleteElement(context, imageDetailModel,directory)


        }


    }
    override fun onBackPressed() {
        finish()
    }

    companion object {
        private const val defaultValue = 0
    }
}
