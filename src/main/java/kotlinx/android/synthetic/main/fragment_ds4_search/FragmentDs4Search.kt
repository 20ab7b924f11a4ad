// Stands in for the Kotlin Android Extensions view accessors of layout fragment_ds4_search (no
// compiler plugin here): the views Ds4SearchFragment uses, found by id.
package kotlinx.android.synthetic.main.fragment_ds4_search

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.melrotro.viper.R

val Fragment.ds4ListRecyclerView: RecyclerView get() = view!!.findViewById(R.id.ds4ListRecyclerView)
val Fragment.ds4ListLayout: View get() = view!!.findViewById(R.id.ds4ListLayout)
val Fragment.searchingLayout: View get() = view!!.findViewById(R.id.searchingLayout)
val Fragment.noDeviceFoundTextView: TextView get() = view!!.findViewById(R.id.noDeviceFoundTextView)
val Fragment.cancelTextView: TextView get() = view!!.findViewById(R.id.cancelTextView)
val Fragment.nextButton: Button get() = view!!.findViewById(R.id.nextButton)
