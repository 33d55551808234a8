/*
 * Builds a lookup table that maps each OrdersStatus constant's ordinal to a small case number, the
 * form Java uses to switch over an enum from another class. Slots left unset stay 0, which sends a
 * switch to its default branch. Each write catches NoSuchFieldError, so a constant missing at run
 * time leaves only its own slot at 0 instead of failing class initialization.
 */
package app.orders;

import com.dorravex.model.api.order.OrdersStatus;

import unnamed.OrderFooterType;


public abstract class OrderStatusSwitchMap {
    public static final int[] $SwitchMap$status$OrderStatusType;

    static {
        // This table is sized to OrderFooterType's constant count but written at fixed positions 0
        // to 8, so that enum needs at least nine constants. Only NoSuchFieldError is caught, not
        // an out-of-range index.
        int[] iArr = new int[OrderFooterType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            OrderFooterType.Companion companion = OrderFooterType.Companion;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            OrderFooterType.Companion companion = OrderFooterType.Companion;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            OrderFooterType.Companion companion = OrderFooterType.Companion;
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            OrderFooterType.Companion companion = OrderFooterType.Companion;
            iArr[5] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            OrderFooterType.Companion companion = OrderFooterType.Companion;
            iArr[4] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            OrderFooterType.Companion companion = OrderFooterType.Companion;
            iArr[6] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            OrderFooterType.Companion companion = OrderFooterType.Companion;
            iArr[8] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            OrderFooterType.Companion companion = OrderFooterType.Companion;
            iArr[7] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        // Example: if Shipped has ordinal 2, statusArr[2] becomes 4, and a switch on Shipped jumps
        // to its fourth case.
        int[] statusArr = new int[OrdersStatus.values().length];
        try {
            statusArr[OrdersStatus.Cancelled.ordinal()] = 1;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            statusArr[OrdersStatus.Delivered.ordinal()] = 2;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            statusArr[OrdersStatus.Refunded.ordinal()] = 3;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            statusArr[OrdersStatus.Shipped.ordinal()] = 4;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            statusArr[OrdersStatus.Processing.ordinal()] = 5;
        } catch (NoSuchFieldError unused14) {
        }
        // Assigned only after every slot is written, so readers always see the finished table.
        $SwitchMap$status$OrderStatusType = statusArr;
    }
}
