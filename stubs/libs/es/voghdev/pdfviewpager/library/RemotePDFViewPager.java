// Stand-in for pdfviewpager (es.voghdev.pdfviewpager.library), written for this project.
// A ViewPager that, once made, downloads the url (GET, background thread) into the cache dir, named after the url's
// last path segment. On the main looper: onProgressUpdate(bytes read, content length or -1), then
// onSuccess(url, file path) or onFailure(e). The caller then sets a PDFPagerAdapter on it.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, final String url, final DownloadFile.Listener listener) {
        super(context);
        final Handler main = new Handler(Looper.getMainLooper());
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        final File dest = new File(context.getCacheDir(), name == null || name.isEmpty() ? "download.pdf" : name.replaceAll("[^\\w.-]", "_"));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    try {
                        if (conn.getResponseCode() >= 400) throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
                        final int total = conn.getContentLength();
                        InputStream in = conn.getInputStream();
                        OutputStream out = new FileOutputStream(dest);
                        try {
                            byte[] buf = new byte[8192];
                            int n, read = 0, reported = 0;
                            while (true) {
                                n = in.read(buf);
                                if (n > 0) {
                                    out.write(buf, 0, n);
                                    read += n;
                                }
                                // Progress is posted in steps of at least 64 KB, plus one last
                                // report at the end: a 100 KB file gives 65536 and then 102400.
                                // pdfviewpager's downloader instead reports after every read.
                                if (n == -1 ? read > reported : read - reported >= 65536) {
                                    reported = read;
                                    final int progress = read;
                                    main.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onProgressUpdate(progress, total);
                                        }
                                    });
                                }
                                if (n == -1) break;
                            }
                        } finally {
                            out.close();
                            in.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, dest.getAbsolutePath());
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                }
            }
        }, "pdf-download").start();
    }
}
