/*
 * Attaches PdfActivity's finishActivityRl field to the view with that id, and clears the field on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws if the view is missing or has another type.
 */
package com.telvadex.learningshian.pdf;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvadex.learningshian.R;

public class PdfActivity_ViewBinding implements Unbinder {
    private PdfActivity target;

    public PdfActivity_ViewBinding(PdfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PdfActivity_ViewBinding(PdfActivity target, View source) {
        this.target = target;

        target.finishActivityRl = Utils.findRequiredViewAsType(source, R.id.finishActivityRl, "field 'finishActivityRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PdfActivity target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finishActivityRl = null;
    }
}
