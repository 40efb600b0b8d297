/*
 * Runs the driving exam in both languages through the home screen's language dialog. openFromHome
 * starts it, takeExam answers all thirty questions and checks the result and retry screens, and a
 * last test checks the leave confirmation. Each question's right option is found by letting its
 * timer run out through revealByTimer, which looks for the single visible tick. Shown questions
 * are checked against the question table the activity seeds, so that table is read only after the
 * exam screen is set up.
 */
package com.dallefen.rtoownerinfo;

import static com.dallefen.rtoownerinfo.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallefen.rtoownerinfo.activity.MainActivity;
import com.dallefen.rtoownerinfo.activity.RTOExamActivity;
import com.dallefen.rtoownerinfo.activity.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;
import model.HindiQuestionBank;
import model.Question;

/** The driving exam in English and Hindi, opened from the home screen's language dialog. */
@RunWith(RobolectricTestRunner.class)
public class RtoExamTest {

    /**
     * Parallel arrays: the same index names one option's container, its text and its tick.
     */
    private static final int[] OPTIONS = {R.id.op1, R.id.op2, R.id.op3};
    private static final int[] TEXTS = {R.id.tvOp1, R.id.tvOp2, R.id.tvOp3};
    private static final int[] TICKS = {R.id.true_icon1, R.id.true_icon2, R.id.true_icon3};

    /** Home tile, then the dialog's language button; returns the intent the home screen started. */
    static Intent openFromHome(int tile, int languageButton) throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(tile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(languageButton).performClick();
        // The start may come after posted work, so it is polled for rather than read at once.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(RTOExamActivity exam, int id) {
        return ((TextView) exam.findViewById(id)).getText().toString();
    }

