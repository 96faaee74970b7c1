/*
 * Checks the root package's UI helpers against real Android objects, with native graphics so
 * shapes and shadows produce real pixels. Each test builds small inputs by hand, such as paths,
 * bit sets, an emoji trie with hand-laid flat-buffer metadata, insets, parcels, handler messages,
 * popups and dialogs. It then checks the observable result: bounds, pixel alpha, return codes,
 * spans, view state or callbacks. Tests that depend on the main looper idle it explicitly. Tests
 * whose work runs on a background dispatcher poll with short sleeps until a result appears.
 */
package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.MenuPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/** Issue 14: rules of the root package's view, shape, insets, menu and state helpers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RootUiHelpersTest {
    /**
     * The application context is enough for tests that need no activity window.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pathStepsAddInUntransformedSpace() {
        Matrix shift = new Matrix();
        shift.setTranslate(100, 0);
        Path path = new Path();
        path.moveTo(0, 0);
        // The path already sits at (100, 0), while each step gets the same shift and must apply it
        // to its own untransformed coordinates.
        path.transform(shift);
        PointPathEffect line = new PointPathEffect();
        line.pointX = 10;
        line.pointY = 20;
        // The line runs to (10, 20) before the shift, so it lands at (110, 20).
        line.applyToPath(shift, path);
        // The arc's oval spans x 0..40 and y 40..80, so after the shift its edges give bounds
        // right 140 and bottom 80.
        ArcShape arc = new ArcShape(0, 40, 40, 80);
        arc.sweepAngle = 90;
        arc.applyToPath(shift, path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // The line ends at (10, 20) and the quarter arc reaches (20, 80), both shifted by 100.
        assertEquals(100, bounds.left, 0.5f);
        assertEquals(140, bounds.right, 0.5f);
        assertEquals(80, bounds.bottom, 0.5f);
    }

    @Test
    public void edgeShadowFadesOutAwayFromTheEdgeAndGroupsUseTheirOwnMatrix() {
        PointPathEffect end = new PointPathEffect();
        end.pointX = 20;
        end.pointY = 10;
        // The end point shares y 10 with the given start coordinates, so the edge is horizontal
        // and its angle is 0.
        EdgeShadowOperation edge = new EdgeShadowOperation(end, 0, 10);
        assertEquals(0, edge.computeAngle(), 0.001f);
        ShadowContext shadows = new ShadowContext(Color.BLACK);
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // The shadow size is 5 and the matrix is the identity, drawn into a 20 by 20 bitmap.
        edge.draw(new Matrix(), shadows, 5, new Canvas(bitmap));
        // The strip covers the 5 pixels above the edge: darkest next to it, none below it.
        assertTrue(Color.alpha(bitmap.getPixel(10, 9)) > Color.alpha(bitmap.getPixel(10, 6)));
        // Row 14 lies below the edge at y 10, on the side the strip never covers.
        assertEquals(0, Color.alpha(bitmap.getPixel(10, 14)));

        Matrix down = new Matrix();
        // Moving down 5 puts the edge at y 15, so its strip now reaches row 14.
        down.setTranslate(0, 5);
        ArrayList<Shadow> steps = new ArrayList<>();
        steps.add(edge);
        Bitmap grouped = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        new ShadowGroup(steps, down).draw(new Matrix(), shadows, 5, new Canvas(grouped));
        assertTrue(Color.alpha(grouped.getPixel(10, 14)) > 0);

        // A corner of zero width has no gradient radius, so it draws nothing.
        Bitmap corner = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ArcShape flat = new ArcShape(10, 0, 10, 20);
        flat.sweepAngle = -90;
        new CornerShadowRenderer(flat).draw(new Matrix(), shadows, 5, new Canvas(corner));
        assertEquals(0, Color.alpha(corner.getPixel(10, 10)));
    }

    @Test
    public void nestedBitSetSpillsIntoItsChildAndBack() {
        // Each level holds 64 bits, and higher indices spill into a child set.
        NestedBitSet bits = new NestedBitSet(0);
        bits.setBit(63);
        bits.setBit(2);
        // Inserting a set bit at 0 shifts every bit up one: 2 becomes 3 and 63 becomes 64.
        bits.insertBit(0, true);
        // The old bit 63 moved to index 64, which lives in the child.
        assertTrue(bits.get(64));
        assertTrue(bits.get(3));
        // Set bits below 65 are 0, 3 and 64, which makes 3.
        assertEquals(3, bits.countBitsBelow(65));
        // The call returns true because the removed bit 0 was set, and it shifts 3 back to 2 and
        // 64 back to 63.
        assertTrue(bits.removeBit(0));
        assertTrue(bits.get(63));
        assertFalse(bits.get(64));
        // Below 64 only bits 2 and 63 remain set, which makes 2.
        assertEquals(2, bits.countBitsBelow(64));
    }

    @Test
    public void emojiAreMatchedBySequenceAndMarkedInShownTextOnceLoaded() {
        EmojiNode root = new EmojiNode();
        EmojiNode smile = new EmojiNode();
        EmojiNode smileTone = new EmojiNode();
        root.children = new SparseArray<>();
        // The trie is keyed by code point: root, then U+1F600, then the skin-tone modifier
        // U+1F3FB.
        root.children.put(0x1F600, smile);
        smile.children = new SparseArray<>();
        smile.children.put(0x1F3FB, smileTone);
        // The lone emoji's metadata sets the emoji-style flag, while the toned sequence's does
        // not.
        smile.metadata = new EmojiGlyph(table(true), new int[]{0x1F600});
        smileTone.metadata = new EmojiGlyph(table(false), new int[]{0x1F600, 0x1F3FB});

        EmojiMatcher matcher = new EmojiMatcher(root, false, null);
        // In these calls 2 comes back while the sequence may still grow, and 3 when a non-matching
        // code point ends a match.
        assertEquals(2, matcher.processCodePoint(0x1F600));
        assertEquals(2, matcher.processCodePoint(0x1F3FB));
        assertEquals(3, matcher.processCodePoint('a'));
        assertSame(smileTone, matcher.lastEmojiNode);
        // A single code point counts only when its metadata asks for emoji style (field 6).
        assertEquals(2, matcher.processCodePoint(0x1F600));
        assertEquals(3, matcher.processCodePoint('b'));
        assertSame(smile, matcher.lastEmojiNode);
        // U+FE0E asks for text presentation and drops the partial match.
        assertEquals(2, matcher.processCodePoint(0x1F600));
        // The partial match is dropped, returning 1 and resetting state to 1.
        assertEquals(1, matcher.processCodePoint(0xFE0E));
        assertEquals(1, matcher.state);

        GlyphCompat compat = GlyphCompat.init(null);
        WrappedTransformationMethod method = new WrappedTransformationMethod(null);
        View view = new View(context);
        String text = "a\uD83D\uDE00b";
        // Before metadata is loaded, the exact same text object comes back untouched.
        assertSame(text, method.getTransformation(text, view));
        // Handing the trie to the loader marks the metadata as loaded for later transformations.
        new SubscriberBridge(compat.loader).onSubscribe(new GlyphMetadata(root));
        android.text.Spanned shown = (android.text.Spanned) method.getTransformation(text, view);
        GlyphSpan[] spans = shown.getSpans(0, shown.length(), GlyphSpan.class);
        assertEquals(1, spans.length);
        assertEquals(1, shown.getSpanStart(spans[0]));
        // The surrogate pair fills chars 1 and 2, so the span covers 1 to 3 and leaves the letters
        // outside it.
        assertEquals(3, shown.getSpanEnd(spans[0]));
    }

    /** A flat-buffer table whose field at vtable offset 6 holds the given flag byte. */
    private static BaseFragmentState table(boolean flag) {
        ByteBuffer buffer = ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The vtable at byte 0 is 8 bytes long.
        buffer.putShort(0, (short) 8);
        // The table's inline size is 8 bytes.
        buffer.putShort(2, (short) 8);
        // Vtable slot 6 says the field sits 4 bytes into the table.
        buffer.putShort(6, (short) 4);
        // The table's soffset is 8, so its vtable is found at 8 - 8 = 0.
        buffer.putInt(8, 8);
        // The flag byte sits at 8 + 4 = 12, where the slot points.
        buffer.put(12, (byte) (flag ? 1 : 0));
        // The state object only carries the buffer and the table position.
        BaseFragmentState state = new PlaceholderState();
        state.buffer = buffer;
        state.position = 8;
        return state;
    }

    @Test
    public void insetsBuilderSetsInsetsByCompatTypeBits() {
        // Compat bit 1 maps to status bars and bit 8 to the IME.
        assertEquals(WindowInsets.Type.statusBars() | WindowInsets.Type.ime(), InsetsTypeMask.toPlatformTypeMask(1 | 8));
        InsetsTypeAdapter builder = new InsetsTypeAdapter();
        builder.setInsets(1, new InsetsValue(0, 24, 0, 0));
        WindowInsets insets = builder.build().insets;
        assertEquals(24, insets.getInsets(WindowInsets.Type.statusBars()).top);
        // Types that were never set report zero insets.
        assertEquals(0, insets.getInsets(WindowInsets.Type.navigationBars()).bottom);
    }

    @Test
    public void transitionAlphaRampsInAndHoldsOnExit() {
        TransitionState state = new TransitionState();
        state.enterStart = 100;
        state.enterDuration = 100;
        state.exitDuration = 100;
        state.holdValue = 0.4f;
        // Before enterStart the alpha is 0.
        assertEquals(0f, state.computeAlpha(50), 0f);
        // Halfway through the enter it is 0.25, and once the enter is done it stays at 0.5.
        assertEquals(0.25f, state.computeAlpha(150), 0.001f);
        assertEquals(0.5f, state.computeAlpha(900), 0.001f);
        state.exitStart = 1000;
        // With exitStart set, halfway through the exit gives 0.8, and long after the end gives 1.
        assertEquals(0.8f, state.computeAlpha(1050), 0.001f);
        assertEquals(1f, state.computeAlpha(5000), 0.001f);
    }

    @Test
    public void menuItemsAreWrappedOnceAndOthersPassThrough() {
        // An anonymous subclass with no overrides, so only the base class's wrapping is exercised.
        MenuItemWrapperCache cache = new MenuItemWrapperCache(context) {
        };
        ActionMenuItem item = new ActionMenuItem(context, 0, 1, 0, 0, "Share");
        MenuItem wrapped = cache.wrapMenuItem(item);
        // The same item maps to the cached wrapper on a second call.
        assertSame(wrapped, cache.wrapMenuItem(item));
        assertEquals("Share", wrapped.getTitle().toString());
        // A wrapper passed back in is returned as it is, not wrapped again.
        assertSame(wrapped, cache.wrapMenuItem(wrapped));
    }

    /** A screen with one panel that keeps the panel it closed and counts its day/night refreshes. */
    private static final class Host extends ScreenHost {
        /**
         * Every feature id gets this one panel with id 0.
         */
        final BarsController panel = new BarsController(0);
        BarsController dismissed;
        int refreshes;

        Host(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent keyEvent) {
            // Returning false leaves key events unconsumed by this host.
            return false;
        }

        @Override
        public BarsController getPanel(int featureId) {
            return panel;
        }

        @Override
        public void dismissPanel(BarsController p, boolean doCallback) {
            dismissed = p;
        }

        @Override
        public boolean refreshState(boolean allowRecreation, boolean isLocalNightMode) {
            refreshes++;
            // Reports that the refresh was applied.
            return true;
        }
    }

    @Test
    public void screenHostClosesItsPanelOnFarTouchesAndRefreshesOnItsOwnBroadcasts() {
        Host host = new Host(context);
        BarsController panel = host.panel;
        DismissibleFrameLayout frame = new DismissibleFrameLayout(host, new ThemeContext(context, androidx.appcompat.R.style.Theme_AppCompat));
        // The frame spans 0..100 on both axes.
        frame.layout(0, 0, 100, 100);
        // x 105 is 5 pixels past the right edge and still counts as near, so nothing is
        // intercepted or dismissed.
        assertFalse(frame.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 105, 50, 0)));
        assertNull(host.dismissed);
        // x 106 is past that margin, so the touch is intercepted and the panel is dismissed.
        assertTrue(frame.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 106, 50, 0)));
        assertSame(panel, host.dismissed);

        // Mode 0 follows power-save changes only, and one registration never stacks receivers.
        ModeReceiverRegistration registration = new ModeReceiverRegistration(host, 0);
        registration.register();
        // The repeat register must not add a second receiver, or the broadcast below would count
        // twice.
        registration.register();
        context.sendBroadcast(new android.content.Intent("android.os.action.POWER_SAVE_MODE_CHANGED"));
        // In mode 0 the time tick is ignored, so only the power-save broadcast refreshes.
        context.sendBroadcast(new android.content.Intent("android.intent.action.TIME_TICK"));
        // Broadcasts are delivered only when the main looper is idled.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.refreshes);
        registration.unregister();
        // A repeated unregister must not throw.
        registration.unregister();
        context.sendBroadcast(new android.content.Intent("android.os.action.POWER_SAVE_MODE_CHANGED"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.refreshes);
    }

    @Test
    public void savedStatesReadBackAndEmptyStateRefusesASuperState() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Parcel parcel = Parcel.obtain();
        new BundleParcel(bundle).writeToParcel(parcel, 0);
        // Rewinding to 0 is needed before the bytes can be read back.
        parcel.setDataPosition(0);
        BundleParcel back = BundleParcel.CREATOR.createFromParcel(parcel);
        assertEquals("v", back.bundle.getString("k"));
        parcel.recycle();

        Parcel withState = Parcel.obtain();
        // The parcel holds a non-null parcelable where the creator reads the super state.
        withState.writeParcelable(new BundleParcel(bundle), 0);
        withState.setDataPosition(0);
        try {
            // The creator built with 3 refuses a non-null super state and throws with the message
            // checked below.
            new MultiParcelableCreator(3).createFromParcel(withState, getClass().getClassLoader());
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("superState must be null", expected.getMessage());
        }
        withState.recycle();
    }

    @Test
    public void dialogHandlerRunsButtonClicksAndDismissalsLaterAndPassesSessionIds() throws Exception {
        int[] seen = {0, 0};
        // Only dismiss matters here, and each call counts up in seen[1].
        DialogInterface dialog = new DialogInterface() {
            public void cancel() {
            }

            public void dismiss() {
                seen[1]++;
            }
        };
        DialogHandler handler = new DialogHandler(dialog);
        // A message whose what is -2 carries a click listener, and the handler calls it with the
        // dialog and -2 as which.
        handler.obtainMessage(-2, (DialogInterface.OnClickListener) (d, which) -> {
            assertSame(dialog, d);
            seen[0] = which;
        }).sendToTarget();
        // what 1 asks the handler to dismiss the dialog passed as obj.
        handler.obtainMessage(1, dialog).sendToTarget();
        // Nothing has run yet, because the handler only acts once the looper is idled.
        assertEquals(0, seen[1]);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-2, seen[0]);
        assertEquals(1, seen[1]);

        DialogHandler sessions = new DialogHandler(new BackgroundDispatcher());
        android.os.Message update = sessions.obtainMessage(3);
        Bundle extras = new Bundle();
        // The session id travels in the message's data bundle under this key.
        extras.putString("SessionUpdateExtra", "s-42");
        update.setData(extras);
        update.sendToTarget();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The update finishes on a background dispatcher, so the test polls every 20 ms up to 100
        // times; current is static and shared.
        for (int i = 0; i < 100 && SessionUpdateAction.current == null; i++) {
            Thread.sleep(20);
        }
        assertEquals(new SessionDetails("s-42"), SessionUpdateAction.current);
    }

    @Test
    public void menuPopupsFollowTheirAnchorCloseWhenItHidesAndModalOnesAreLeftAlone() {
        // setup resumes the activity so that its window can host popups.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, 50, 50);
        activity.setContentView(root);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Context themed = new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat);
        // The non-modal popup is watched by the single-menu tracker, and the modal one by the
        // cascade holder.
        MenuPopupWindow single = popup(themed, anchor, false);
        MenuPopupWindow modal = popup(themed, anchor, true);
        FixedViewTracker tracker = new FixedViewTracker(single);
        tracker.shownAnchorView = anchor;
        GlobalLayoutHolder cascade = new GlobalLayoutHolder();
        cascade.shownAnchorView = anchor;
        cascade.showingMenus.add(new ResourceBinding(modal, null, 0));

        tracker.globalLayoutListener.onGlobalLayout();
        // While the anchor is visible, a layout pass keeps the popup showing.
        assertTrue(single.isShowing());
        anchor.setVisibility(View.GONE);
        tracker.globalLayoutListener.onGlobalLayout();
        cascade.globalLayoutListener.onGlobalLayout();
        assertFalse(single.isShowing());
        // The modal popup stays shown even though its anchor is gone.
        assertTrue(modal.isShowing());
    }

    private static MenuPopupWindow popup(Context context, View anchor, boolean modal) {
        // An adapter and an anchor must be set before show can display a list.
        MenuPopupWindow popup = new MenuPopupWindow(context, null, 0, 0);
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"a"}));
        popup.setAnchorView(anchor);
        popup.setModal(modal);
        popup.show();
        return popup;
    }

    @Test
    public void clearTextIconShowsWithFocusAndTextAndItsClickEmptiesTheField() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Context themed = new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat);
        ExpandableView end = new ExpandableView(themed);
        EditText field = new EditText(themed);
        FrameLayout root = new FrameLayout(activity);
        root.addView(field);
        root.addView(end);
        activity.setContentView(root);
        ClearTextEndIconDelegate icon = new ClearTextEndIconDelegate(end);
        icon.initAnimators();
        icon.onEditTextAttached(field);
        // An empty field shows no icon.
        assertFalse(end.isIconShown());

        field.setText("abc");
        field.requestFocus();
        // The listener is called directly with hasFocus true, on a field that now has text.
        icon.getOnEditTextFocusChangeListener().onFocusChange(field, true);
        assertTrue(end.isIconShown());
        // Clicking the icon empties the field.
        icon.getOnIconClickListener().onClick(end.iconView);
        assertEquals("", field.getText().toString());
        icon.getOnEditTextFocusChangeListener().onFocusChange(field, true);
        // After refocusing on the empty field, idling one second lets the hide run to its end.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(end.isIconShown());
    }

    @Test
    public void dialogListClicksCloseSingleChoiceListsOnlyAndPanelsReplaceTheScrollArea() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Context themed = new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat);
        BaseDialog dialog = new BaseDialog(themed, 0);
        DialogParams params = new DialogParams(themed, dialog, dialog.getWindow());
        DialogBuilder builder = new DialogBuilder();
        int[] picked = {-1};
        builder.itemClickListener = (d, which) -> picked[0] = which;
        ListView list = new ListView(themed);

        // In a multi-choice list a click reports the index but leaves the dialog open.
        builder.multiChoice = true;
        dialog.show();
        new ListItemClickListener(0, builder, params).onItemClick(list, null, 2, 2);
        assertEquals(2, picked[0]);
        assertTrue(dialog.isShowing());
        builder.multiChoice = false;
        // In a single-choice list the click reports index 1 and dismisses the dialog.
        new ListItemClickListener(0, builder, params).onItemClick(list, null, 1, 1);
        assertEquals(1, picked[0]);
        assertFalse(dialog.isShowing());

        FrameLayout parent = new FrameLayout(themed);
        View scroll = new View(themed);
        parent.addView(scroll);
        FrameLayout custom = new FrameLayout(themed);
        // Without a custom view, the scroll area passed in comes back unchanged.
        assertSame(parent, DialogParams.replaceOrInflate(null, parent));
        // A custom view is returned in place of the scroll area, which is removed from its parent,
        // leaving it empty.
        assertSame(custom, DialogParams.replaceOrInflate(custom, scroll));
        assertEquals(0, parent.getChildCount());
    }
}
