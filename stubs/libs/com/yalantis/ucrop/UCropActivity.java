// Stand-in for uCrop (com.yalantis.ucrop), written for this project: the crop screen, built in code.
// A title bar in the toolbar colour (title + a "完成" button, id android.R.id.button1) over the source image.
// "完成" centre-crops the source to the aspect ratio (whole image when none), writes a JPEG to the destination uri
// and returns RESULT_OK with it (UCrop.getOutput); a failure returns UCrop.RESULT_ERROR (UCrop.getError).
// Gestures and free-style cropping are accepted but there is no crop frame to move.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    private Bitmap mSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int barColor = in.getIntExtra(UCrop.EXTRA_TOOLBAR_COLOR, Color.parseColor("#7B79FF"));
        int widgetColor = in.getIntExtra(UCrop.EXTRA_TOOLBAR_WIDGET_COLOR, Color.WHITE);
        if (Build.VERSION.SDK_INT >= 21 && in.hasExtra(UCrop.EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(in.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, 0));
        }
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(barColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding((int) (16 * density), 0, (int) (8 * density), 0);
        TextView title = new TextView(this);
        String titleText = in.getStringExtra(UCrop.EXTRA_TOOLBAR_TITLE);
        // With no title extra the bar stays blank, whereas uCrop falls back to its own default
        // title string.
        title.setText(titleText == null ? "" : titleText);
        title.setTextColor(widgetColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("完成");
        done.setTextColor(widgetColor);
        done.setBackgroundColor(Color.TRANSPARENT);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        bar.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (56 * density)));
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        try {
            mSource = decode((Uri) in.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
            image.setImageBitmap(mSource);
        } catch (Exception e) {
            fail(e);
        }
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        InputStream is = open(uri);
        try {
            BitmapFactory.decodeStream(is, null, o);
        } finally {
            is.close();
        }
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 2048) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        is = open(uri);
        try {
            Bitmap b = BitmapFactory.decodeStream(is, null, o);
            if (b == null) throw new IOException("无法读取图片: " + uri);
            return b;
        } finally {
            is.close();
        }
    }

    private InputStream open(Uri uri) throws IOException {
        if (uri == null) throw new IOException("没有图片");
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        return getContentResolver().openInputStream(uri);
    }

    private void crop() {
        try {
            Intent in = getIntent();
            float ax = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), ay = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            int w = mSource.getWidth(), h = mSource.getHeight(), cw = w, ch = h;
            if (ax > 0 && ay > 0) {
                if ((float) w / h > ax / ay) cw = Math.max(1, Math.round(h * ax / ay));
                else ch = Math.max(1, Math.round(w * ay / ax));
            }
            Bitmap out = Bitmap.createBitmap(mSource, (w - cw) / 2, (h - ch) / 2, cw, ch);
            Uri dest = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            OutputStream os = dest.getScheme() == null || "file".equals(dest.getScheme())
                    ? new FileOutputStream(new File(dest.getPath())) : getContentResolver().openOutputStream(dest);
            try {
                out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } finally {
                os.close();
            }
            // Only the output uri is returned. uCrop's result also carries the crop aspect ratio,
            // the output width and height, and the crop offsets, none of which are set here.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, dest));
            finish();
        } catch (Exception e) {
            fail(e);
        }
    }

    private void fail(Exception e) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        finish();
    }
}
