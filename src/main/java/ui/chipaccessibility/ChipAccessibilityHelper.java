/*
 * Describes a chip to accessibility services as virtual views. The visible list always holds id 0
 * and adds id 1 only when four conditions on the chip hold. Id 1 gets a description, bounds from
 * Chip.a, a click action and the chip's enabled state. Every other id gets an empty description
 * and the bounds Chip.w.
 */
package ui.chipaccessibility;

import accessibility.VirtualViewHelper;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfo;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    /**
     * The first chip is the one inspected; the second goes to the base class.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    // Virtual view 0 is the chip body, 1 is the close icon.
    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        Chip chip = this.chip;
        arrayList.add(0);
        Rect rect = Chip.w;
        if (chip.c() && chip.e != null && chip.e.closeIconVisible && chip.h != null) {
            arrayList.add(1);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node) {
        Chip chip = this.chip;
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        CharSequence charSequence = "";
        if (virtualViewId == 1) {
            // An explicit close-icon description wins. Otherwise the chip text, with null or empty
            // replaced by "", is formatted into a string resource and trimmed.
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                node.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                if (!TextUtils.isEmpty(text)) {
                    charSequence = text;
                }
                node.setContentDescription(chip.getContext().getString(2131953359, new Object[]{charSequence}).trim());
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            node.addAction(NodeAction.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Ids other than 1, 0 included, get no click action or enabled state here.
        node.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.w);
    }
}
