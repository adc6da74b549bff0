package com.l.adlib_android;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class AdFileCache
{

    /**
     * Matching ignores case and uses name trimmed with ".ad" appended, so " Banner " finds
     * "banner.ad". Returns null when no cached file matches.
     */
    public static File findFile(String name)
    {
        for(int i = 0; i < cachedFiles.size(); i++)
        {
            File file = cachedFiles.get(i);
            if(file.getName().equalsIgnoreCase(name.trim() + ".ad"))
                return file;
        }

        return null;
    }

    public static void loadFiles()
    {
        // Clearing first keeps repeated loads from duplicating entries.
        cachedFiles.clear();
        File[] files = new File(k.j).listFiles(new AdFileFilter());
        // listFiles gives null when the directory is missing or unreadable, and the cache then
        // stays empty.
        if(files != null)
        {
            for(int i = 0; i < files.length; i++)
            {
                cachedFiles.add(files[i]);
                u.c(files[i].getName());
            }

        }
    }

    public static void addFile(String name)
    {
        File file = new File(k.j + "/" + name);
        // Only this path enforces the limit of 10; loadFiles adds every match.
        if(cachedFiles.size() >= maxFileCount)
        {
            // Cache full: sort, delete the first file and reuse its slot
            Collections.sort(cachedFiles, fileComparator);
            cachedFiles.get(0).delete();
            // Which file is deleted depends on the order fileComparator imposes.
            cachedFiles.set(0, file);
        } else
        {
            cachedFiles.add(file);
        }
    }

    private static int maxFileCount = 10;
    private static List<File> cachedFiles = new ArrayList<File>();
    private static final Comparator<File> fileComparator = new g();

}
