/*
 * Null-tolerant file helpers: existence check, size, directory creation, single and age-based
 * deletion, plus a package-name lookup in StoragePaths.appPackageNames. Most report false, 0 or
 * nothing for missing paths rather than throwing. deleteFile and ensureDirectory are the
 * exceptions and need a non-null argument.
 */
package com.lemon.handzb.util2;

import com.lemon.hand.StoragePaths;

import java.io.File;
import java.util.Arrays;

public class FileUtils {

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static long getFileSize(File file) {
        // Directories and missing files report 0, not their length.
        return file != null && file.isFile() ? file.length() : 0L;
    }

    public static boolean ensureDirectory(File dir) {
        // True when the directory already exists or mkdirs created it along with any missing
        // parents; false when a file occupies the path.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Deletes the files of the directory last modified more than maxAgeMs ago.
     */
    public static void deleteOlderThan(String dirPath, long maxAgeMs) {
        // listFiles returns null for a missing path or a non-directory, and the next check turns
        // that into a no-op.
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        // With maxAgeMs 86400000, a file last touched 25 hours ago is deleted; subdirectories are
        // never entered.
        long limit = System.currentTimeMillis() - maxAgeMs;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < limit) {
                file.delete();
            }
        }
    }

    /**
     * Whether the package is one of the apps listed in StoragePaths.appPackageNames.
     */
    public static boolean isInBlockList(String packageName) {
        return StoragePaths.appPackageNames != null
                && Arrays.asList(StoragePaths.appPackageNames).contains(packageName);
    }
}
