/*
 * Boots the app through Phone and checks the loaded word tables and the default full range. It
 * also checks the menu's Start and About paths, and that a pause and resume keep the shown screen,
 * the position and the example setting.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.StringItem;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class AppTest {
    @Test
    public void startLoadsTheShippedListAndShowsTheMenu() throws Exception {
        Gre_dg app = Phone.fresh();
        assertEquals(18, app.wordCount);
        // Each word must sort strictly after the one before it, which also rules out duplicates.
        for (int i = 1; i < app.wordCount; i++)
            assertTrue(app.words[i - 1] + " < " + app.words[i], app.words[i - 1].compareTo(app.words[i]) < 0);
        for (int i = 0; i < app.wordCount; i++) {
            assertTrue(app.fileIds[i] == 1 || app.fileIds[i] == 2);
            assertTrue(app.meaningLengths[i] > 0 && app.exampleLengths[i] > 0);
        }
        assertEquals(app.wordCount, app.rangeSize);
        // With the full range in order, the last 1-based slot holds the last 0-based index, 17.
        assertEquals(17, app.wordOrder[18]);
        assertSame(app.menuScreen, app.display.getCurrent());
    }

    @Test
    public void menuStartsTheWordsAndShowsAbout() throws Exception {
        Gre_dg app = Phone.fresh();
        WordCanvas words = Phone.choose("Start", WordCanvas.class);
        assertSame(app.gameScreen, words);
        // fromGame is set while the word screen is up and cleared by its Back command.
        assertTrue(app.fromGame);
        Phone.command(words, "Back");
        assertFalse(app.fromGame);

        About about = Phone.choose("About", About.class);
        assertEquals("18", ((StringItem) about.get(about.size() - 1)).getText());
        Phone.command(about, "BACK");
        Phone.waitFor(Menu.class);
    }

    @Test
    public void aResumeAfterAPauseKeepsTheScreenTheWordAndTheOptions() throws Exception {
        Gre_dg app = Phone.fresh();
        WordCanvas words = Phone.choose("Start", WordCanvas.class);
        // '#' moves to position 2 and '2' turns the example off; both must survive the pause.
        Phone.keys(words, '#', '2');
        MIDletAccess phone = MIDletBridge.getMIDletAccess(app);
        phone.pauseApp();
        phone.startApp();
        assertSame(words, app.display.getCurrent());
        assertEquals(2, app.rangePosition);
        assertFalse(app.showExample);
    }
}
