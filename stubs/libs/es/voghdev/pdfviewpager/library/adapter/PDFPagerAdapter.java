// Stand-in for pdfviewpager (es.voghdev.pdfviewpager.library), written for this project.
// No PDF renderer here: the pages are counted from the file (its "/Type /Page" objects, "/Pages" excluded) and
// each page is a plain TextView reading "第 n / N 页".
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {
    /**
     * Page objects kept inside compressed object streams never appear as plain text, so such a
     * file counts fewer pages, even 0. PdfRenderer, which the library renders with, gives the true
     * count.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])");
    private final Context mContext;
    private final int mPageCount;

    public PDFPagerAdapter(Context context, String pdfPath) {
        mContext = context;
        mPageCount = countPages(pdfPath);
    }

    private static int countPages(String path) {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try {
            InputStream in = new FileInputStream(file);
            try {
                int off = 0, n;
                while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) off += n;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return 0;
        }
        Matcher m = PAGE.matcher(new String(data, java.nio.charset.Charset.forName("ISO-8859-1")));
        int count = 0;
        while (m.find()) count++;
        return count;
    }

    @Override
    public int getCount() {
        return mPageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(mContext);
        page.setText("第 " + (position + 1) + " / " + mPageCount + " 页");
        page.setGravity(Gravity.CENTER);
        page.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        page.setTextColor(Color.parseColor("#333333"));
        page.setBackgroundColor(Color.WHITE);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
