/*
 * Maps the ordinals of ChatService.Zendesk, Freshdesk, Gorgias and IxvoTec to switch case numbers
 * 1 to 4, and every other constant's slot stays 0.
 */
package app.homepage;

import com.dorravex.model.config.ChatService;

public abstract class ChatServiceOrdinalMap {
    public static final int[] $SwitchMap$com$dorravex$model$config$ChatService;

    static {
        // Sizing by values().length keeps every ordinal in range. Each NoSuchFieldError from a
        // constant missing at runtime is caught, leaving that slot at 0.
        int[] ordinals = new int[ChatService.values().length];
        try {
            ordinals[ChatService.Zendesk.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChatService.Freshdesk.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChatService.Gorgias.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChatService.IxvoTec.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$config$ChatService = ordinals;
    }
}
