/*
 * Reads one launch argument of a ShopFragment, chosen by the argument index. On every call, invoke
 * looks the key up in the fragment's arguments Bundle and checks the value's type. Indices 0 to 2
 * return the value or null. The remaining cases substitute a default, so a missing Bundle, a
 * missing key and a value of the wrong type all give the same result.
 */
package app.search;

import android.os.BaseBundle;

import app.theme.mapping.FragmentStyle;

import kotlin.jvm.functions.Function0;

public final class ArgumentProvider implements Function0 {
    public final int argument;
    public final ShopFragment fragment;

    /**
     * Fixes the index at 3, so invoke returns the fragment style with its SearchBar default.
     */
    public ArgumentProvider(ShopFragment fragment) {
        this.argument = 3;
        FragmentStyle defaultStyle = FragmentStyle.SearchBar;
        this.fragment = fragment;
    }

    /**
     * Any index outside 0 to 6, including a negative one, falls through to the smart-search tab
     * flag.
     */
    public ArgumentProvider(ShopFragment fragment, int argument) {
        this.argument = argument;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object value;
        BaseBundle arguments;
        switch(this.argument) {
           case 0:
              arguments = this.fragment.getArguments();
              if(arguments != null) {
                 value = arguments.get("BUNDLE_SELECTED_TAB_INDEX");
              } else {
                 value = null;
              }

              // A value of another type counts as absent: only an Integer is accepted, so a Long 2
              // stored under this key still yields null.
              return value instanceof Integer ? value : null;
           case 1:
              arguments = this.fragment.getArguments();
              if(arguments != null) {
                 value = arguments.get("BUNDLE_SELECTED_CATEGORY");
              } else {
                 value = null;
              }

              // Only a String passes; any other value yields null.
              return value instanceof String ? value : null;
           case 2:
              arguments = this.fragment.getArguments();
              if(arguments != null) {
                 value = arguments.get("BUNDLE_TAB_BAR_ITEM_ID");
              } else {
                 value = null;
              }

              return value instanceof Integer ? value : null;
           case 3:
              arguments = this.fragment.getArguments();
              if(arguments != null) {
                 value = arguments.get("BUNDLE_FRAGMENT_STYLE");
              } else {
                 value = null;
              }

              // A missing or non-FragmentStyle value becomes SearchBar, so this case never returns
              // null.
              if(!(value instanceof FragmentStyle)) {
                 value = FragmentStyle.SearchBar;
              }

              if(value == null) {
                 throw new IllegalArgumentException("BUNDLE_FRAGMENT_STYLE");
              }

              return value;
           case 4:
              arguments = this.fragment.getArguments();
              if(arguments != null) {
                 value = arguments.get("BUNDLE_CONTAINER_ID");
              } else {
                 value = null;
              }

              // Defaults to 0 when the key is absent or the value is not an Integer.
              if(!(value instanceof Integer)) {
                 value = Integer.valueOf(0);
              }

              if(value == null) {
                 throw new IllegalArgumentException("BUNDLE_CONTAINER_ID");
              }

              return value;
           case 5:
              arguments = this.fragment.getArguments();
              if(arguments != null) {
                 value = arguments.get("BUNDLE_COME_FROM_V_COMPONET");
              } else {
                 value = null;
              }

              // Flags default to false, so a stored String "true" still gives false, because only
              // a Boolean instance is accepted.
              if(!(value instanceof Boolean)) {
                 value = Boolean.FALSE;
              }

              if(value == null) {
                 throw new IllegalArgumentException("BUNDLE_COME_FROM_V_COMPONET");
              }

              return value;
           case 6:
              arguments = this.fragment.getArguments();
              if(arguments != null) {
                 value = arguments.get("BUNDLE_GO_TO_SMART_SEARCH");
              } else {
                 value = null;
              }

              if(!(value instanceof Boolean)) {
                 value = Boolean.FALSE;
              }

              if(value == null) {
                 throw new IllegalArgumentException("BUNDLE_GO_TO_SMART_SEARCH");
              }

              return value;
           // Reached by index 7 and by every other unmatched index.
           default:
              arguments = this.fragment.getArguments();
              if(arguments != null) {
                 value = arguments.get("BUNDLE_TAB_SMART_SEARCH");
              } else {
                 value = null;
              }

              if(!(value instanceof Boolean)) {
                 value = Boolean.FALSE;
              }

              if(value == null) {
                 throw new IllegalArgumentException("BUNDLE_TAB_SMART_SEARCH");
              }

              return value;
        }
   }
}
