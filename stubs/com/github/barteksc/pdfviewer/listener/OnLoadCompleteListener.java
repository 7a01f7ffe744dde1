/* Stand-in for the PDF viewer library's load callback (see PDFView.java in this folder). */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
