// Stands in for the Kotlin Android Extensions view accessors of layout activity_advertisement (no
// compiler plugin here): the views AdvertisementActivity uses, found by id.
package kotlinx.android.synthetic.main.activity_advertisement

import android.app.Activity
import android.widget.Button
import android.widget.ImageView

import com.melrotro.viper.R

val Activity.background: ImageView get() = findViewById(R.id.background)
val Activity.advertisementButton: Button get() = findViewById(R.id.advertisementButton)
