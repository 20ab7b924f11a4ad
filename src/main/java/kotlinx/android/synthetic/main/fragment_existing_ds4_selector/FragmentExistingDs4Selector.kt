// Stands in for the Kotlin Android Extensions view accessors of layout fragment_existing_ds4_selector
// (no compiler plugin here): the views ExistingDs4SelectorFragment uses, found by id.
package kotlinx.android.synthetic.main.fragment_existing_ds4_selector

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView

import com.melrotro.viper.R

val Fragment.list: RecyclerView get() = view!!.findViewById(R.id.list)
