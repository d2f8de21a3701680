/*
 * Shows an error card with a title, a message, a QR code that links to a prefilled support form,
 * and a button that reopens MainActivity. The injected QrCodeManager's toBitmap is passed in to
 * render the code. getSupportUrl builds the form link while composing, from the device details and
 * a field value picked by isFireTv.
 */
package com.ixdetix.tv

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import app.ui.composable.BouncerMessageWithQRCode
import app.ui.composable.CardContainer
import org.koin.android.ext.android.inject
import app.qrcode2.QrCodeManager
import app.resources2.StringIds
import app.util.isFireTv

class ErrorActivity : ComponentActivity() {

    /**
     * Resolved lazily through Koin on first access, which happens here inside composition.
     */
    private val errorViewModel by inject<QrCodeManager>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            CardContainer {
                val title = stringResource(StringIds.error_screen_title)
                val body = stringResource(StringIds.error_screen_message)
                val url = getSupportUrl()
                val viewModel = errorViewModel
                // The label is paired with a click lambda, and finish() after the launch takes
                // this screen off the back stack so Back does not return to it.
                val button = stringResource(StringIds.error_screen_button) to {
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                BouncerMessageWithQRCode(title, body, url, "vendor.example/support", viewModel::toBitmap, primaryAction = button)
            }
        }
    }

    // Support request form URL, prefilled with the device and app details.
    private fun getSupportUrl(): String {
        val deviceModel = "${Build.BRAND} ${Build.MODEL}"
        val version = "24.25.0"
        val isFire = isFireTv(this)
        // Fire TV devices get one field value and every other device gets the other.
        val customField = when {
            isFire -> "angel_fire_tv_field"
            else -> "angel_google_tv_field"
        }
        val customAppField = "tv_app_field"

        // appendQueryParameter encodes each value, so a model of "google Chromecast" is sent with
        // its space encoded.
        return Uri.Builder()
            .scheme("https")
            .authority("helpdesk.example")
            .path("hc/en-us/requests/new")
            .appendQueryParameter("tf_1500012226122", deviceModel)
            .appendQueryParameter("tf_1500012227082", version)
            .appendQueryParameter("tf_1500016167202", customField)
            .appendQueryParameter("tf_6742404389015", customAppField)
            .appendQueryParameter("tf_subject", "")
            .appendQueryParameter("ticket_form_id", "6742195490455")
            .toString()
    }
}
