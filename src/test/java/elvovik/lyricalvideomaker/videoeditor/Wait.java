package elvovik.lyricalvideomaker.videoeditor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper, as a device would, until a condition holds or ten seconds pass. */
final class Wait {
    static void until(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets background work that was started finish, then runs what it posted. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        until("a pause", () -> System.currentTimeMillis() >= end);
    }
}
