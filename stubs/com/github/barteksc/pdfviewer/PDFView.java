// Stand-in for the PDF viewer view (its pdfium renderer is native code that cannot load here).
// It reads the document off the main thread, counts its pages, shows the page number instead of
// drawing the page and reports the page to the listener.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the page number and page count as text instead of drawing the page, unlike the public
 * PDFView, which renders pages with pdfium.
 */
public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private final TextView pageView;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new TextView(context);
        pageView.setGravity(Gravity.CENTER);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    private static int countPages(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = stream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        stream.close();
        Matcher matcher = PAGE.matcher(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
        int pages = 0;
        while (matcher.find()) {
            pages++;
        }
        return pages;
    }

    public class Configurator {
        private final InputStream stream;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * Ignores the flag, unlike the public viewer, where it turns swiping between pages on or
         * off.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public void load() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                int pages;
                try {
                    pages = countPages(stream);
                } catch (IOException | RuntimeException e) {
                    Log.w("PDFView", "cannot read the document", e);
                    return;
                }
                main.post(() -> {
                    int page = Math.min(defaultPage, Math.max(pages - 1, 0));
                    pageView.setText((page + 1) + " / " + pages);
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageChanged(page, pages);
                    }
                });
            }, "pdf-load").start();
        }
    }
}
