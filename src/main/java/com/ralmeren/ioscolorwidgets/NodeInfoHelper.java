/*
 * Static helpers around AccessibilityNodeInfo. They read or set text selectability and unique ids,
 * fetch parent or child nodes with prefetch flags, and build or read CollectionItemInfo. Built
 * infos are wrapped in CollectionItemWrapper. Found nodes are wrapped in NodeWrapper with 0 as its
 * second argument, and a null lookup yields null instead of a wrapper.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class NodeInfoHelper {
    public static void setTextSelectable(final AccessibilityNodeInfo accessibilityNodeInfo, final boolean textSelectable) {
        accessibilityNodeInfo.setTextSelectable(textSelectable);
    }

    /**
     * The order differs from CollectionItemWrapper.obtain. Here n is the column index and n2 the
     * row index, followed by column span n3 and row span n4; b is the heading flag and b2 the
     * selected flag. Example: (false, 2, 5, 1, 1, true, ...) describes a selected single cell at
     * row 5, column 2.
     */
    public static CollectionItemWrapper buildCollectionItem(final boolean b, final int n, final int n2, final int n3, final int n4, final boolean b2, final String rowTitle, final String columnTitle) {
        final AccessibilityNodeInfo.CollectionItemInfo build = new AccessibilityNodeInfo.CollectionItemInfo.Builder()
                .setHeading(b)
                .setColumnIndex(n)
                .setRowIndex(n2)
                .setColumnSpan(n3)
                .setRowSpan(n4)
                .setSelected(b2)
                .setRowTitle(rowTitle)
                .setColumnTitle(columnTitle)
                .build();
        return new CollectionItemWrapper(build);
    }

    public static NodeWrapper getChildNode(final AccessibilityNodeInfo $this$getChildNode, final int n, final int n2) {
        // n is the child index and n2 the prefetching strategy flags passed to getChild.
        final AccessibilityNodeInfo child = $this$getChildNode.getChild(n, n2);
        return (child != null) ? new NodeWrapper(child, 0) : null;
    }

    /**
     * o must be a CollectionItemInfo, such as a CollectionItemWrapper's info field; any other type
     * throws ClassCastException.
     */
    public static String getColumnTitle2(final Object o) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) o).getColumnTitle();
    }

    public static String getRowTitle2(final Object o) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) o).getRowTitle();
    }

    public static NodeWrapper getParentNode(final AccessibilityNodeInfo accessibilityNodeInfo, final int n) {
        // n is the prefetching strategy flags.
        final AccessibilityNodeInfo parent = accessibilityNodeInfo.getParent(n);
        return (parent != null) ? new NodeWrapper(parent, 0) : null;
    }

    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(final AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExtraRenderingInfo();
    }

    public static String getUniqueId(final AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(final AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static void setUniqueId(final AccessibilityNodeInfo accessibilityNodeInfo, final String uniqueId) {
        accessibilityNodeInfo.setUniqueId(uniqueId);
    }
}
