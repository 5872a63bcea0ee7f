/*
 * A Robolectric shadow for the GIF library's GifViewUtils, named by class string because that
 * class is not in the Android SDK.
 */
package seldatro.com;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in: the GIF decoder is native code built for Android only, so setResource reports
 * "not a GIF" and GifImageView shows the image as a plain ImageView.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        // Returned for every view and resource, so GIF decoding is never attempted in tests.
        return false;
    }
}
