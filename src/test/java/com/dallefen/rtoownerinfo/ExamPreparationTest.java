/*
 * Checks the exam preparation screen for each language. checkTabs opens it the way a user does,
 * through the home screen's language dialog, replays the started intent to build the screen, then
 * walks general tab, sign tab and general again, checking row counts, row contents and which tab
 * looks selected. The English test also reads the seeded question table, Hindi rows must match
 * HindiQuestionBank split by whether a question has an image, and a language with no bank must
 * show empty tabs.
 */
package com.dallefen.rtoownerinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dallefen.rtoownerinfo.activity.ExamPreparationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import database.DatabaseHelper;
import model.HindiQuestionBank;
import model.Question;

/** Exam preparation in English and Hindi, opened from the home screen's language dialog. */
@RunWith(RobolectricTestRunner.class)
public class ExamPreparationTest {

    /** Opens the screen, checks both tabs and their styling; general and sign hold "question|answer" rows. */
    private void checkTabs(int languageButton, String language, int general, int sign, Set<String> generalRows, Set<String> signRows) throws Exception {
        // Goes through the preparations tile and the given language button; the returned intent is
        // the one that flow started.
        Intent open = RtoExamTest.openFromHome(R.id.preparations, languageButton);
        assertEquals(ExamPreparationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(language, open.getStringExtra("language"));
        // The screen is built from that intent so it gets the same language extra.
        ExamPreparationActivity prep = Robolectric.buildActivity(ExamPreparationActivity.class, open).setup().get();
        ListView list = prep.findViewById(R.id.lvListQuestion);
        Button generalTab = prep.findViewById(R.id.btnGeneralQuestion);
        Button signTab = prep.findViewById(R.id.btnSignQuestion);

        // The general tab is what the screen shows on open, before any click.
        checkRows(list, general, false, generalRows);
        signTab.performClick();
        checkRows(list, sign, true, signRows);
        // The selected tab has the gradient background and white text; the other turns dark with
        // black text.
        assertStyle(signTab, R.drawable.details_btn_gradnt, Color.WHITE);
        assertStyle(generalTab, R.drawable.details_dark_btn, Color.BLACK);

        // Going back to general checks the list is rebuilt rather than left on signs.
        generalTab.performClick();
        checkRows(list, general, false, generalRows);
        assertStyle(generalTab, R.drawable.details_btn_gradnt, Color.WHITE);
        assertStyle(signTab, R.drawable.details_dark_btn, Color.BLACK);
    }

    private static void checkRows(ListView list, int count, boolean sign, Set<String> rows) {
        // Each row is inflated afresh through getView with no recycled view; rows null skips the
        // content match, and the question text is the failure message.
        ListAdapter adapter = list.getAdapter();
        assertEquals(count, adapter.getCount());
        for (int i = 0; i < count; i++) {
            android.view.View row = adapter.getView(i, null, list);
            String question = ((TextView) row.findViewById(R.id.tvQuestion)).getText().toString();
            String answer = ((TextView) row.findViewById(R.id.tvAns)).getText().toString();
            assertTrue(question, answer.length() > 0);
            // Rows are matched as question|answer, the same key the Hindi test builds.
            if (rows != null) assertTrue(question, rows.contains(question + "|" + answer));
            // Sign rows must also show an image.
            if (sign) assertNotNull(question, ((ImageView) row.findViewById(R.id.imgDisplay)).getDrawable());
        }
    }

    private static void assertStyle(Button tab, int background, int textColor) {
        // getCreatedFromResId tells which drawable resource the background was inflated from.
        assertEquals(background, shadowOf(tab.getBackground()).getCreatedFromResId());
        assertEquals(textColor, tab.getCurrentTextColor());
    }

    @Test
    public void englishTabsListWrittenQuestionsThenSignsWithImages() throws Exception {
        // 124 general and 81 sign rows; English rows are not matched against a list.
        checkTabs(R.id.english, "English", 124, 81, null, null);
        // The screen seeds the table the exam draws from: each answer must be one of its options.
        Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select * from tblEnglishQuestion", null);
        while (c.moveToNext()) {
            assertTrue(c.getString(1), Arrays.asList(c.getString(2), c.getString(3), c.getString(4)).contains(c.getString(5)));
        }
        c.close();
        assertChildSeatBeltAnswer();
    }

    /** Question 106 of the English bank: a child in the front seat must buckle up. */
    static void assertChildSeatBeltAnswer() {
        // The trailing % makes LIKE a prefix match; moveToFirst fails the test if no row matches,
        // and only the first match is checked.
        Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "select answer from tblEnglishQuestion where question like ?", new String[]{"A 10 year old child%"});
        assertTrue(c.moveToFirst());
        assertEquals("It is Compulsory", c.getString(0));
        c.close();
    }

    @Test
    public void gujaratiWithNoBankOpensWithEmptyTabs() {
        // Built directly with the extra rather than through the home dialog.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExamPreparationActivity.class).putExtra("language", "Gujarati");
        ExamPreparationActivity prep = Robolectric.buildActivity(ExamPreparationActivity.class, open).setup().get();
        ListView list = prep.findViewById(R.id.lvListQuestion);
        // Both tabs are clicked, sign first, and each must leave the list empty rather than fail.
        prep.findViewById(R.id.btnSignQuestion).performClick();
        assertEquals(0, list.getAdapter().getCount());
        prep.findViewById(R.id.btnGeneralQuestion).performClick();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void hindiTabsListTheHindiBank() throws Exception {
        List<String> general = new ArrayList<>();
        List<String> signs = new ArrayList<>();
        // A question with an empty image name is a general one, any other a sign one.
        for (Question q : HindiQuestionBank.getQuestions()) {
            (q.getImage().isEmpty() ? general : signs).add(q.getQuestion() + "|" + q.getAnswer());
        }
        // The sets serve only for membership; the counts come from the lists, so duplicates still
        // count.
        checkTabs(R.id.hindi, "Hindi", general.size(), signs.size(), new HashSet<>(general), new HashSet<>(signs));
    }
}
