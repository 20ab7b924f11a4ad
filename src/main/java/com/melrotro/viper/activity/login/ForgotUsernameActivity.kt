/*
 * Lets the user dial customer service or leave the screen; the email and back-arrow buttons both
 * just finish the activity.
 */
package com.melrotro.viper.activity.login

import android.content.Intent
import android.net.Uri
import butterknife.OnClick
import com.melrotro.viper.R
import com.melrotro.viper.activity.AbstractSmartstartActivity

class ForgotUsernameActivity : AbstractSmartstartActivity()
{

    override fun getContentView(): Int
    {
        return R.layout.activity_forgot_username
    }

    @OnClick(R.id.callButton)
    fun onPhoneNumberClick()
    {
        val callIntent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only prefills the dialer with this tel: URI, so the user must still place
        // the call.
        callIntent.data = Uri.parse("tel:" + getString(R.string.customer_service_number))
        startActivity(callIntent)
    }

    @OnClick(R.id.emailButton, R.id.forgotUsernameBackArrowButton)
    fun onBackClick()
    {
        finish()
    }


}
