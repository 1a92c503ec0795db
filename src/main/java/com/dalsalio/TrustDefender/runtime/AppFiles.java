/*
 * Wraps an Android Context so callers can open streams to files in the app's private storage and
 * read the package name through one object.
 */
package com.dalsalio.TrustDefender.runtime;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class AppFiles {

    public static final String IH_KEY = "ih";

    public final Context context;

    public AppFiles(Context context) {
        this.context = context;
    }

    public FileInputStream openInputFile(String fileName) throws FileNotFoundException {
        return context.openFileInput(fileName);
    }

    public FileOutputStream openOutputFile(String fileName) throws FileNotFoundException {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file, and an existing file
        // is truncated rather than appended to.
        return context.openFileOutput(fileName, 0);
    }

    public String getPackageName() {
        return context.getPackageName();
    }
}
