package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser

/** Opens a link outside the app's web view: in the browser, or in the app that handles it. */
object UrlOpener {
    /** credentials: the signed-in user's session header goes along to the browser. */
    fun open(context: Context, url: String, credentials: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (credentials && SessionUtils.isUserLoggedIn()) {
            intent.putExtra(Browser.EXTRA_HEADERS, Bundle().apply { putString("X-ZE-SITE-SESSIONID", ResourceProvider.getSessionId()) })
        }
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
