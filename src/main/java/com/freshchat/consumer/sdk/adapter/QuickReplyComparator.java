/*
 * Orders quick reply buttons by their display order strings parsed as integers; if either string
 * is empty, the two compare as equal.
 */
package com.freshchat.consumer.sdk.adapter;

import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;
import com.freshchat.consumer.sdk.util.StringUtils;

import java.util.Comparator;

class QuickReplyComparator implements Comparator<QuickReplyButtonFragment> {

  final DropdownAdapter adapter;

  public QuickReplyComparator(DropdownAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  @Override
  public int compare(QuickReplyButtonFragment first, QuickReplyButtonFragment second) {
    int result = 0;
    String firstOrder = first.getDisplayOrder();
    String secondOrder = second.getDisplayOrder();
    if (StringUtils.isNotEmpty((CharSequence) firstOrder) && StringUtils.isNotEmpty((CharSequence) secondOrder)) {
      // Compares numerically rather than as text: "2" against "10" gives 2 - 10 = -8, and a
      // non-numeric order throws NumberFormatException.
      result = Integer.parseInt(firstOrder) - Integer.parseInt(secondOrder);
    }

    return result;
  }
}
