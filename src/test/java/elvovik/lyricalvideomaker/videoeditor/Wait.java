package elvovik.lyricalvideomaker.videoeditor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper, with its clock moving on as a device's would, until a condition holds or
 * ten seconds pass.
 */
final class Wait {
    static void until(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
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
