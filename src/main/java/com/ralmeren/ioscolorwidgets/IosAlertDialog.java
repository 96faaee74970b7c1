/*
 * Builds an alert dialog whose views and content live in a DialogParams controller. The
 * constructor resolves a theme. onCreate then sets the controller's layout as content and finds
 * the top, content, button and custom panels. It shows or hides each panel from controller state:
 * the title and icon, a list that takes the scroll view's place, a custom title view, spacers and
 * dividers, scroll indicators, and the list adapter with its checked item. Key events reach the
 * scroll view first, and setTitle keeps the stored title and any existing title view in step.
 * Controller fields read in onCreate take effect only if set before it runs.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.util.WeakHashMap;

public final class IosAlertDialog extends BaseDialog implements DialogInterface {
    /**
     * Created with this dialog's own context and window; onCreate fills its view references, which
     * the key handlers and setTitle read afterwards.
     */
    public final DialogParams controller;

    public IosAlertDialog(Context context, int i) {
        // The theme id is resolved before the superclass constructor runs, so a value that is not
        // a resource id is swapped for the theme's alertDialogTheme first.
        super(context, resolveThemeResId(context, i));
        this.controller = new DialogParams(getContext(), this, getWindow());
    }

    /**
     * Android resource ids carry a nonzero package byte in their top 8 bits, so a zero top byte
     * means "no explicit theme". For example, 0 >>> 24 is 0 and resolves the attribute, while
     * 0x7f0e0001 >>> 24 is 0x7f and is returned unchanged.
     */
    public static int resolveThemeResId(Context context, int i) {
        if ((i >>> 24) < 1) {
            TypedValue typedValue = new TypedValue();
            // With resolveRefs set to true, references are followed, so resourceId names the final
            // style rather than an intermediate attribute.
            context.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
            return typedValue.resourceId;
        }
        return i;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DialogParams dialogParams = this.controller;
        // The content view must be set before any window lookup below, or findViewById finds
        // nothing to search.
        dialogParams.dialog.setContentView(dialogParams.alertLayoutId);
        Window window = dialogParams.window;
        // Every panel is looked up inside parentPanel, so the layout given by alertLayoutId must
        // contain that container with these four children.
        View findViewById = window.findViewById(R.id.parentPanel);
        View findViewById2 = findViewById.findViewById(R.id.topPanel);
        View findViewById3 = findViewById.findViewById(R.id.contentPanel);
        View findViewById4 = findViewById.findViewById(R.id.buttonPanel);
        ViewGroup viewGroup = findViewById.findViewById(R.id.customPanel);
        // Passing the flag as its own mask changes only that bit.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The custom panel is hidden here and never shown again in this method, so z below is
        // false and the scroll-indicator block runs.
        viewGroup.setVisibility(View.GONE);
        View viewStub = viewGroup.findViewById(R.id.topPanel);
        View viewStub2 = viewGroup.findViewById(R.id.contentPanel);
        View viewStub3 = viewGroup.findViewById(R.id.buttonPanel);
        // Each panel used from here on comes from DialogParams.replaceOrInflate, which is given
        // the custom panel's matching child and the outer panel.
        ViewGroup viewGroup2 = DialogParams.replaceOrInflate(viewStub, findViewById2);
        ViewGroup viewGroup3 = DialogParams.replaceOrInflate(viewStub2, findViewById3);
        ViewGroup viewGroup4 = DialogParams.replaceOrInflate(viewStub3, findViewById4);
        NestedScrollView nestedScrollView = window.findViewById(R.id.scrollView);
        dialogParams.scrollView = nestedScrollView;
        // Focus and nested scrolling are turned off on the scroll view; onKeyDown and onKeyUp pass
        // key events to it directly instead.
        nestedScrollView.setFocusable(false);
        dialogParams.scrollView.setNestedScrollingEnabled(false);
        TextView textView = viewGroup3.findViewById(android.R.id.message);
        dialogParams.messageView = textView;
        // If the layout has no message view, the content panel and any list are left exactly as
        // inflated.
        if (textView != null) {
            textView.setVisibility(View.GONE);
            // The message view is taken out of the scroll view. A list then takes the scroll
            // view's exact child index, filling both dimensions.
            dialogParams.scrollView.removeView(dialogParams.messageView);
            if (dialogParams.listView != null) {
                ViewGroup viewGroup5 = (ViewGroup) dialogParams.scrollView.getParent();
                int iOfChild = viewGroup5.indexOfChild(dialogParams.scrollView);
                viewGroup5.removeViewAt(iOfChild);
                viewGroup5.addView(dialogParams.listView, iOfChild, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                // With no list to show, the whole content panel is hidden, because its message
                // view was already removed.
                viewGroup3.setVisibility(View.GONE);
            }
        }
        Button button = viewGroup4.findViewById(android.R.id.button1);
        dialogParams.positiveButton = button;
        // All three buttons share the single pendingRunnable listener held by the controller.
        button.setOnClickListener(dialogParams.pendingRunnable);
        boolean zIsEmpty = TextUtils.isEmpty(null);
        // i is a bitmask of visible buttons: 1 for positive, 2 for negative, 4 for neutral. For
        // example, only negative visible gives 2, and negative plus neutral gives 6.
        int i = zIsEmpty ? 0 : 1;
        if (zIsEmpty) {
            dialogParams.positiveButton.setVisibility(View.GONE);
        } else {
            dialogParams.positiveButton.setText(null);
            dialogParams.positiveButton.setVisibility(View.VISIBLE);
        }
        Button button2 = viewGroup4.findViewById(android.R.id.button2);
        dialogParams.negativeButton = button2;
        button2.setOnClickListener(dialogParams.pendingRunnable);
        if (TextUtils.isEmpty(null)) {
            dialogParams.negativeButton.setVisibility(View.GONE);
        } else {
            dialogParams.negativeButton.setText(null);
            dialogParams.negativeButton.setVisibility(View.VISIBLE);
            i |= 2;
        }
        Button button3 = viewGroup4.findViewById(android.R.id.button3);
        dialogParams.neutralButton = button3;
        button3.setOnClickListener(dialogParams.pendingRunnable);
        if (TextUtils.isEmpty(null)) {
            dialogParams.neutralButton.setVisibility(View.GONE);
        } else {
            dialogParams.neutralButton.setText(null);
            dialogParams.neutralButton.setVisibility(View.VISIBLE);
            i |= 4;
        }
        TypedValue typedValue = new TypedValue();
        dialogParams.context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, typedValue, true);
        // a single visible button is centered when the theme asks for it
        if (typedValue.data != 0) {
            // Exact equality means only a lone button is adjusted; two or more, such as 1|2 = 3,
            // keep their layout. The lone button gets centre gravity and weight 0.5.
            if (i == 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialogParams.positiveButton.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.weight = 0.5f;
                dialogParams.positiveButton.setLayoutParams(layoutParams);
            } else if (i == 2) {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) dialogParams.negativeButton.getLayoutParams();
                layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams2.weight = 0.5f;
                dialogParams.negativeButton.setLayoutParams(layoutParams2);
            } else if (i == 4) {
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) dialogParams.neutralButton.getLayoutParams();
                layoutParams3.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams3.weight = 0.5f;
                dialogParams.neutralButton.setLayoutParams(layoutParams3);
            }
        }
        // A mask of 0 hides the whole button panel, and z3 reads that below.
        if (i == 0) {
            viewGroup4.setVisibility(View.GONE);
        }
        if (dialogParams.customView != null) {
            ViewGroup.LayoutParams layoutParams4 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A custom title view goes first in the top panel, full width and wrap-content height,
            // and replaces the standard title template.
            viewGroup2.addView(dialogParams.customView, 0, layoutParams4);
            window.findViewById(R.id.title_template).setVisibility(View.GONE);
        } else {
            dialogParams.iconView = window.findViewById(android.R.id.icon);
            // An empty title or a false showTitle hides the title template, the icon and the whole
            // top panel, which makes z2 false below.
            if (TextUtils.isEmpty(dialogParams.title) || !dialogParams.showTitle) {
                window.findViewById(R.id.title_template).setVisibility(View.GONE);
                dialogParams.iconView.setVisibility(View.GONE);
                viewGroup2.setVisibility(View.GONE);
            } else {
                dialogParams.titleView = window.findViewById(R.id.alertTitle);
                dialogParams.titleView.setText(dialogParams.title);
                // A nonzero iconId wins over the icon Drawable. With neither set, the title
                // borrows the icon view's padding and the icon is hidden.
                int i3 = dialogParams.iconId;
                if (i3 != 0) {
                    dialogParams.iconView.setImageResource(i3);
                } else {
                    Drawable drawable = dialogParams.icon;
                    if (drawable != null) {
                        dialogParams.iconView.setImageDrawable(drawable);
                    } else {
                        dialogParams.titleView.setPadding(dialogParams.iconView.getPaddingLeft(), dialogParams.iconView.getPaddingTop(), dialogParams.iconView.getPaddingRight(), dialogParams.iconView.getPaddingBottom());
                        dialogParams.iconView.setVisibility(View.GONE);
                    }
                }
            }
        }
        // z is the custom panel's visibility, z2 the top (title) panel's and z3 the button
        // panel's; the spacing, padding and indicator steps below depend on them.
        boolean z = viewGroup.getVisibility() != View.GONE;
        boolean z2 = viewGroup2 != null && viewGroup2.getVisibility() != View.GONE;
        boolean z3 = viewGroup4.getVisibility() != View.GONE;
        // Without buttons, a spacer at the bottom of the content is shown if the layout has one.
        if (!z3) {
            View viewStub4 = viewGroup3.findViewById(R.id.textSpacerNoButtons);
            if (viewStub4 != null) {
                viewStub4.setVisibility(View.VISIBLE);
            }
        }
        // When a title shows, the scroll view clips to its padding, and the divider under the
        // title appears only when a list is present.
        if (z2) {
            NestedScrollView nestedScrollView2 = dialogParams.scrollView;
            if (nestedScrollView2 != null) {
                nestedScrollView2.setClipToPadding(true);
            }
            View viewStub4 = dialogParams.listView != null ? viewGroup2.findViewById(R.id.titleDividerNoCustom) : null;
            if (viewStub4 != null) {
                viewStub4.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a title, a spacer at the top of the content is shown instead.
            View viewStub5 = viewGroup3.findViewById(R.id.textSpacerNoTitle);
            if (viewStub5 != null) {
                viewStub5.setVisibility(View.VISIBLE);
            }
        }
        AlertController$RecycleListView recycleListView = dialogParams.listView;
        if (recycleListView instanceof AlertController$RecycleListView) {
            if (!z3 || !z2) {
                // Padding changes only on the sides that lack a neighbour. For example, a title
                // with no buttons keeps the top padding and takes mPaddingBottomNoButtons at the
                // bottom.
                recycleListView.setPadding(recycleListView.getPaddingLeft(), z2 ? recycleListView.getPaddingTop() : recycleListView.mPaddingTopNoTitle, recycleListView.getPaddingRight(), z3 ? recycleListView.getPaddingBottom() : recycleListView.mPaddingBottomNoButtons);
            }
        }
        if (!z) {
            ViewGroup viewGroup6 = dialogParams.listView;
            if (viewGroup6 == null) {
                viewGroup6 = dialogParams.scrollView;
            }
            if (viewGroup6 != null) {
                // Bit 1 follows the title panel and bit 2 the button panel; for example, a title
                // with no buttons gives 1, and both give 3. The list, or else the scroll view,
                // receives them with mask 3.
                int i4 = (z3 ? 2 : 0) | (z2 ? 1 : 0);
                View viewFindViewById = window.findViewById(R.id.scrollIndicatorUp);
                View viewFindViewById2 = window.findViewById(R.id.scrollIndicatorDown);
                WeakHashMap weakHashMap = ViewCompatCache.viewMap;
                ScrollIndicatorHelper.setScrollIndicators(viewGroup6, i4, 3);
                // The separate up and down indicator views are removed from the content panel once
                // indicators are set on the scrolling view itself.
                if (viewFindViewById != null) {
                    viewGroup3.removeView(viewFindViewById);
                }
                if (viewFindViewById2 != null) {
                    viewGroup3.removeView(viewFindViewById2);
                }
            }
        }
        AlertController$RecycleListView recycleListView3 = dialogParams.listView;
        // The adapter is attached only after the list sits in the layout. A checkedItem of -1 or
        // less means nothing is preselected; checkedItem 2 checks row 2 and scrolls to it.
        if (recycleListView3 != null) {
            ListAdapter listAdapter = dialogParams.adapter;
            if (listAdapter != null) {
                recycleListView3.setAdapter(listAdapter);
                int i5 = dialogParams.checkedItem;
                if (i5 > -1) {
                    recycleListView3.setItemChecked(i5, true);
                    recycleListView3.setSelection(i5);
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // If the scroll view consumes the key, for example by scrolling, the event stops here;
        // otherwise the dialog's default handling runs.
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Key-up follows the same order as onKeyDown, so the scroll view sees both halves of a key
        // press.
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        DialogParams dialogParams = this.controller;
        // The stored title is what onCreate reads; before onCreate, titleView is null and only
        // this field changes.
        dialogParams.title = charSequence;
        TextView textView = dialogParams.titleView;
        // After onCreate has found the title view, the visible text is updated at once.
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