    private static int drawableRes(View view) {
        // The resource the background was made from, compared with the red and green drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Lets the timer run out and returns the option it marked right (green, tick shown). */
    private static int revealByTimer(RTOExamActivity exam) {
        // 31 seconds of looper time lets the question's countdown run out, after which exactly one
        // tick must show and its option must have a plain green color.
        idle(31);
        int right = -1;
        for (int i = 0; i < 3; i++) {
            if (exam.findViewById(TICKS[i]).getVisibility() == View.VISIBLE) {
                // Fails if a second tick is visible.
                assertEquals(-1, right);
                right = i;
                assertEquals(ContextCompat.getColor(exam, R.color.green),
                        ((ColorDrawable) exam.findViewById(OPTIONS[i]).getBackground()).getColor());
            }
        }
        assertTrue(right >= 0);
        return right;
    }

    /** Takes the whole exam: one wrong pick, 29 right ones; checks result and retry. */
    private void takeExam(int languageButton, String language, String table, List<String> bank) throws Exception {
        Intent open = openFromHome(R.id.exam, languageButton);
        assertEquals(RTOExamActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(language, open.getStringExtra("language"));
        RTOExamActivity exam = Robolectric.buildActivity(RTOExamActivity.class, open).setup().get();

        // Seeded on first run; every shown question comes from the table.
        List<String> rows = new ArrayList<>();
        // Columns 1 to 4 are joined as question|option1|option2|option3, so the shown question and
        // its three options must match one row together.
        Cursor c = new DatabaseHelper(exam).getReadableDatabase().rawQuery("select * from " + table, null);
        while (c.moveToNext()) rows.add(c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4));
        c.close();
        // For Hindi the table holds exactly as many rows as the bank.
        if (bank != null) assertEquals(bank.size(), rows.size());

        int start = Integer.parseInt(text(exam, R.id.tv_timer));
        idle(10);
        // The timer counts down one per second: a start of 30 must read 20 after ten seconds.
        assertEquals(start - 10, Integer.parseInt(text(exam, R.id.tv_timer)));

        for (int n = 1; n <= 30; n++) {
            assertEquals(String.valueOf(n), text(exam, R.id.tvQuestionNo));
            String shown = text(exam, R.id.tvQuestion);
            assertTrue(shown, rows.contains(shown + "|" + text(exam, R.id.tvOp1) + "|" + text(exam, R.id.tvOp2) + "|" + text(exam, R.id.tvOp3)));
            if (bank != null) assertTrue(bank.contains(shown));
            if (n == 2) {
                // On question 2, Next is pressed before any pick, which only shows a toast and
                // keeps the same question.
                exam.findViewById(R.id.btnNext).performClick();
                assertEquals("Select any one Option", ShadowToast.getTextOfLatestToast());
            }
            int right = revealByTimer(exam);
            if (n == 1) {
                // A wrong option next to the right one, e.g. right 2 gives wrong 0; picking it
                // first marks it red and the right one green.
                int wrong = (right + 1) % 3;
                exam.findViewById(TEXTS[wrong]).performClick();
                assertEquals(R.drawable.red_backgound_round, drawableRes(exam.findViewById(OPTIONS[wrong])));
                assertEquals(R.drawable.green_backgound_round, drawableRes(exam.findViewById(OPTIONS[right])));
            }
            exam.findViewById(TEXTS[right]).performClick(); // scores only when it is the first pick
            // From question 2 on, the right pick replaces the timer's plain color with the green
            // drawable.
            if (n > 1) assertEquals(R.drawable.green_backgound_round, drawableRes(exam.findViewById(OPTIONS[right])));
            if (n < 30) {
                // Finish stays hidden until the last question.
                assertEquals(View.GONE, exam.findViewById(R.id.btnFinish).getVisibility());
                exam.findViewById(R.id.btnNext).performClick();
            }
        }
        assertEquals(View.VISIBLE, exam.findViewById(R.id.btnFinish).getVisibility());
        assertFalse(exam.findViewById(R.id.btnNext).isShown());
        exam.findViewById(R.id.btnFinish).performClick();
        Intent result = shadowOf(exam).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // One wrong first pick out of thirty leaves 29 scored.
        assertEquals("29", result.getStringExtra("ans"));

        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("29", ((TextView) screen.findViewById(R.id.tvAnswer)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tvWrongAnswer)).getText().toString());
        // 29 of 30 is 96.67 percent, shown as 96%, so the fraction is dropped rather than rounded.
        assertEquals("96%", ((TextView) screen.findViewById(R.id.tvPercentage)).getText().toString());
        screen.findViewById(R.id.btnRetryExam).performClick();
        Intent retry = shadowOf(screen).getNextStartedActivity();
        assertEquals(RTOExamActivity.class.getName(), retry.getComponent().getClassName());
        // Retry restarts the exam in the same language.
        assertEquals(language, retry.getStringExtra("language"));
    }

    @Test
    public void englishExamRunsThirtyQuestionsToTheResultAndRetry() throws Exception {
        takeExam(R.id.english, "English", "tblEnglishQuestion", null);
        ExamPreparationTest.assertChildSeatBeltAnswer();
    }

    @Test
    public void hindiExamDrawsFromTheHindiBankToTheResultAndRetry() throws Exception {
        List<String> bank = new ArrayList<>();
        // The Hindi bank's question texts, used to check the table size and every shown question.
        for (Question q : HindiQuestionBank.getQuestions()) bank.add(q.getQuestion());
        takeExam(R.id.hindi, "Hindi", "tblHindiQuestion", bank);
    }

    @Test
    public void upArrowAsksBeforeLeavingAndYesClosesTheExam() throws Exception {
        RTOExamActivity exam = Robolectric.buildActivity(RTOExamActivity.class,
                openFromHome(R.id.exam, R.id.english)).setup().get();
        ViewGroup toolbar = exam.findViewById(R.id.toolbar);
        // The up arrow has no id here, so every ImageButton child of the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to leave this exam?", shadowOf(dialog).getMessage().toString());
        // Opening the dialog alone does not close the exam.
        assertFalse(exam.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's posted work run before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exam.isFinishing());
    }
}
