// Stands in for the Kotlin Android Extensions view accessors of layout activity_login (no compiler
// plugin here): the views LoginActivity uses, found by id.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.melrotro.viper.R

val Activity.loginUsernameEditText: EditText get() = findViewById(R.id.loginUsernameEditText)
val Activity.loginPasswordEditText: EditText get() = findViewById(R.id.loginPasswordEditText)
val Activity.loginWelcomeTextView: TextView get() = findViewById(R.id.loginWelcomeTextView)
val Activity.loginErrorTextView: TextView get() = findViewById(R.id.loginErrorTextView)
val Activity.forgotRow: View get() = findViewById(R.id.forgotRow)
val Activity.loginButton: Button get() = findViewById(R.id.loginButton)
