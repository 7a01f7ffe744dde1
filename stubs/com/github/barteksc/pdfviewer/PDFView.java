/*
 * Stand-in for the PDF viewer library's PDFView (com.github.barteksc.pdfviewer), whose renderer
 * (pdfium) is Android-native and does not run on this host. Only the members the app calls are
 * here. load() reads the real file: a file that is not a PDF ends in onError, a PDF ends in onLoad
 * with its page count. Pages are not drawn.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Counts the page objects of a PDF file; throws IOException when the file is not a PDF. */
    static int countPages(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF file: " + file);
        }
        int pages = 0;
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            pages++;
        }
        if (pages == 0) {
            throw new IOException("no pages in " + file);
        }
        return pages;
    }

    public class Configurator {
        private final File file;
        private OnErrorListener onErrorListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /** Reads the file off the main thread and reports the result on it, as the library does. */
        public void load() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    int pages = countPages(file);
                    main.post(() -> {
                        if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pages);
                    });
                } catch (IOException | RuntimeException e) {
                    main.post(() -> {
                        if (onErrorListener != null) onErrorListener.onError(e);
                    });
                }
            }, "pdfview-load").start();
        }
    }
}
