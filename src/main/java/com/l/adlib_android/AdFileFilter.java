/*
 * Accepts files whose text after the last dot equals "ad", ignoring case, for directory listings.
 */
package com.l.adlib_android;

import java.io.File;
import java.io.FileFilter;

final class AdFileFilter
    implements FileFilter
{

	@Override
    public final boolean accept(File file)
    {
        return file.getName().substring(file.getName().lastIndexOf(".") + 1).equalsIgnoreCase("ad");
    }
}
