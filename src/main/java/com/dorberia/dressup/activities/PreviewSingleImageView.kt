/*
 * Displays one image passed as a serialized ImageDetailModel extra, with its name, a storage path
 * label, its last-modified date, file size and pixel dimensions. Glide loads the picture. The
 * dimensions come from a bounds-only BitmapFactory decode, and the size comes from
 * Utils.getImagesSize on a one-element path list.
 */
package com.dorberia.dressup.activities

import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.draviza.mediation.constants.PlaceholderName
import com.dorberia.dressup.adsmanager.AdsManager
import com.dorberia.dressup.databinding.ActivityPreviewSingleImageViewBinding
import com.dorberia.dressup.models.ImageDetailModel
import com.dorberia.dressup.util.EventType
import com.dorberia.dressup.util.ScreenIDs
import com.dorberia.dressup.util.Utils
import com.dorberia.dressup.util.log_manager.EventCreator
import com.dorberia.dressup.util.log_manager.LogManager

import java.util.ArrayList
import java.util.Date

class PreviewSingleImageView : AppCompatActivity() {
    lateinit var binding: ActivityPreviewSingleImageViewBinding
    var imageObject: ImageDetailModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewSingleImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val apiVersion: Int = Build.VERSION.SDK_INT
        if (apiVersion != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        LogManager.getInstance().log(
            this@PreviewSingleImageView, EventCreator.getInstance().createEvent(
                ScreenIDs.VIEW_SINGLE_IMAGE_ACTIVITY,
                EventType.SCREEN,
                "ViewSingleImage"
            )
        )
        AdsManager.getInstance().showBanner(this, binding.bannerAdView,PlaceholderName.OptionB)

        // A missing extra yields null; Glide and the size line are then skipped, and the text
        // labels show null.
        imageObject = intent.getSerializableExtra("imageObject") as ImageDetailModel?
        if (imageObject != null) {
            Glide.with(this).load(imageObject!!.file).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.photoView)
        }
        // API levels above 29 use the Internal storage wording; the label is built from the title
        // alone, not from the file's actual path.
        if (apiVersion > 29) {
            binding.path.text = "/Internal storage/DCIM/Dress Editor/" + imageObject?.title
        } else {
            binding.path.text = "/storage/DCIM/Dress Editor/" + imageObject?.title
        }

        binding.name.text = imageObject?.title.toString()
        var lastModDate: Date? = null
            // lastModified returns milliseconds since the epoch, and 0 for a missing file, which
            // Date shows as the epoch start.
            lastModDate = imageObject?.file?.let { Date(it.lastModified()) }
            binding.date.text = lastModDate.toString()
        if (imageObject != null) {
            val imageFile = imageObject!!.file
            val options = BitmapFactory.Options()
            // read only the image dimensions without decoding the pixels
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, no bitmap is allocated and only outWidth and outHeight
            // are filled; a file that cannot be decoded leaves them at -1.
            BitmapFactory.decodeFile(imageFile!!.absolutePath, options)
            val height = options.outHeight
            val width = options.outWidth
            val list = ArrayList<String>()
            imageObject?.file?.let { list.add(it.absolutePath) }
            // getImagesSize takes a list of paths, so the single path is wrapped in one.
            val size = Utils.getImagesSize(list)
            binding.size.text = "$size   $width * $height"
        }
        binding.icBack.setOnClickListener { finish() }


    }
}
