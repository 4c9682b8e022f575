/*
 * Starts the suite in MicroEmulator headless mode with an in-memory record store. Later tests
 * restart it by destroying the current instance and having the emulator initialise the suite
 * again. Every screen action goes through run, which queues the step with Display.callSerially and
 * blocks on a latch, so LCDUI objects are touched only on the event thread and its exceptions
 * reach the test. waitFor polls the current Displayable, which lets tests follow screen changes
 * made later on that thread.
 */
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Boots Gre_dg once per test JVM in MicroEmulator's Headless mode and drives its screens on the
 * emulator's event thread.
 */
final class Phone {
    interface Step { void run() throws Exception; }

    /**
     * Holds the running instance; started replaces it after every boot or restart.
     */
    private static Gre_dg app;

    /** A new start of the app, on a new record store, showing its menu. */
    static synchronized Gre_dg fresh() throws Exception {
        // After the first boot, later calls restart with a deleted store instead of booting again.
        if (app != null) return restart(true);
        Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory", "Gre_dg"});
        return started(null);
    }

    /** Ends the app as the phone does and has the emulator start the suite again. */
    static synchronized Gre_dg restart(boolean newStore) throws Exception {
        Gre_dg old = app;
        MIDletBridge.getMIDletAccess(old).destroyApp(true);
        // Deleting gredata gives the next instance an empty store, while false keeps it for tests
        // of saved data.
        if (newStore) RecordStore.deleteRecordStore("gredata");
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        return started(old);
    }

    /**
     * Polls up to 200 times at 50 ms, about 10 s, for a current MIDlet that differs from old and
     * already has a display, then waits for its menu.
     */
    private static Gre_dg started(Gre_dg old) throws Exception {
        for (int i = 0; i < 200; i++) {
            app = (Gre_dg) MIDletBridge.getCurrentMIDlet();
            if (app != null && app != old && app.display != null) break;
            Thread.sleep(50);
        }
        waitFor(Menu.class);
        return app;
    }

    /** Runs step on the event thread and waits for it; its failure is thrown here. */
    static void run(Step step) throws Exception {
        // Single-element arrays carry results out of the lambda, since captured locals must be
        // effectively final.
        final Throwable[] failed = new Throwable[1];
        final CountDownLatch done = new CountDownLatch(1);
        app.display.callSerially(() -> {
            try { step.run(); } catch (Throwable t) { failed[0] = t; }
            done.countDown();
        });
        // Exceptions are rethrown as they are; any other Throwable here is an Error.
        if (!done.await(10, TimeUnit.SECONDS)) throw new AssertionError("event thread did not answer");
        if (failed[0] instanceof Exception) throw (Exception) failed[0];
        if (failed[0] != null) throw (Error) failed[0];
    }

    static <T extends Displayable> T waitFor(Class<T> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            final Displayable[] now = new Displayable[1];
            // getCurrent is read on the event thread, so it reflects screen changes already queued
            // before it.
            run(() -> now[0] = app.display.getCurrent());
            if (type.isInstance(now[0])) return type.cast(now[0]);
            Thread.sleep(25);
        }
        throw new AssertionError("never shown: " + type.getSimpleName());
    }

    static <T extends Displayable> T choose(String item, Class<T> shown) throws Exception {
        Menu menu = waitFor(Menu.class);
        run(() -> {
            // Selects the entry by text, then sends SELECT_COMMAND directly, as choosing an entry
            // of an IMPLICIT list would.
            for (int i = 0; i < menu.size(); i++) if (menu.getString(i).equals(item)) menu.setSelectedIndex(i, true);
            menu.commandAction(List.SELECT_COMMAND, menu);
        });
        return waitFor(shown);
    }

    static void command(Displayable screen, String label) throws Exception {
        // Only the label matters: the listeners shown here compare labels or ignore the command,
        // so type and priority are arbitrary.
        run(() -> ((CommandListener) screen).commandAction(new Command(label, Command.OK, 0), screen));
    }

    static void keys(WordCanvas canvas, int... codes) throws Exception {
        run(() -> { for (int k : codes) canvas.keyPressed(k); });
    }

    static Image paint(Consumer<Graphics> canvas) throws Exception {
        // Uses an off-screen 240x320 image, so paint never draws to the emulator display.
        Image image = Image.createImage(240, 320);
        run(() -> canvas.accept(image.getGraphics()));
        return image;
    }

    static boolean hasColor(Image image, int rgb) {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getRGB(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // Alpha is masked off so that only the RGB value is compared.
        for (int p : pixels) if ((p & 0xffffff) == rgb) return true;
        return false;
    }

    /**
     * Looks the field up on the object's own class only, so fields declared in superclasses are
     * not found.
     */
    static Object field(Object of, String name) throws Exception {
        java.lang.reflect.Field f = of.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }
}
