/*
 * Drives the word screen with key codes, pointer swipes and the options form. It checks browsing
 * with wraparound, each word's own meaning and example, the meaning, example and full-screen
 * toggles, scrolling a long entry both ways with the example off and on, and the heights returned
 * by the text-wrapping helpers.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class WordCanvasTest {
    /**
     * These are the negative key codes sent for the arrow keys.
     */
    private static final int UP = -1, DOWN = -2, RIGHT = -4;

    /**
     * Maps the current 1-based position through wordOrder to its word.
     */
    private static String shown(Gre_dg app) {
        return app.words[app.wordOrder[app.rangePosition]];
    }

    /**
     * Press and release run 100 ms apart, each on the event thread; the start and end points give
     * the swipe its direction.
     */
    private static void swipe(WordCanvas words, int x1, int y1, int x2, int y2) throws Exception {
        Phone.run(() -> words.pointerPressed(x1, y1));
        Thread.sleep(100);
        Phone.run(() -> words.pointerReleased(x2, y2));
    }

    @Test
    public void keysAndSwipesBrowseTheRangeWithEachWordsOwnText() throws Exception {
        Gre_dg app = Phone.fresh();
        WordCanvas words = Phone.choose("Start", WordCanvas.class);
        Phone.paint(words::paint);
        assertEquals("abate", shown(app));
        assertEquals("to become less intense or widespread; to lessen or reduce", Phone.field(words, "meaning"));
        assertEquals("The storm did not abate until the early hours of the morning.", Phone.field(words, "example"));

        // '*' from position 1 wraps to the last position, 18, which holds zealot.
        Phone.keys(words, '*');
        Phone.paint(words::paint);
        assertEquals(18, app.rangePosition);
        assertEquals("a person who is fanatical and uncompromising in pursuit of their ideals", Phone.field(words, "meaning"));

        // From 18, Right wraps to 1 and '#' moves on to 2, which is aberrant.
        Phone.keys(words, RIGHT, '#');
        Phone.paint(words::paint);
        assertEquals("aberrant", shown(app));
        assertEquals("The aberrant reading on the gauge made the engineer check the pipes again.", Phone.field(words, "example"));

        // A leftward swipe goes back one word and a rightward swipe goes forward one.
        swipe(words, 150, 80, 10, 80);
        assertEquals(1, app.rangePosition);
        swipe(words, 10, 80, 150, 80);
        assertEquals(2, app.rangePosition);
        Phone.keys(words, '8');
        assertNotEquals(2, app.rangePosition);

        // '1' and '2' each turn one part off and '3' turns both on. An upward swipe then hides
        // both and a downward swipe shows them again.
        Phone.keys(words, '1');
        assertFalse(app.showMeaning);
        Phone.keys(words, '2');
        assertFalse(app.showExample);
        Phone.keys(words, '3');
        assertTrue(app.showMeaning && app.showExample);
        swipe(words, 80, 150, 80, 10);
        assertFalse(app.showMeaning || app.showExample);
        swipe(words, 80, 10, 80, 150);
        assertTrue(app.showMeaning && app.showExample);
        Phone.keys(words, '0');
        assertTrue(app.fullscreen);
    }

    @Test
    public void upAndDownScrollALongWordToItsLastLineWithTheExampleOffAndOn() throws Exception {
        Gre_dg app = Phone.fresh();
        Options options = Phone.choose("Options", Options.class);
        // Box 0 of item 2 is cleared and saved before Start, so the first pass runs with the
        // example off and '2' turns it on for the second pass.
        Phone.run(() -> ((ChoiceGroup) options.get(2)).setSelectedIndex(0, false));
        Phone.command(options, "Save");
        WordCanvas words = Phone.choose("Start", WordCanvas.class);
        Phone.paint(words::paint);
        while (!shown(app).equals("obdurate")) Phone.keys(words, '#');

        for (char example : new char[] {0, '2'}) {
            if (example != 0) Phone.keys(words, example);
            Phone.paint(words::paint);
            // drawY beyond screenHeight means text lies below the screen. Sixty downs must bring
            // the last line inside it, and sixty ups must move it back out.
            assertTrue(app.scrollPending);
            assertTrue(app.drawY > app.screenHeight);
            for (int i = 0; i < 60; i++) Phone.keys(words, DOWN);
            Phone.paint(words::paint);
            assertTrue("last line at " + app.drawY, app.drawY <= app.screenHeight);
            for (int i = 0; i < 60; i++) Phone.keys(words, UP);
            Phone.paint(words::paint);
            assertTrue(app.drawY > app.screenHeight);
        }
        assertTrue(app.showExample);
    }

    @Test
    public void wrappedTextKeepsItsLastCharacter() throws Exception {
        Gre_dg app = Phone.fresh();
        Phone.run(() -> {
            Graphics g = Image.createImage(240, 320).getGraphics();
            Font font = app.fonts[0][1];
            // The width fits exactly aaaa, so "aaaa b" wraps onto two lines, with b on the second.
            // Each line takes the font height plus one pixel, and every helper returns the total
            // height.
            int line = font.getHeight() + 1, width = font.stringWidth("aaaa");
            assertEquals(2 * line, app.write_txt(g, "aaaa b", 0, 0, width, font, Graphics.LEFT));
            assertEquals(2 * line, app.write_txt_hlight(g, "aaaa b", "b", 0, 0, width, font, Graphics.LEFT));
            assertEquals(line, app.write_txt(g, "a", 0, 0, width, font, Graphics.LEFT));
            assertEquals(line, app.write_fill(g, "a", 0, 0, width, font, Graphics.LEFT, true, false));
        });
    }
}
