/* Stand-in for the PDF viewer library's error callback (see PDFView.java in this folder). */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
