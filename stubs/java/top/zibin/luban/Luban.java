// Stand-in for Luban (not served by Maven Central): shrinks photos with android.graphics.Bitmap into JPEG files in the app's cache dir, off the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects paths by chained calls; launch compresses a copy of them on one worker thread, posting
 * each result or failure to the main thread. Files of at most ignoreKb KB return untouched; others
 * become JPEGs in the cache dir.
 */
public class Luban {

    /** Longest side, in pixels, of a compressed photo. */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreKb = 100;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        paths.add(file.getAbsolutePath());
        return this;
    }

    public Luban load(List<String> files) {
        paths.addAll(files);
        return this;
    }

    /** Files up to this many KB are handed back as they are. */
    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Calls onStart, then compresses each file on a worker thread and reports each one on the main thread. */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final File dir = new File(context.getCacheDir(), "luban_disk_cache");
        final List<String> files = new ArrayList<>(paths);
        final OnCompressListener l = listener;
        if (l != null) {
            l.onStart();
        }
        new Thread(() -> {
            for (final String path : files) {
                try {
                    final File out = compress(path, dir);
                    if (l != null) {
                        main.post(() -> l.onSuccess(out));
                    }
                } catch (final Exception e) {
                    if (l != null) {
                        main.post(() -> l.onError(e));
                    }
                }
            }
        }, "luban").start();
    }

    private File compress(String path, File dir) throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("no image at " + path);
        }
        if (source.length() <= ignoreKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longest side fits 1280 (4000x3000 gives 4), unlike Luban,
        // which sets it from the aspect ratio.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
