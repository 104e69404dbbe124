/*
 * Launches Stats under Robolectric the way a caller would and prints a text dump instead of
 * asserting anything. After setup the main looper is drained, so the square's size and the visible
 * texts are read from a laid-out screen. Then the options menu is built on a RoboMenu, and any
 * item whose title equals the press property is selected.
 */
package com.welravan.win649.guaranteedfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts Stats as its caller would: mvn -q test -Dtest=StatsStart -Dmatch=N [-Dpress=Back]. Without
 * -Dmatch the Intent carries no extras. Prints what the screen shows and the options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsStart {
    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Stats.class);
        // A non-numeric -Dmatch makes parseInt throw, so the run fails before the activity is
        // built.
        if (System.getProperty("match") != null) {
            intent.putExtra("match", Integer.parseInt(System.getProperty("match")));
        }
        Stats stats = Robolectric.buildActivity(Stats.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View main = stats.linearLayoutMain;
        System.out.println("Square: " + main.getWidth() + " x " + main.getHeight() + " px");
        print(main);

        RoboMenu menu = new RoboMenu(stats);
        stats.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            System.out.println("Menu: " + item.getTitle());
            // Without -Dpress, getProperty returns null and equals(null) is false, so items are
            // only listed, not pressed.
            if (item.getTitle().toString().equals(System.getProperty("press"))) {
                stats.onOptionsItemSelected(item);
                System.out.println("Pressed " + item.getTitle() + ", finishing: " + stats.isFinishing());
            }
        }
    }

    private static void print(View view) {
        // A TextView with zero height is skipped rather than printed, so the dump holds only texts
        // that take up space; groups are walked child by child in layout order.
        if (view instanceof TextView && view.getHeight() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
