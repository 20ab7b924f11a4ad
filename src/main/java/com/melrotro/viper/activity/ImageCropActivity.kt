/*
 * Lets the user pick a photo from the camera or the gallery, shows it rotated in a crop view, and
 * returns the cropped file's Uri to the caller. onCreate starts the picker and keeps the Uri it
 * returns. onActivityResult sends camera and gallery results to cropImage, which loads the image
 * through Picasso into target, and target fills the CropImageView. The save click writes the
 * cropped bitmap on an io thread and finishes with RESULT_OK. A cancelled pick or a failed load
 * finishes with RESULT_CANCELED instead.
 */
package com.melrotro.viper.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import butterknife.OnClick

import com.melrotro.viper.R
import com.melrotro.viper.utils.image.ImagePicker
import com.melrotro.viper.utils.image.Images
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.theartofdev.edmodo.cropper.CropImageView

import kotlin.jvm.JvmField

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class ImageCropActivity : AbstractSmartstartActivity() {
    /**
     * The camera branch never reads the result data, so the Uri returned by startImagePicker is
     * the only way to find the photo. A gallery result overwrites it with the chosen Uri.
     */
    private var currentPhotoPath: Uri? = null

    /**
     * Set by ImageCropActivity$$ExtraInjector, which must run before onCreate because onCreate
     * reads both fields. fileName names the file for both the picker and the save.
     */
    lateinit var fileName: String
    @JvmField var hasExistingPicture = false
    override fun getContentView(): Int = R.layout.activity_image_crop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentPhotoPath = ImagePicker.startImagePicker(this, fileName, hasExistingPicture)
        setupProgress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any non-OK result cancels, whatever the request code. An OK result with a code other
        // than CAMERA or GALLERY does nothing.
        if (resultCode != Activity.RESULT_OK) {
            cancelAndReturn()
        } else if (requestCode == RequestCode.CAMERA.ordinal) {
            Timber.d("Camera current photo path: [%s].", currentPhotoPath.toString())
            cropImage()
        } else if (requestCode == RequestCode.GALLERY.ordinal) {
            val uri = data?.data
            if (uri != null) {
                currentPhotoPath = uri
                Timber.d("Gallery current photo path: [%s].", currentPhotoPath.toString())

                // On KitKat and later, taking persistable read permission keeps the chosen Uri
                // readable beyond the temporary grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    contentResolver.takePersistableUriPermission(uri, takeFlags)
                }

                cropImage()
            } else {
                // A gallery result that carries no Uri is treated as a cancel.
                cancelAndReturn()
            }
        }
    }

    private fun setupProgress() {
        val progress: ProgressBar = findViewById(R.id.saveProgress)
        progress.indeterminateDrawable.setColorFilter(-0x1, PorterDuff.Mode.MULTIPLY)
    }

    private fun cancelAndReturn() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun cropImage() {
        // The image is rotated by the degrees Images.getRotation returns for this Uri before it
        // reaches target.
        Picasso.get()
                .load(currentPhotoPath)
                .rotate(Images.getRotation(this, currentPhotoPath).toFloat())
                .into(target)
    }

    @OnClick(R.id.saveCrop)
    fun save() {
        val progress: ProgressBar = findViewById(R.id.saveProgress)
        // The progress bar is shown before saving and hidden again in doOnUnsubscribe, which runs
        // once the save completes, fails or is unsubscribed.
        progress.visibility = View.VISIBLE

        val croppedImage = ImagePicker.getOutputMediaFile(this, fileName)

        val cropImageView: CropImageView = findViewById(R.id.cropImageView)
        addSubscription(Images.save(cropImageView.croppedImage, croppedImage)
                .doOnUnsubscribe { val progress: ProgressBar = findViewById(R.id.saveProgress)
                    progress.visibility = View.GONE }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The caller receives a file Uri for the cropped image as the result intent's
                    // data.
                    val intent = Intent()
                    intent.data = Uri.fromFile(croppedImage)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }, {
                    // A failed save is only logged. The activity stays open with no result set, so
                    // the user can press save again.
                    Timber.e(it)
                }))
    }

    /**
     * This is kept in a field because Picasso holds a Target only weakly, and a local object could
     * be collected before the bitmap arrives.
     */
    private val target: Target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // A null bitmap is ignored, which leaves the crop view empty.
            if (bitmap != null) {
                val cropImageView: CropImageView = findViewById(R.id.cropImageView)
                cropImageView.setImageBitmap(bitmap)
            }
        }

        override fun onPrepareLoad(errorDrawable: Drawable?) {
            // Don't need to do anything here.
        }

        // A load failure ends the activity as cancelled, just like backing out of the picker.
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            Timber.e(e)
            cancelAndReturn()
        }
    }
}
