/*
 * Exercises marking on the word screen: marks kept in the record store across a restart,
 * navigation and random picks that pass over marked words, the completion count, the notice shown
 * once all words are marked, and clearing the range. It also covers the options form's Save and
 * Cancel paths. Screen state is judged by whether painted images contain the counter bar colour or
 * the notice colour.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MarksTest {
    /**
     * FIRE is the key code sent for the fire key. The two colours separate the counter bar from
     * the all-marked notice in a painted image.
     */
    private static final int FIRE = -5, COUNTER_BAR = 0x9394CE, NOTICE = 0xE0E0E0;

    /**
     * Reads the completion alert's text, then redisplays the word screen and waits for it, so the
     * next step acts on that screen.
     */
    private static String completion(Gre_dg app, WordCanvas words) throws Exception {
        String status = Phone.waitFor(Alert.class).getString();
        Phone.run(() -> app.display.setCurrent(words));
        Phone.waitFor(WordCanvas.class);
        return status;
    }

    @Test
    public void marksSavedOnANewStoreSurviveARestart() throws Exception {
        Phone.fresh();
        WordCanvas words = Phone.choose("Start", WordCanvas.class);
        Phone.paint(words::paint);
        Phone.command(words, "Mark/UnMark");
        Phone.keys(words, '#', '#');
        Phone.command(words, "Mark/UnMark");
        Phone.command(words, "Back");
        Phone.waitFor(Menu.class);

        // false keeps the record store, so the new instance must read the marks saved before the
        // restart.
        Gre_dg again = Phone.restart(false);
        for (int i = 0; i < again.wordCount; i++)
            assertEquals(again.words[i], i == 0 || i == 2, again.marked[i]);
    }

    @Test
    public void skipMarkedStepsOverMarksCountsThemAndNoticesWhenAllAreMarked() throws Exception {
        Gre_dg app = Phone.fresh();
        WordCanvas words = Phone.choose("Start", WordCanvas.class);
        Phone.paint(words::paint);
        // '#' moves to position 2 and Fire marks that word.
        Phone.keys(words, '#', FIRE);
        Phone.paint(words::paint);
        // The marked position 2 is passed over both ways: '#' from 1 lands on 3, and '*' from 3
        // lands on 1.
        Phone.keys(words, '*', '#');
        assertEquals(3, app.rangePosition);
        Phone.keys(words, '*');
        assertEquals(1, app.rangePosition);
        // Twenty random picks must never land on the marked position.
        for (int i = 0; i < 20; i++) {
            Phone.keys(words, '8');
            assertNotEquals(2, app.rangePosition);
        }
        Phone.keys(words, '7');
        assertEquals("Complete : 1/18", completion(app, words));

        Image screen = Phone.paint(words::paint);
        // Each round marks the shown word and steps on, until the counter bar disappears; 30
        // rounds cover the 18 words.
        for (int i = 0; i < 30 && Phone.hasColor(screen, COUNTER_BAR); i++) {
            Phone.keys(words, FIRE);
            Phone.paint(words::paint);
            Phone.keys(words, '#');
            screen = Phone.paint(words::paint);
        }
        assertTrue(Phone.hasColor(screen, NOTICE));
        assertFalse(Phone.hasColor(screen, COUNTER_BAR));
        Phone.command(words, "Completion Status");
        assertEquals("Complete : 18/18", completion(app, words));

        // Clearing unmarks every word, so the counter bar comes back.
        Phone.command(words, "Clear Current Range");
        assertTrue(Phone.hasColor(Phone.paint(words::paint), COUNTER_BAR));
        for (boolean marked : app.marked) assertFalse(marked);
    }

    @Test
    public void optionsSaveOrCancelAndReturnWhereTheyCameFrom() throws Exception {
        Gre_dg app = Phone.fresh();
        Phone.command(Phone.choose("Options", Options.class), "Cancel");
        Phone.command(Phone.choose("Options", Options.class), "Save");
        WordCanvas words = Phone.choose("Start", WordCanvas.class);

        // Each pass sets the same boxes, but only Save may change the app: box 0 of item 0 sets
        // fullscreen, and box 0 of item 2 clears showExample.
        for (String leave : new String[] {"Cancel", "Save"}) {
            Phone.command(words, "Options");
            Options options = Phone.waitFor(Options.class);
            Phone.run(() -> {
                ((ChoiceGroup) options.get(0)).setSelectedIndex(0, true);
                ((ChoiceGroup) options.get(2)).setSelectedIndex(0, false);
                ((ChoiceGroup) options.get(4)).setSelectedIndex(0, true);
            });
            Phone.command(options, leave);
            assertSame(words, Phone.waitFor(WordCanvas.class));
            assertEquals(leave.equals("Save"), app.fullscreen);
            assertEquals(leave.equals("Cancel"), app.showExample);
        }
        Phone.paint(words::paint);
        // After Save, the word font must be the entry picked from fonts by wordStyle.
        assertSame(app.fonts[app.wordStyle][0], app.wordFont);

        Phone.command(words, "Back");
        Phone.waitFor(Menu.class);
    }
}
