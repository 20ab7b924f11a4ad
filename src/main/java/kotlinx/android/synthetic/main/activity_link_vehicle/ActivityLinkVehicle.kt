// Stands in for the Kotlin Android Extensions view accessors of layout activity_link_vehicle (no
// compiler plugin here): the views LinkVehicleActivity uses, found by id.
package kotlinx.android.synthetic.main.activity_link_vehicle

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import com.melrotro.viper.R

val Activity.list: RecyclerView get() = findViewById(R.id.list)
val Activity.progress: ProgressBar get() = findViewById(R.id.progress)
val Activity.linkVehicle: Button get() = findViewById(R.id.linkVehicle)
val Activity.linkExplanation: TextView get() = findViewById(R.id.linkExplanation)
