/*
 * Robolectric tests of the ad library's file cache and full-screen ad list. Each cache test points
 * k.j at a temporary folder and calls AdFileCache.loadFiles before using findFile or addFile,
 * since both act on what the last load found. The handler test lets the main looper deliver
 * message 200, then delivers it again by hand after adding an ad.
 */
package com.l.adlib_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AdLibTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Creates an empty file and sets its modification time in milliseconds, so the eviction test
     * can make one file clearly the oldest.
     */
    private File cached(String name, long modified) throws Exception {
        File file = folder.newFile(name);
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void loadsOnlyAdFilesAndFindsThemByName() throws Exception {
        // Only names ending in ad, in any case and including the bare name ad, are expected to
        // load; other.txt and bad.adx must be skipped.
        for (String name : new String[] {"banner.ad", "x.AD", "ad", "other.txt", "bad.adx"})
            folder.newFile(name);
        k.j = folder.getRoot().getPath();
        AdFileCache.loadFiles();
        Set<String> loaded = new HashSet<String>();
        // Each loaded file's name is logged once under the tag adlib, so the set of messages is
        // the set of loaded files.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("adlib"))
            loaded.add(item.msg);
        assertEquals(Set.of("banner.ad", "x.AD", "ad"), loaded);
        // Lookup trims spaces, ignores case and leaves out the extension: " Banner " finds
        // banner.ad.
        assertEquals("banner.ad", AdFileCache.findFile(" Banner ").getName());
        assertNull(AdFileCache.findFile("other"));

        // A missing folder must not throw, and reloading from it must leave the cache empty, so
        // banner.ad is no longer found.
        k.j = new File(folder.getRoot(), "missing").getPath();
        AdFileCache.loadFiles();
        assertNull(AdFileCache.findFile("banner"));
    }

    @Test
    public void addingPastTenDeletesTheOldest() throws Exception {
        k.j = folder.getRoot().getPath();
        File oldest = null;
        for (int n = 0; n < 10; n++) {
            // f3 gets 1000 * 1000 = 1,000,000 ms; the others get from 5,000,000 ms (f0) up to
            // 14,000,000 ms (f9), so f3 is the oldest and f0 the next oldest.
            File file = cached("f" + n + ".ad", (n == 3 ? 1000 : 5000 + n * 1000) * 1000L);
            if (n == 3)
                oldest = file;
        }
        AdFileCache.loadFiles();
        // A new file on top of ten cached ones must delete only the oldest, f3, from disk and from
        // lookup; f0 must stay.
        AdFileCache.addFile("new.ad");
        assertFalse(oldest.exists());
        assertNull(AdFileCache.findFile("f3"));
        assertEquals("new.ad", AdFileCache.findFile("new").getName());
        assertTrue(new File(folder.getRoot(), "f0.ad").exists());
    }

    @Test
    public void handlerSetsTheAdapterAndShowsAdsOnlyWhenThereAreAny() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdViewFull full = new AdViewFull(activity);
        // The constructor only queues message 200, so idling the main looper delivers it; with no
        // ads, view i stays hidden and dialog j is dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(full.h.getAdapter() instanceof c);
        assertEquals(View.INVISIBLE, full.i.getVisibility());
        assertFalse(full.j.isShowing());

        full.c.add("ad one");
        // Showing the dialog again lets the second delivery prove that the handler dismisses it
        // each time.
        full.j.show();
        AdViewFullHandler handler = new AdViewFullHandler(full);
        // handleMessage is called directly, so the message runs at once, without the queue; with
        // one ad in c, the adapter must then hold one item and view i must turn visible.
        handler.handleMessage(Message.obtain(handler, 200));
        assertEquals(1, full.h.getAdapter().getCount());
        assertEquals(View.VISIBLE, full.i.getVisibility());
        assertFalse(full.j.isShowing());
    }
}
