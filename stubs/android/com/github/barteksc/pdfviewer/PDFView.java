// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer, which renders through a
// native library that cannot run on the JVM): a plain view that opens the given file, checks it
// is a PDF, counts its pages, shows "Page n of N", pages on a fling and calls the callbacks.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Parses the whole file with PdfDocument; showPage then keeps one current page, clamped to the
 * document, and reports each change to the text, the scroll handle and the page-change listener.
 */
public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";
    private final TextView pageText;
    private final GestureDetector gestures;
    private PdfDocument document;
    private int currentPage;
    private Configurator config;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageText = new TextView(context);
        pageText.setGravity(Gravity.CENTER);
        addView(pageText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (document == null || !config.swipe) {
                    return false;
                }
                float v = config.horizontal ? vx : vy;
                // Each fling moves exactly one page, and a negative velocity means forward.
                showPage(currentPage + (v < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public PdfDocument.Meta getDocumentMeta() {
        return document != null ? document.getMeta() : null;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return document != null ? document.getTableOfContents() : Collections.<PdfDocument.Bookmark>emptyList();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    /**
     * The real view decodes in a background task and reports failure to an onError listener; here
     * load blocks the caller, and a failure is only logged and shown as text, leaving document
     * null.
     */
    private void load(Configurator c) {
        config = c;
        try (InputStream in = "file".equals(c.uri.getScheme()) ? new FileInputStream(c.uri.getPath())
                : getContext().getContentResolver().openInputStream(c.uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            document = new PdfDocument(out.toByteArray());
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "load pdf error", e);
            document = null;
            pageText.setText("Cannot open PDF: " + e.getMessage());
            return;
        }
        if (c.scrollHandle != null && c.scrollHandle.getParent() == null) {
            c.scrollHandle.setupLayout(this);
        }
        currentPage = -1;
        if (c.onLoad != null) {
            c.onLoad.loadComplete(document.getPageCount());
        }
        showPage(c.defaultPage);
    }

    private void showPage(int page) {
        int count = document.getPageCount();
        page = Math.max(0, Math.min(page, count - 1));
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        pageText.setText("Page " + (page + 1) + " of " + count);
        if (config.scrollHandle != null) {
            config.scrollHandle.setPageNum(page + 1);
        }
        if (config.onPageChange != null) {
            config.onPageChange.onPageChanged(page, count);
        }
    }

    public class Configurator {
        private final Uri uri;
        private int defaultPage;
        private boolean swipe = true;
        private boolean horizontal;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private DefaultScrollHandle scrollHandle;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        /** Accepted for the real API's sake: this stand-in draws no page content, so no annotations. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
