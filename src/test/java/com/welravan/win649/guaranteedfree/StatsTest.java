/*
 * Checks Stats by starting it with a match extra and reading its views back. The tests cover texts
 * and percentages for each match value, the LinearLayout weights that show or collapse the
 * subtitle, the inflated Back menu item, the square size under set screen qualifiers, and text
 * sizes scaled to that square. Each test builds a fresh activity through open.
 */
package com.welravan.win649.guaranteedfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    /**
     * setup() takes the activity through create, start, resume and visible, so views and texts are
     * settled when the Stats is returned.
     */
    static Stats open(int match) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Stats.class).putExtra("match", match);
        return Robolectric.buildActivity(Stats.class, intent).setup().get();
    }

    /**
     * The cast assumes the view's parent is a LinearLayout; other layout params throw
     * ClassCastException.
     */
    static float weight(android.view.View view) {
        return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
    }

    @Test
    public void matchZeroShowsChancesOfWinningWithoutSubTitle() {
        Stats stats = open(0);
        assertEquals("Chances of Winning", stats.textViewTitle.getText().toString());
        assertEquals(" 43.596498%", stats.textMatchRight_00.getText().toString());
        assertEquals(" 1.2314235%", stats.textMatchRight_21.getText().toString());
        assertEquals(" 0.0000072%", stats.textMatchRight_60.getText().toString());
        // With match 0 the subtitle has weight 0, so it takes no height, while the title keeps 3
        // of the 26.
        assertEquals(26f, stats.linearLayoutMain.getWeightSum(), 0);
        assertEquals(3f, weight(stats.textViewTitle), 0);
        assertEquals(0f, weight(stats.textViewSubTitle), 0);
        assertEquals(1f, weight(stats.linearLayoutMiddle), 0);
    }

    @Test
    public void guaranteeTablesZeroTheRowsBelowTheMinimumAndKeepTheSubTitle() {
        String[] subTitles = {"match 1 or even more numbers!", "win 2 or even more numbers!", "win 3 or even more numbers!"};
        String[] lowest = {" 12.455999%", " 16.475536%", " 63.865400%"};
        // Index into rows of the first non-zero row for each match. For example, match 2 expects
        // rows 00 and 10 at zero and row 20, index 2, at 16.475536%.
        int[] lowestRow = {1, 2, 4};
        for (int match = 1; match <= 3; match++) {
            Stats stats = open(match);
            TextView[] rows = {stats.textMatchRight_00, stats.textMatchRight_10, stats.textMatchRight_20,
                    stats.textMatchRight_21, stats.textMatchRight_30};
            assertEquals("At least one entry is guaranteed to", stats.textViewTitle.getText().toString());
            assertEquals(subTitles[match - 1], stats.textViewSubTitle.getText().toString());
            for (int row = 0; row < lowestRow[match - 1]; row++) {
                assertEquals(" 0.0000000%", rows[row].getText().toString());
            }
            assertEquals(lowest[match - 1], rows[lowestRow[match - 1]].getText().toString());
            // For a guarantee table the subtitle is shown with the same weight as the title.
            assertEquals(weight(stats.textViewTitle), weight(stats.textViewSubTitle), 0);
        }
    }

    @Test
    public void backItemOfTheInflatedMenuFinishesTheScreen() {
        Stats stats = open(1);
        RoboMenu menu = new RoboMenu(stats);
        assertTrue(stats.onCreateOptionsMenu(menu));
        MenuItem back = menu.findItem(R.id.itemBack);
        assertEquals("Back", back.getTitle().toString());
        stats.onOptionsItemSelected(back);
        assertTrue(stats.isFinishing());
    }

    @Test
    public void mainLayoutIsASquareOfTheSmallerSideLessTheStatusBar() {
        // At xhdpi one dp is two pixels, so the 360dp side is 720 px; in portrait the square is
        // the smaller of 720 and 1280 - 48, which is 720.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-port-xhdpi");
        Stats portrait = open(0);
        assertEquals(720, portrait.linearLayoutMain.getLayoutParams().width);
        assertEquals(720, portrait.linearLayoutMain.getLayoutParams().height);
        // In landscape the short side is the height, so the 48 px status bar comes off it: 720 -
        // 48 = 672 px each way.
        RuntimeEnvironment.setQualifiers("w640dp-h360dp-land-xhdpi");
        Stats landscape = open(0);
        assertEquals(720 - 48, landscape.linearLayoutMain.getLayoutParams().width);
        assertEquals(720 - 48, landscape.linearLayoutMain.getLayoutParams().height);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xhdpi")
    public void textScalesWithTheSquare() {
        Stats stats = open(2);
        // Sizes are in pixels for the 720 px square of this portrait screen.
        assertEquals(38f, stats.textViewTitle.getTextSize(), 0);
        assertEquals(38f, stats.textViewSubTitle.getTextSize(), 0);
        assertEquals(30f, stats.textMatchLeft_51.getTextSize(), 0);
        assertEquals(30f, stats.textMatchRight_60.getTextSize(), 0);
    }

    @Test
    public void matchOutsideZeroToThreeKeepsTheLayoutTexts() {
        // Match 7 is outside 0..3, so the title, subtitle and right-hand cells keep the layout's
        // string resources, and the subtitle keeps weight 3.
        Stats stats = open(7);
        assertEquals(stats.getString(R.string.title), stats.textViewTitle.getText().toString());
        assertEquals(stats.getString(R.string.sub_title), stats.textViewSubTitle.getText().toString());
        assertEquals(stats.getString(R.string.no_figure), stats.textMatchRight_00.getText().toString());
        assertEquals(3f, weight(stats.textViewSubTitle), 0);
    }
}
