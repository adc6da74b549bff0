/*
 * Robolectric tests of the cosplay app: the menu activity with six buttons, the picture viewer
 * showActivity, whose showView keeps its paging state in an OptShow, the back key, and the ad
 * views added by the viewer and by Invoker. Native graphics mode gives bitmaps real sizes and
 * pixels, which the fitting checks rely on. Viewer tests start showActivity through an intent
 * whose int extra type picks the picture folder. Touches page through the pictures with a wipe,
 * and the touch helper waits for the wipe to end before any check.
 */
package com.mv.cosplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.l.adlib_android.AdView;
import com.mv.show.operate.OptShow;
import com.selrorio.AdViewLayout;
import com.selrorio.Invoker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    // Robolectric's screen is 320x470; pic_a holds 64x32, 30x90 and 50x50 pictures.
    private static final int TOP = 100, BOTTOM = 400;
    /**
     * A button's index in this array is the type it must pass and the request code it must use, so
     * the order must follow the menu.
     */
    private static final int[] BUTTONS = {R.id.btn_a, R.id.btn_b, R.id.btn_c, R.id.btn_d, R.id.btn_e, R.id.btn_f};

    /**
     * A negative type leaves the type extra out altogether, so the viewer sees no type at all
     * rather than a bad one.
     */
    private static showActivity viewer(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), showActivity.class);
        if (type >= 0)
            intent.putExtra("type", type);
        return Robolectric.buildActivity(showActivity.class, intent).setup().get();
    }

    private static showView view(showActivity activity) {
        return (showView) activity.findViewById(R.id.ViewShow);
    }

    /**
     * Sends only ACTION_DOWN at x 10. It then polls mActionMove up to 100 times, 50 ms apart
     * (about 5 s), until the wipe settles at 0, and idles the main looper so that work posted to
     * it runs before the asserts.
     */
    private static void touch(showView view, int y) throws InterruptedException {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int n = 0; n < 100 && view.mOptShow.mActionMove != 0; n++)
            Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsSixButtonsFullScreenWithoutTitle() {
        // setup runs create, start and resume, so the window flags and the shown state of the
        // buttons are final.
        mainactivity activity = Robolectric.buildActivity(mainactivity.class).setup().get();
        Window window = activity.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        int flags = window.getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        for (int id : BUTTONS)
            assertTrue(activity.findViewById(id).isShown());
    }

    @Test
    public void buttonsOpenTheViewerWithTheirType() {
        mainactivity activity = Robolectric.buildActivity(mainactivity.class).setup().get();
        for (int type = 0; type < BUTTONS.length; type++) {
            // Each click must start showActivity for a result, with the button's index as both the
            // type extra and the request code; getNextStartedActivityForResult consumes one start
            // per click.
            activity.findViewById(BUTTONS[type]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(showActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(type, started.intent.getIntExtra("type", -1));
            assertEquals(type, started.requestCode);
        }
    }

    @Test
    public void viewerShowsTheFirstPictureFittedAndCentred() {
        OptShow opt = view(viewer(2)).mOptShow;
        // pic_c/1.png is 64x32: 320 wide fills the screen's width.
        assertEquals(320, opt.getShowPic().getWidth());
        // 64x32 scaled by 320 / 64 = 5 gives 160 high, well inside 470, so the width sets the
        // scale and mPosX stays 0.
        assertEquals(160, opt.getShowPic().getHeight());
        assertEquals(0, opt.mPosX);
        assertEquals(0xFF1EBEC8, opt.getShowPic().getPixel(100, 100));
        assertEquals(255, opt.mAlpha);
    }

    @Test
    public void viewerWithoutTypeShowsNoPicture() {
        // Without the extra, mCurType is -1 and no picture is loaded.
        showView view = view(viewer(-1));
        assertEquals(-1, view.mOptShow.mCurType);
        assertNull(view.mOptShow.getShowPic());
    }

    @Test
    public void touchesPageWithTheWipeAndWrap() throws InterruptedException {
        showView view = view(viewer(0));
        OptShow opt = view.mOptShow;
        // A touch low on the screen moves forward, from picture 0 to 1, and mAlpha ends at 255
        // once the wipe is over.
        touch(view, BOTTOM);
        assertEquals(1, opt.mCurPicId);
        assertEquals(255, opt.mAlpha);
        assertEquals(0, opt.mActionMove);
        // pic_a/2.png is 30x90: 470 high and 156 wide, centred across.
        assertEquals(156, opt.getShowPic().getWidth());
        assertEquals(470, opt.getShowPic().getHeight());
        // 156 comes from 30 * 470 / 90 = 156.7, truncated; (320 - 156) / 2 = 82.
        assertEquals(82, opt.mPosX);
        // The previous picture, 1.png at 64x32, is kept as the last one for the wipe, still fitted
        // at 320 wide.
        assertEquals(320, opt.getShowPicLast().getWidth());

        // Touches high on the screen go back and wrap: from 1 to 0, then from 0 to 2, the last of
        // three, with mAlpha ending at 0.
        touch(view, TOP);
        touch(view, TOP);
        assertEquals(2, opt.mCurPicId);
        assertEquals(0, opt.mAlpha);
        assertEquals(0, opt.mActionMove);
        // A forward touch on the last picture wraps around to the first.
        touch(view, BOTTOM);
        assertEquals(0, opt.mCurPicId);
    }

    @Test
    public void stepsStopAtTheEndsAndUnknownTypesAreRefused() {
        // toLast and toNext return false at the ends instead of wrapping as touches do; two steps
        // reach picture 2 of 3.
        OptShow opt = view(viewer(0)).mOptShow;
        assertFalse(opt.toLast());
        assertTrue(opt.toNext());
        assertTrue(opt.toNext());
        assertFalse(opt.toNext());
        assertEquals(2, opt.mCurPicId);
        assertEquals(0, opt.mAlpha);
        // setType returns -1 for a type with no folder, yet mCurType still records 7.
        assertEquals(-1, opt.setType(7));
        assertEquals(7, opt.mCurType);
    }

    @Test
    public void backKeyEndsTheProcess() {
        showActivity activity = viewer(0);
        // Back in the viewer must kill the app's own process, which ShadowProcess records by pid.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void viewerHoldsBothAdViews() throws Exception {
        showActivity activity = viewer(0);
        ViewGroup ads = (ViewGroup) activity.findViewById(R.id.adLayout);
        assertEquals(2, ads.getChildCount());
        View banner = ads.getChildAt(0);
        // listener is private in AdView, so reflection reads it to check that the activity
        // registered itself as the banner's listener.
        java.lang.reflect.Field listener = AdView.class.getDeclaredField("listener");
        listener.setAccessible(true);
        assertSame(activity, listener.get(banner));
        assertTrue(ads.getChildAt(1) instanceof AdViewLayout);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ads.getChildAt(1).getLayoutParams().width);
        // MATCH_PARENT must lay the slot out at the full screen width of 320.
        assertEquals(320, ads.getChildAt(1).getWidth());
    }

    @Test
    public void invokerAddsTheAdSlotAndIsCalledBack() {
        Invoker activity = Robolectric.buildActivity(Invoker.class).setup().get();
        LinearLayout top = (LinearLayout) activity.findViewById(R.id.topviewtopLayout);
        // Invoker must append the slot as the last child of topviewtopLayout, and exactly one
        // entry under the tag AdView SDK is expected once setup has attached it.
        assertTrue(top.getChildAt(top.getChildCount() - 1) instanceof AdViewLayout);
        assertEquals(1, ShadowLog.getLogsForTag("AdView SDK").size());
    }
}
