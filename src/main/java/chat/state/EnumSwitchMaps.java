package chat.state;

import config.Mode;
import model.ItemType;

// Ordinal lookup table for switch statements over enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$model$ItemType;

    static {
        int[] itemTypeMap = new int[ItemType.values().length];
        try {
            itemTypeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        int[] modeMap = new int[Mode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        // The field gets the ItemType table built above.
        $SwitchMap$model$ItemType = itemTypeMap;
    }
}
