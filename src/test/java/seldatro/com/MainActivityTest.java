/*
 * Robolectric tests that drive MainActivity through its real layout and the PREFS_HORKRAM file it
 * reads. They cover history parsing, the NO MEMORY placeholder, copying tapped text to the
 * clipboard, rebinding a history row and applying a theme. Stored values are written before the
 * activity is set up, because onCreate reads them.
 */
package seldatro.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import seldatro.com.adpater.HistoryAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Same file name as MainActivity uses, so values written here are the ones the activity reads.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_HORKRAM", Context.MODE_PRIVATE);

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the first item of the primary clip; if nothing was ever copied, getPrimaryClip gives
     * null and this throws.
     */
    private static String clip(MainActivity main) {
        return main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void historyShowsEntriesAndCopiesTappedText() {
        prefs.edit().putString("history", "12+3=15\n2*4=8").commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView history = main.findViewById(R.id.history_rv);
        assertEquals(2, history.getChildCount());
        // The second entry "2*4=8" is split at '=', so the expression view shows "2*4" and the
        // result view shows "=8".
        View row = history.getChildAt(1);
        assertEquals("2*4", text(row, R.id.expression_tv));
        assertEquals("=8", text(row, R.id.result_tv));
        row.findViewById(R.id.result_tv).performClick();
        // The copied result drops the leading "=", giving "8".
        assertEquals("8", clip(main));
        row.findViewById(R.id.expression_tv).performClick();
        assertEquals("2*4", clip(main));
        row.performClick();
        // A tap on the row itself reports "", so the clipboard keeps the earlier "2*4".
        assertEquals("2*4", clip(main));
    }

    @Test
    public void noHistoryShowsNoMemory() {
        RecyclerView history = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.history_rv);
        assertEquals(1, history.getChildCount());
        assertEquals("NO MEMORY", text(history.getChildAt(0), R.id.expression_tv));
    }

    @Test
    public void noMemoryOverARecycledEntryShowsAndReportsNoResult() {
        String[] data = {"2*4=8"};
        // The listener fails the test on any call, so the final taps pass only if the placeholder
        // row reports nothing.
        HistoryAdapter adapter = new HistoryAdapter(null, Arrays.asList(data), (position, text) -> fail(text));
        HistoryAdapter.ViewHolder row =
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        // Arrays.asList is backed by the array, so this changes what the adapter sees, as when a
        // row is reused for the placeholder.
        data[0] = "NO MEMORY";
        adapter.onBindViewHolder(row, 0);
        // The rebind must clear the "=8" left from the first bind.
        assertEquals("", row.result_tv.getText().toString());
        row.result_tv.performClick();
        row.expression_tv.performClick();
    }

    @Test
    public void applyStoresThemeAndRecreatesInIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView themes = controller.get().findViewById(R.id.theme_rv);
        // The second row is "Dark", matching the order of THEMES.
        assertEquals("Dark", text(themes.getChildAt(1), R.id.title_tv));
        themes.getChildAt(1).findViewById(R.id.apply_theme).performClick();
        // Runs the posted recreation, so the new instance reads Current_theme again and applies
        // DarkTheme.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Dark", prefs.getString("Current_theme", null));
        assertEquals(R.style.DarkTheme, controller.get().getThemeResId());
    }
}
