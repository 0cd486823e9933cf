// Stand-in of the game host: the profiler tree and the frame counter.
package net.minecraft.core.util.debug;

import java.util.ArrayList;
import java.util.List;

public class Debug {
    public static final Profiler baseProfiler = new Profiler("root", null);

    private static int fps = -1;
    private static int framesThisSecond = 0;
    private static long secondStart = System.nanoTime();

    /** Frames counted over the last whole second, or -1 before one has passed. */
    public static int getFps() {
        return fps;
    }

    /** Called once per rendered frame. */
    public static void countFrame() {
        framesThisSecond++;
        long now = System.nanoTime();
        if (now - secondStart >= 1_000_000_000L) {
            fps = framesThisSecond;
            framesThisSecond = 0;
            secondStart = now;
        }
    }

    public static class Profiler {
        public final String name;
        public final Profiler parent;
        public final List<Profiler> allProfilers = new ArrayList<>();
        /** Nanoseconds the profiled section took last time. */
        public long time;

        public Profiler(String name, Profiler parent) {
            this.name = name;
            this.parent = parent;
            if (parent != null) {
                parent.allProfilers.add(this);
            }
        }
    }
}
