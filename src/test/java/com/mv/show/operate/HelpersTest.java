/*
 * Robolectric tests of CImage's bitmap helpers (fit, scale, resize, rotate and lightness) and of
 * MyPro's asset readers. Native graphics mode makes sizes and pixels real. Where a helper's flag
 * is true and the test checks it, the source comes back recycled, so a caller must not reuse that
 * bitmap.
 */
package com.mv.show.operate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest {
    private static Bitmap bitmap(int w, int h) {
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // One solid colour lets a pixel read after scaling show that the content came through
        // unchanged.
        bmp.eraseColor(0xFF3366CC);
        return bmp;
    }

    private static void assertSize(int w, int h, Bitmap bmp) {
        assertEquals(w, bmp.getWidth());
        assertEquals(h, bmp.getHeight());
    }

    @Test
    public void fittingKeepsTheAspectInsideTheBox() {
        Bitmap src = bitmap(800, 600);
        // The smaller of 400/800 and 400/600 is 0.5, so 800x600 becomes 400x300; true recycles the
        // source.
        Bitmap wide = CImage.FittingWindow(src, 400, 400, true);
        assertSize(400, 300, wide);
        assertEquals(0xFF3366CC, wide.getPixel(200, 150));
        assertTrue(src.isRecycled());
        // Fitting also enlarges: 100x200 scales by 2 to 200x400.
        assertSize(200, 400, CImage.FittingWindow(bitmap(100, 200), 400, 400, false));
        Bitmap same = bitmap(40, 40);
        // Even at the same size, a new mutable bitmap comes back, not the input.
        Bitmap copy = CImage.FittingWindow(same, 40, 40, true);
        assertNotSame(same, copy);
        assertTrue(copy.isMutable() && !copy.isRecycled());
    }

    @Test
    public void scaleResizeAndRotate() {
        assertSize(5, 10, CImage.scale(bitmap(10, 20), 0.5f, false));
        // 0.01 of 10x20 would be 0.1x0.2; the size is expected never to drop below 1x1.
        assertSize(1, 1, CImage.scale(bitmap(10, 20), 0.01f, false));
        // resize ignores the aspect ratio.
        assertSize(30, 5, CImage.resize(bitmap(10, 20), 30, 5, false));
        Bitmap half = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        half.eraseColor(0xFF000000);
        half.setPixel(0, 0, 0xFFFFFFFF);
        // A quarter turn of 10x20 gives 20x10. The white top-left pixel ends at (19, 0), the
        // top-right corner, as a clockwise turn moves it.
        Bitmap turned = CImage.rotate(half, 90, true);
        assertSize(20, 10, turned);
        assertEquals(0xFFFFFFFF, turned.getPixel(19, 0));
        assertTrue(half.isRecycled());
    }

    @Test
    public void brightScalesLightnessOnly() {
        // Pure red has a lightness of 50%; halving that gives 25%, which is 0x80 red, with hue and
        // saturation kept.
        assertEquals(0xFF800000, CImage.bright(0xFFFF0000, 0.5f));
        assertEquals(0xFF3366CC, CImage.bright(0xFF3366CC, 1f));
        // 0xC0C0C0 has a lightness of about 75%; doubling it passes 100% and clamps to white.
        assertEquals(0xFFFFFFFF, CImage.bright(0xFFC0C0C0, 2f));
        int[] hsl = new int[3];
        CImage.RGB2HSL(0xFF646464, hsl);
        // For grey the saturation is 0, and the lightness of 100 equals the 0x64 channels, on a
        // scale of 0 to 255.
        assertArrayEquals(new int[] {170, 0, 100}, hsl);
    }

    @Test
    public void assetsAreReadAndListedWithTheirFolder() {
        Context context = RuntimeEnvironment.getApplication();
        byte[] png = MyPro.getBytesFromAssets("pic_a/1.png", context);
        // A PNG file starts with 0x89 followed by the letters PNG.
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
        // Listing prefixes each name with its folder and is expected to return the names in order.
        assertArrayEquals(new String[] {"pic_a/1.png", "pic_a/2.png", "pic_a/3.png"},
                MyPro.getAssetsFile("pic_a", context.getAssets()));
    }
}
