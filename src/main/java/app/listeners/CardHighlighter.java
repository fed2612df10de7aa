/*
 * Keeps a row of five cards in MainActivity in step with its ViewPager. Each time a page is
 * selected, the card for that page gets one color and the other four get another. Only
 * onPageSelected does any work, and the scroll callbacks are empty. The page index is read back
 * from viewPager.getCurrentItem(), and no card is recolored when that index is outside 0 to 4.
 */
package app.listeners;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.belrirex.englishtypingplus.MainActivity;

public final class CardHighlighter implements ViewPager.OnPageChangeListener {
    /**
     * The activity whose viewPager and cardView1 to cardView5 fields are read and recolored on
     * each page change.
     */
    public final MainActivity activity;

    public CardHighlighter(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Gives the card of the current page the highlight color and the others the normal one
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Sets all five card colors on every qualifying call, so the result does not depend on which
     * card was highlighted before.
     */
    @Override
    public final void onPageSelected(int position) {
        // The position parameter is not used. Each branch below calls getCurrentItem() again and
        // compares it with a fixed index.
        MainActivity mainActivity = this.activity;
        CardView cardView;
        // Page n, for n from 0 to 4, selects cardView(n+1). That card gets color 2131099700 and
        // every other card gets 2131099780.
        if (mainActivity.viewPager.getCurrentItem() == 0) {
            mainActivity.cardView1.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099700));
            mainActivity.cardView2.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
            mainActivity.cardView3.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
            mainActivity.cardView4.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
            // For pages 0 to 3, cardView5 is never the selected card, so the shared call at the
            // end paints it with the unselected color.
            cardView = mainActivity.cardView5;
        } else if (mainActivity.viewPager.getCurrentItem() == 1) {
            mainActivity.cardView1.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
            mainActivity.cardView2.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099700));
            mainActivity.cardView3.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
            mainActivity.cardView4.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
            cardView = mainActivity.cardView5;
        } else if (mainActivity.viewPager.getCurrentItem() == 2) {
            mainActivity.cardView1.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
            mainActivity.cardView2.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
            mainActivity.cardView3.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099700));
            mainActivity.cardView4.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
            cardView = mainActivity.cardView5;
        } else {
            // Index 3 skips this block and goes on to the code after it. Index 4 paints all five
            // cards here, with cardView5 as the highlighted one, and returns early. Any other
            // index returns with no change.
            if (mainActivity.viewPager.getCurrentItem() != 3) {
                if (mainActivity.viewPager.getCurrentItem() == 4) {
                    mainActivity.cardView1.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
                    mainActivity.cardView2.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
                    mainActivity.cardView3.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
                    mainActivity.cardView4.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
                    mainActivity.cardView5.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099700));
                }
                return;
            }
            mainActivity.cardView1.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
            mainActivity.cardView2.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
            mainActivity.cardView3.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
            mainActivity.cardView4.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099700));
            cardView = mainActivity.cardView5;
        }
        // Example: for page 1, cardView2 has already received the highlight color, and this call
        // gives cardView5 the normal color, which completes the five-card update.
        cardView.setCardBackgroundColor(ContextCompat.getColor(mainActivity, 2131099780));
    }
}
