/*
 * Shows a fixed table of percentage figures in a square panel, choosing one of several hard-coded
 * sets by an integer "match" extra from the launching intent. onCreate inflates the layout, reads
 * that extra and calls initialize. initialize binds the views, sizes the panel to the smaller
 * screen side and scales all text to that side. It then fills the title, subtitle and right-hand
 * column from the chosen set. The left-hand column keeps its text from the layout, and the options
 * menu offers a back item that closes the screen.
 */
package com.welravan.win649.guaranteedfree;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Stats extends AppCompatActivity {
    /**
     * Picks which hard-coded set initialize shows; 0 to 3 have sets, and any other value leaves
     * the layout's own text in place.
     */
    int matchNumber;
    /**
     * After initialize both hold the same value, the side of the square panel in pixels.
     */
    int screenWidth, screenHeight;

    LinearLayout linearLayoutMain;
    View linearLayoutMiddle;
    TextView textViewTitle, textViewSubTitle;
    /**
     * Left column labels; only their text size is changed here, and their text comes from the
     * layout.
     */
    TextView textMatchLeft_00;
    TextView textMatchLeft_10;
    TextView textMatchLeft_20;
    TextView textMatchLeft_21;
    TextView textMatchLeft_30;
    TextView textMatchLeft_40;
    TextView textMatchLeft_50;
    TextView textMatchLeft_51;
    TextView textMatchLeft_60;
    /**
     * Right column cells, one per left row with the same suffix; each handled case writes a
     * percentage string into every one of them.
     */
    TextView textMatchRight_00;
    TextView textMatchRight_10;
    TextView textMatchRight_20;
    TextView textMatchRight_21;
    TextView textMatchRight_30;
    TextView textMatchRight_40;
    TextView textMatchRight_50;
    TextView textMatchRight_51;
    TextView textMatchRight_60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stats);
        // The intent must carry extras. A missing "match" key reads as 0 under Bundle.getInt,
        // which selects the first set.
        matchNumber = getIntent().getExtras().getInt("match");
        // Must come after setContentView, since initialize looks up views inside that layout.
        initialize();
    }

    private void initialize() {
        // Each cast assumes the view with that id in R.layout.stats has that type, otherwise a
        // ClassCastException is thrown.
        linearLayoutMain = (LinearLayout)findViewById(R.id.linearLayoutMain);
        linearLayoutMiddle = findViewById(R.id.linearLayoutMiddle);
        textViewTitle = (TextView)findViewById(R.id.textViewTitle);
        textViewSubTitle = (TextView)findViewById(R.id.textViewSubTitle);

        textMatchLeft_00 = (TextView)findViewById(R.id.textMatchLeft_00);
        textMatchLeft_10 = (TextView)findViewById(R.id.textMatchLeft_10);
        textMatchLeft_20 = (TextView)findViewById(R.id.textMatchLeft_20);
        textMatchLeft_21 = (TextView)findViewById(R.id.textMatchLeft_21);
        textMatchLeft_30 = (TextView)findViewById(R.id.textMatchLeft_30);
        textMatchLeft_40 = (TextView)findViewById(R.id.textMatchLeft_40);
        textMatchLeft_50 = (TextView)findViewById(R.id.textMatchLeft_50);
        textMatchLeft_51 = (TextView)findViewById(R.id.textMatchLeft_51);
        textMatchLeft_60 = (TextView)findViewById(R.id.textMatchLeft_60);

        textMatchRight_00 = (TextView)findViewById(R.id.textMatchRight_00);
        textMatchRight_10 = (TextView)findViewById(R.id.textMatchRight_10);
        textMatchRight_20 = (TextView)findViewById(R.id.textMatchRight_20);
        textMatchRight_21 = (TextView)findViewById(R.id.textMatchRight_21);
        textMatchRight_30 = (TextView)findViewById(R.id.textMatchRight_30);
        textMatchRight_40 = (TextView)findViewById(R.id.textMatchRight_40);
        textMatchRight_50 = (TextView)findViewById(R.id.textMatchRight_50);
        textMatchRight_51 = (TextView)findViewById(R.id.textMatchRight_51);
        textMatchRight_60 = (TextView)findViewById(R.id.textMatchRight_60);

        LinearLayout.LayoutParams params;

        final TypedValue value = new TypedValue () ;
        getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true);

        // The status bar height is looked up by its platform dimension name, so the usable height
        // below excludes the bar.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels - statusBarHeight;
        // Taking the smaller side lets the panel fit in either orientation. For example, 1080x1920
        // with a 63 px bar gives a height of 1857, so both sides become 1080.
        screenWidth = screenWidth < screenHeight ? screenWidth : screenHeight;
        screenHeight = screenWidth;
        // Forces the main layout to the square size, replacing whatever width and height the XML
        // gave it.
        params = new LinearLayout.LayoutParams(screenWidth, screenHeight); // (width, height)
        linearLayoutMain.setLayoutParams(params);

        // Text scales with the panel side: at 1080 px the headings get round(1080*19/360) = 57 px
        // and the table round(1080*15/360) = 45 px. COMPLEX_UNIT_PX keeps density from scaling
        // these again.
        int textSize = (int)Math.round(screenWidth * 19 / 360.0);
        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textViewSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textSize = (int)Math.round(screenWidth * 15 / 360.0);
        textMatchLeft_00.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchLeft_10.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchLeft_20.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchLeft_21.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchLeft_30.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchLeft_40.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchLeft_50.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchLeft_51.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchLeft_60.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchRight_00.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchRight_10.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchRight_20.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchRight_21.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchRight_30.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchRight_40.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchRight_50.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchRight_51.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textMatchRight_60.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Each case rewrites the title and the right column. Sizing above has already run, so it
        // applies whatever the value.
        switch (matchNumber) {
            case 0:
                // Case 0 has no subtitle, so the subtitle gets zero height and zero weight and
                // takes none of the weighted space. The title takes weight 3 and the middle block
                // weight 1, out of a total of 26.
                linearLayoutMain.setWeightSum(26);
                textViewTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 3));
                textViewSubTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
                linearLayoutMiddle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

                textViewTitle.setText("Chances of Winning");
                textMatchRight_00.setText(" 43.596498%");
                textMatchRight_10.setText(" 41.301945%");
                textMatchRight_20.setText(" 12.006379%");
                textMatchRight_21.setText(" 1.2314235%");
                textMatchRight_30.setText(" 1.7650404%");
                textMatchRight_40.setText(" 0.0968620%");
                textMatchRight_50.setText(" 0.0018021%");
                textMatchRight_51.setText(" 0.0000429%");
                textMatchRight_60.setText(" 0.0000072%");
                break;
            case 1:
                // Cases 1 to 3 keep the layout's own weights and split the heading across the
                // title and subtitle.
                textViewTitle.setText("At least one entry is guaranteed to");
                textViewSubTitle.setText("match 1 or even more numbers!");

                // Rows with no share in this set still get an explicit 0.0000000% so no right cell
                // keeps layout text.
                textMatchRight_00.setText(" 0.0000000%");
                textMatchRight_10.setText(" 12.455999%");
                textMatchRight_20.setText(" 63.284552%");
                textMatchRight_21.setText(" 9.4295052%");
                textMatchRight_30.setText(" 14.040231%");
                textMatchRight_40.setText(" 0.7748958%");
                textMatchRight_50.setText(" 0.0144167%");
                textMatchRight_51.setText(" 0.0003433%");
                textMatchRight_60.setText(" 0.0000572%");
                break;
            case 2:
                textViewTitle.setText("At least one entry is guaranteed to");
                textViewSubTitle.setText("win 2 or even more numbers!");

                textMatchRight_00.setText(" 0.0000000%");
                textMatchRight_10.setText(" 0.0000000%");
                textMatchRight_20.setText(" 16.475536%");
                textMatchRight_21.setText(" 19.789929%");
                textMatchRight_30.setText(" 59.489827%");
                textMatchRight_40.setText(" 4.1650648%");
                textMatchRight_50.setText(" 0.0774896%");
                textMatchRight_51.setText(" 0.0018450%");
                textMatchRight_60.setText(" 0.0003075%");
                break;
            case 3:
                textViewTitle.setText("At least one entry is guaranteed to");
                textViewSubTitle.setText("win 3 or even more numbers!");

                textMatchRight_00.setText(" 0.0000000%");
                textMatchRight_10.setText(" 0.0000000%");
                textMatchRight_20.setText(" 0.0000000%");
                textMatchRight_21.setText(" 0.0000000%");
                textMatchRight_30.setText(" 63.865400%");
                textMatchRight_40.setText(" 35.395596%");
                textMatchRight_50.setText(" 0.7190312%");
                textMatchRight_51.setText(" 0.0171198%");
                textMatchRight_60.setText(" 0.0028533%");
                break;
            // Any other value leaves every text as the layout defines it.
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.stats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the back item is acted on, and finish closes this screen. The method returns false
        // for every item, including back.
        if (item.getItemId() == R.id.itemBack) {
            finish();
        }
        return false;
    }
}
