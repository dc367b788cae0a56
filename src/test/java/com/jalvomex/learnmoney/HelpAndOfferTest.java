/*
 * Tests that the menu's help button opens the help screen, whose video starts and whose close
 * button finishes it; that help opens by itself the first time a mode dialog opens; and that the
 * market button opens the offer, whose ok starts the store intent and whose no finishes it.
 */
package com.jalvomex.learnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

public class HelpAndOfferTest extends AppTestCase {

    @Test
    public void helpButtonOpensTheVideoAndCloseEndsIt() {
        MainActivity menu = startMenu();
        menu.findViewById(R.id.help).performClick();
        Intent intent = nextStarted(menu);
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf((android.widget.VideoView) help.findViewById(R.id.videoView));
        // The video URI ends in the raw resource id, as HelpActivity builds it from the package
        // name and that id.
        assertTrue(video.getVideoURIString().endsWith("/" + R.raw.help_video));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        help.findViewById(R.id.closeHelp).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void helpOpensByItselfOnlyTheFirstTimeTheDialogOpens() {
        MainActivity menu = startMenu();
        // The first mode choice starts help by itself, even when the dialog is then dismissed
        // unused.
        chooseMode(menu, R.id.startEduButton).dismiss();
        assertEquals(HelpActivity.class.getName(), nextStarted(menu).getComponent().getClassName());

        // A later mode choice, from a fresh menu, starts no help.
        chooseMode(startMenu(), R.id.startEduButton);
        assertNull(nextStarted(menu));
    }

    @Test
    public void marketButtonOffersTheFullGame() {
        MainActivity menu = startMenu();
        menu.findViewById(R.id.market).performClick();
        Intent intent = nextStarted(menu);
        assertEquals(DealActivity.class.getName(), intent.getComponent().getClassName());

        DealActivity deal = Robolectric.buildActivity(DealActivity.class, intent).setup().get();
        deal.findViewById(R.id.ok).performClick();
        Intent store = nextStarted(deal);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.jalvomex.learnmoney"), store.getData());
        deal.findViewById(R.id.no).performClick();
        assertTrue(deal.isFinishing());
    }
}
