// Stand-in for the ad library's order of cached files: oldest (last modified) first.
package com.l.adlib_android;

import java.io.File;
import java.util.Comparator;

final class g implements Comparator<File> {
    @Override
    public int compare(File a, File b) {
        return Long.compare(a.lastModified(), b.lastModified());
    }
}
