// Stand-in for Luban (top.zibin.luban), written for this project.
// launch(): the filter is asked on the calling thread (the app's filters show toasts); then, on a background thread,
// a refused file or one of at most ignoreBy KB is handed back as it is, any other is decoded with a sample size
// (longer side <= 1280) and written as a JPEG (quality 60) into the cache dir. Listener calls come on the main looper.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private File mFile;
        private int mIgnoreByKb = 100;
        private CompressionPredicate mPredicate;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context;
        }

        public Builder load(File file) {
            mFile = file;
            return this;
        }

        public Builder ignoreBy(int kb) {
            mIgnoreByKb = kb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            mPredicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener listener = mListener;
            final File source = mFile;
            // Luban itself asks the predicate on its worker thread, together with its size check.
            final boolean compress = mPredicate == null || mPredicate.apply(source.getAbsolutePath());
            final File cacheDir = mContext.getCacheDir();
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onStart();
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress && source.length() > mIgnoreByKb * 1024L ? compress(source, cacheDir) : source;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onSuccess(result);
                            }
                        });
                    } catch (final Throwable e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onError(e);
                            }
                        });
                    }
                }
            }, "luban").start();
        }

        /**
         * No EXIF rotation is done, so a JPEG stored sideways stays sideways. Luban turns JPEGs
         * upright from their EXIF orientation before writing.
         */
        private static File compress(File source, File cacheDir) throws IOException {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            decode(source, o);
            // The sample size doubles until the longer side is at most 1280, so a 4000 px image
            // decodes at 4 to 1000 px. Luban instead sizes its output by its own ratio rules.
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 1280) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            Bitmap bitmap = decode(source, o);
            if (bitmap == null) throw new IOException("无法解码图片: " + source);
            File out = new File(cacheDir, "luban_" + System.nanoTime() + ".jpg");
            FileOutputStream os = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                os.close();
            }
            return out;
        }

        private static Bitmap decode(File file, BitmapFactory.Options o) throws IOException {
            InputStream in = new FileInputStream(file);
            try {
                return BitmapFactory.decodeStream(in, null, o);
            } finally {
                in.close();
            }
        }
    }
}
