/*
 * Drives the help screens of the main activity under Robolectric: it signs in through shared
 * helpers, taps help entries and checks where each row leads. The first test covers three outcomes
 * of tapping a getting-started row: an in-app video dialog, a snackbar refusal, and an ACTION_VIEW
 * intent that hands a document to another app. The second test follows an FAQ question into an
 * answer page made of a text part and an image part. It then backs out twice and confirms that the
 * remaining help pages open a coming-soon fragment.
 */
package my.com.wellevia.ken.thelorrypartner.jobs;

import static my.com.wellevia.ken.thelorrypartner.AppRun.text;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.account;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.close;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.content;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.dialog;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.row;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.snack;
import static my.com.wellevia.ken.thelorrypartner.jobs.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import my.com.wellevia.ken.thelorrypartner.AppRun;
import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.ui.activities.MainActivityV;
import my.com.wellevia.ken.thelorrypartner.ui.dialogs.DialogVideoPlayer;
import my.com.wellevia.ken.thelorrypartner.ui.fragments.accounts.help.HelpComingSoonFragment;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void gettingStartedPlaysAnMp4RefusesAMovAndOpensOtherFilesOutside() {
        MainActivityV main = account("account.j10@example.com");
        tap(main, R.id.iv_help);
        tap(main, R.id.layout_getting_started);
        row(main, "How to accept a job", R.id.tv_title).findViewById(R.id.main_card_view).performClick();
        // The player dialog appears only after the click has been handled, so the test polls for
        // it before reaching into its view.
        AppRun.waitFor("the player", () -> dialog(main, DialogVideoPlayer.class) != null);
        VideoView video = ((DialogFragment) dialog(main, DialogVideoPlayer.class)).getDialog().findViewById(R.id.video_view);
        // The shadow records the URI given to the VideoView and its registered listeners, so the
        // test can check the file path and fire preparation by hand.
        ShadowVideoView player = shadowOf(video);
        assertTrue(player.getVideoURIString().endsWith("/files/tutorial-accept-job.mp4"));
        // No media is decoded under Robolectric, so the prepared callback is invoked directly; the
        // START state shows the dialog's listener began playback in response.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        close(main, DialogVideoPlayer.class);

        row(main, "Assigning a driver and a vehicle", R.id.tv_title).findViewById(R.id.main_card_view).performClick();
        // Refusing this row does not open a player; the snackbar text is the only effect asserted.
        assertEquals("Unsupported video type.", snack(main));
        row(main, "Partner handbook", R.id.tv_title).findViewById(R.id.main_card_view).performClick();
        // Gives back an intent the activity asked to start, which shows that the handbook row
        // sends its PDF outside the app instead of playing it.
        Intent outside = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertTrue(outside.getDataString().endsWith("/files/partner-handbook.pdf"));
    }

    @Test
    public void faqListsTheAdminHostsQuestionsAndOpensAnAnswerAndTheOtherPagesAreComingSoon() {
        MainActivityV main = account("account.j10@example.com");
        // Help is reached here through the need-help title rather than the icon used in the first
        // test.
        tap(main, R.id.tv_title_need_help);
        tap(main, R.id.layout_faq);
        row(main, "How do I update my bank account?", R.id.tv_title).findViewById(R.id.main_card_view).performClick();
        // Opening a question moves to an answer page whose title repeats the question, so waiting
        // for that title confirms the navigation finished.
        AppRun.waitFor("the answer", () -> "How do I update my bank account?".equals(text(main, R.id.tv_title)));
        RecyclerView answer = main.findViewById(R.id.rv_content);
        // The answer list binds its rows asynchronously; position 0 is checked as text and
        // position 1 as an image, so both must be bound first.
        AppRun.waitFor("its parts", () -> answer.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Open Bank account information, pick your bank and enter the account holder name and number.",
                ((TextView) answer.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(answer.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_content).isShown());

        // Two back presses leave the answer page and then the FAQ list, landing on the help menu
        // whose other entries the loop opens.
        main.onBackPressed();
        main.onBackPressed();
        for (int page : new int[]{R.id.layout_best_practices, R.id.layout_feedback_queries}) {
            // After each back press the menu may not be attached yet, so the loop waits for the
            // entry's view before tapping it.
            AppRun.waitFor("the help page", () -> main.findViewById(page) != null);
            tap(main, page);
            assertTrue(content(main) instanceof HelpComingSoonFragment);
            main.onBackPressed();
        }
    }
}
