package consent;

import java.util.ArrayList;

public abstract class ConsentLists {
    public static final ArrayList pendingEntries = new ArrayList();
    public static final ArrayList pendingKeys = new ArrayList();
}
