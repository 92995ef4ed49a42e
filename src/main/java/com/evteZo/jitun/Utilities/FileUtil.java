/*
 * Copies the content behind a Uri into a cache file named after the Uri's last path segment and
 * returns that file.
 */
package com.evteZo.jitun.Utilities;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies content picked through a Uri into a file of the app's cache directory. */
public class FileUtil {

    public static File fromUri(Context context, Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        // Characters other than letters, digits, dot, underscore and hyphen become underscores, so
        // "my photo.jpg" turns into picked_my_photo.jpg. A later copy with the same name
        // overwrites the earlier one.
        File file = new File(context.getCacheDir(), "picked_" + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_")));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        return file;
    }
}
