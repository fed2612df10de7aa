package app.listeners;

import androidx.cardview.widget.CardView;

import com.belrirex.englishtypingplus.MainActivity;

import pager.PageSelectListener;

/**
 * Keeps the five page cards in step with the view pager's current page.
 */
public final class CardHighlighter implements PageSelectListener {
    public final MainActivity activity;

    public CardHighlighter(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Gives the card of the current page the highlight color and the others the normal one
    @Override
    public final void highlightSelectedCard() {
        MainActivity mainActivity = this.activity;
        CardView cardView;
        // Page n, for n from 0 to 4, selects pageCard(n+1). That card gets color 2131099700 and
        // every other card gets 2131099780.
        if (mainActivity.viewPager.getCurrentItem() == 0) {
            androidx.activity.result.c_2.s(mainActivity, 2131099700, mainActivity.pageCard1);
            androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard2);
            androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard3);
            androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard4);
            // For pages 0 to 3, pageCard5 is never the selected card, so the shared call at the
            // end paints it with the unselected color.
            cardView = mainActivity.pageCard5;
        } else if (mainActivity.viewPager.getCurrentItem() == 1) {
            androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard1);
            androidx.activity.result.c_2.s(mainActivity, 2131099700, mainActivity.pageCard2);
            androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard3);
            androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard4);
            cardView = mainActivity.pageCard5;
        } else if (mainActivity.viewPager.getCurrentItem() == 2) {
            androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard1);
            androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard2);
            androidx.activity.result.c_2.s(mainActivity, 2131099700, mainActivity.pageCard3);
            androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard4);
            cardView = mainActivity.pageCard5;
        } else {
            // Page 3 falls through to the block below. Page 4 paints all five cards itself and
            // returns, skipping the shared call.
            if (mainActivity.viewPager.getCurrentItem() != 3) {
                if (mainActivity.viewPager.getCurrentItem() == 4) {
                    androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard1);
                    androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard2);
                    androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard3);
                    androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard4);
                    androidx.activity.result.c_2.s(mainActivity, 2131099700, mainActivity.pageCard5);
                }
                // A page outside 0 to 4 leaves all cards unchanged.
                return;
            }
            androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard1);
            androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard2);
            androidx.activity.result.c_2.s(mainActivity, 2131099780, mainActivity.pageCard3);
            androidx.activity.result.c_2.s(mainActivity, 2131099700, mainActivity.pageCard4);
            cardView = mainActivity.pageCard5;
        }
        androidx.activity.result.c_2.s(mainActivity, 2131099780, cardView);
    }
}
