/*
 * Screen that asks its injected presenter to load an advertisement when it is created. Once the
 * presenter calls back, it shows the ad's image and button text and reports the ad as dismissed by
 * its campaign target id. The close button reports a close and finishes. The action button reports
 * an open and replaces this screen with a web view of the ad's action URL.
 */
package com.melrotro.viper.screen.advertisement

import android.net.Uri
import android.os.Bundle

import butterknife.OnClick

import com.melrotro.viper.R
import com.melrotro.viper.activity.InjectableActivity
import com.melrotro.viper.model.`object`.Advertisement
import com.melrotro.viper.mvp.BaseActivity
import com.melrotro.viper.navigation.Henson

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_advertisement.*

class AdvertisementActivity : BaseActivity<AdvertisementView, AdvertisementPresenter>(), AdvertisementView, InjectableActivity {

    @Inject lateinit var advertisementPresenter: AdvertisementPresenter
    // Set only in showAdvertisement; an advertisement button click before the ad loads throws
    // UninitializedPropertyAccessException.
    lateinit var advertisement: Advertisement

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // advertisementPresenter must be injected by the time this runs, or the lateinit access
        // throws.
        advertisementPresenter.loadAdvertisement()
    }

    override fun getContentView(): Int = R.layout.activity_advertisement

    public override fun createPresenter(): AdvertisementPresenter {
        return advertisementPresenter
    }

    override fun showAdvertisement(advertisement: Advertisement) {
        this.advertisement = advertisement
        background.setImageURI(Uri.parse(advertisement.image))
        advertisementButton.text = advertisement.actionButtonText
        advertisementPresenter.dismissAdvertisement(advertisement.campaignTargetId)
    }

    @OnClick(R.id.closeButton) fun onCloseButtonClick() {
        // The isInitialized check skips reporting when no ad has loaded, so closing early still
        // finishes the screen.
        if (::advertisement.isInitialized) advertisementPresenter.closeAdvertisement(advertisement.campaignTargetId)
        finish()
    }

    @OnClick(R.id.advertisementButton) fun onAdvertisementButtonClick() {
        advertisementPresenter.openAdvertisement(advertisement.campaignTargetId)
        Henson.with(this).gotoWebViewActivity().titleId(R.string.app_brand_name).url(advertisement.action).build().apply {
            startActivity(this)
            finish()
        }
    }

}
