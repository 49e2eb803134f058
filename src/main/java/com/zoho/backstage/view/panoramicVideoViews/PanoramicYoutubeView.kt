package com.zoho.backstage.view.panoramicVideoViews

import android.content.Context
import android.widget.FrameLayout
import unnamed.YouTubePlayer

/** A 360° video's view; [player] plays it. */
class PanoramicYoutubeView(context: Context) : FrameLayout(context) {
    var player: YouTubePlayer? = null
}
