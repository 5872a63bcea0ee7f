/*
 * Keeps the offered theme names and their styles in parallel arrays, maps a stored name to a style
 * for an activity, and checks connectivity.
 */
package seldatro.com.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import seldatro.com.R;

import java.util.Arrays;

public class SystemUtils {
    // The themes the app offers, each with its style at the same index; the first is the default.
    public static final String[] THEMES = {"Light", "Dark"};
    /**
     * Must match THEMES in length and order; index 0 is the fallback style.
     */
    private static final int[] STYLES = {R.style.AppTheme, R.style.DarkTheme};

    // "NOT_SELECT" and unknown names give the default theme.
    public static void onActivityCreateSetTheme(Activity activity, String theme) {
        // indexOf gives -1 for a name not in THEMES, such as "NOT_SELECT", and Math.max turns that
        // into 0, the AppTheme style; "Dark" gives 1.
        int index = Arrays.asList(THEMES).indexOf(theme);
        activity.setTheme(STYLES[Math.max(index, 0)]);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as offline, and so does a network that is present but not
        // connected.
        return info != null && info.isConnected();
    }
}
