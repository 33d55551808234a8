package app.sets;

import java.util.LinkedHashSet;

public abstract class SharedSets {
    public static final LinkedHashSet SHARED;

    static {
        // Allocated and discarded during class initialization
        new LinkedHashSet<>();
        // Assigned exactly once here; the set itself stays mutable and is shared by every caller.
        SHARED = new LinkedHashSet<>();
    }
}
