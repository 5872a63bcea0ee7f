/*
 * Builds the main screen from the private preferences file PREFS_HORKRAM. It applies the stored
 * theme first, then lists the newline-separated history and the offered themes in two
 * RecyclerViews. Taps on history text come back through callback and go to the clipboard. A theme
 * tap stores that theme's name under Current_theme and recreates the activity, so onCreate runs
 * again and applies the new theme.
 */
package seldatro.com;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import seldatro.com.adpater.HistoryAdapter;
import seldatro.com.adpater.MyRecyclerViewAdapter;
import seldatro.com.listner.onClicklistner;
import seldatro.com.model.ThemeModel;
import seldatro.com.utils.Prefes;
import seldatro.com.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

// Shows the calculation history and the theme chooser.
public class MainActivity extends AppCompatActivity
        implements onClicklistner, MyRecyclerViewAdapter.ItemClickListener {

    // The preview of each theme in SystemUtils.THEMES, in the same order.
    private static final int[] PREVIEWS = {R.drawable.preview_light, R.drawable.preview_dark};
    /**
     * Opened in onCreate and reused by onItemClick to store the chosen theme.
     */
    private Prefes prefes;
    private MyRecyclerViewAdapter themeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefes = new Prefes(this, "PREFS_HORKRAM");
        // Must run before setContentView, or the layout is inflated with the previous theme; the
        // default "NOT_SELECT" matches no theme and so gives the first one.
        SystemUtils.onActivityCreateSetTheme(this, prefes.getValue("Current_theme", "NOT_SELECT"));
        setContentView(R.layout.activity_main);

        // One "expression=result" entry a line.
        List<String> history = new ArrayList<>();
        // Splitting "" gives one empty entry, which the check drops, so an absent history leaves
        // the list empty; "12+3=15\n2*4=8" gives two entries.
        for (String entry : prefes.getValue("history", "").split("\n")) {
            if (!entry.isEmpty()) history.add(entry);
        }
        if (history.isEmpty()) history.add("NO MEMORY");
        RecyclerView historyList = findViewById(R.id.history_rv);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(new HistoryAdapter(this, history, this));

        List<ThemeModel> themes = new ArrayList<>();
        // Bounded by PREVIEWS, so THEMES needs at least as many names; the two arrays pair by
        // index.
        for (int i = 0; i < PREVIEWS.length; i++) {
            themes.add(new ThemeModel(SystemUtils.THEMES[i], PREVIEWS[i]));
        }
        themeAdapter = new MyRecyclerViewAdapter(this, themes);
        themeAdapter.setClickListener(this);
        RecyclerView themeList = findViewById(R.id.theme_rv);
        themeList.setLayoutManager(new LinearLayoutManager(this));
        themeList.setAdapter(themeAdapter);
    }

    // Copies a tapped expression or result; a tap on the row itself ("") copies nothing.
    @Override
    public void callback(int position, String text) {
        if (text.isEmpty()) return;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("history", text));
    }

    @Override
    public void onItemClick(View view, int position) {
        prefes.setValue("Current_theme", themeAdapter.getItem(position).getTxt());
        recreate();
    }
}
