// Stands in for the Kotlin Android Extensions view accessors of layout activity_forgot_password (no
// compiler plugin here): the views ForgotPasswordActivity uses, found by id.
package kotlinx.android.synthetic.main.activity_forgot_password

import android.app.Activity
import android.widget.EditText
import android.widget.TextView

import com.melrotro.viper.R

val Activity.emailEditText: EditText get() = findViewById(R.id.emailEditText)
val Activity.errorTextView: TextView get() = findViewById(R.id.errorTextView)
