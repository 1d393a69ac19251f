// Stand-in for Luban's OnCompressListener (not served by Maven Central): told on the main thread when compression starts, each file's result, and failures.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
