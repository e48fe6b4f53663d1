/*
 * Shows a PDF file one page at a time as a bitmap inside a scrolling image view, with previous,
 * next and share buttons. The file path comes from the launching intent. A PdfRenderer is opened
 * in onResume and closed in onPause, so pages are rendered only while the activity is in the
 * foreground. currentPageNumber carries the page index across pause, resume and saved state.
 * showPage swaps the open page, renders it and updates the buttons.
 */
package ru.pelnetix.ui.pdfreader

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.graphics.pdf.PdfRenderer.Page
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.View.OnTouchListener
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import java.io.File
import ru.pelnetix.R

class PdfViewerActivity : Activity() {


    /**
     * Bundle key for the page index, written in onSaveInstanceState and read back in onCreate.
     */
    val CURRENT_PAGE_INDEX_KEY = "current_page"

    private var pdfRenderer: PdfRenderer? = null
    private var currentPage: Page? = null

    private lateinit var nextPageButton: ImageButton
    private lateinit var prevPageButton: ImageButton
    private lateinit var shareButton: ImageButton
    private lateinit var pdfAreaView: ImageView
    private lateinit var pdfScrollView: ScrollView
    private lateinit var titleView: TextView
    private lateinit var mDetector: GestureDetectorCompat

    /**
     * Zero-based index of the shown page; it outlives the renderer closed in onPause, so onResume
     * can reopen the same page.
     */
    private var currentPageNumber = 0

    var mFile: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer)
        mFile = intent.extras?.getString("file").toString()
        prevPageButton = findViewById(R.id.leftButton)
        nextPageButton = findViewById(R.id.rightButton)
        shareButton = findViewById(R.id.shareButton)
        pdfAreaView = findViewById(R.id.pdfAreaView)
        pdfScrollView = findViewById(R.id.scrollLayout)
        titleView = findViewById(R.id.titleTV)
        titleView.text = ""
        mDetector = GestureDetectorCompat(this, ScrollGestureListener())


        // Both buttons step from the open page's own index; showPage ignores a step past either
        // end, so clicks on the first or last page do nothing.
        prevPageButton.setOnClickListener {
            if (currentPage != null) {
                showPage(currentPage!!.index - 1)
            }
        }
        nextPageButton.setOnClickListener {
            if (currentPage != null) {
                showPage(currentPage!!.index + 1)
            }
        }
        shareButton.setOnClickListener {
            shareFile()
        }
        shareButton.setVisibility(View.INVISIBLE)


        // A restored index replaces the default 0 and takes effect at the next onResume.
        if (savedInstanceState != null) {
            currentPageNumber = savedInstanceState.getInt(CURRENT_PAGE_INDEX_KEY, 0)
        }
        // Touches on the scroll view go to the gesture detector first, and its result becomes this
        // listener's return value; ScrollGestureListener reports no gesture as consumed, so the
        // ScrollView still handles its own scrolling.
        pdfScrollView.setOnTouchListener(OnTouchListener { _, motionEvent ->
            this.mDetector.onTouchEvent(motionEvent)
        })
    }

    override fun onResume() {
        super.onResume()
        openRenderer()
        // openRenderer already opened this page; showPage closes and reopens it so that it is
        // rendered and the buttons are set.
        showPage(currentPageNumber)
    }

    override fun onPause() {
        closeRenderer()
        super.onPause()
    }


    /**
     * The index is stored only when a page object exists; otherwise a recreated activity starts at
     * page 0.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (null != currentPage) {
            outState.putInt(CURRENT_PAGE_INDEX_KEY, currentPageNumber)
        }
        super.onSaveInstanceState(outState)
    }


    private fun openRenderer() {
        // PdfRenderer takes ownership of the read-only descriptor and closes it when the renderer
        // itself is closed.
        ParcelFileDescriptor.open(File(mFile), ParcelFileDescriptor.MODE_READ_ONLY)?.also {
            pdfRenderer = PdfRenderer(it)
            currentPage = pdfRenderer!!.openPage(currentPageNumber)
        }
    }

    private fun closeRenderer() {
        // The page is closed before its renderer, because PdfRenderer rejects closing while a page
        // is still open.
        currentPage?.close()
        pdfRenderer?.close()
    }

    private fun showPage(index: Int) {
        if (pdfRenderer != null && currentPage != null) {
            // Out-of-range indexes leave the current page as it is; with 5 pages, an index of 5 or
            // -1 returns here.
            if (index < 0 || index >= pdfRenderer!!.pageCount) {
                return;
            }
            // PdfRenderer allows only one open page at a time, so the old page must be closed
            // before openPage.
            currentPage!!.close()
            currentPage = pdfRenderer!!.openPage(index)
            currentPageNumber = index
            // The bitmap uses the page size in PDF points at one pixel per point, so a 612 by 792
            // page gives a 612 by 792 bitmap.
            val bitmap = Bitmap.createBitmap(currentPage!!.width, currentPage!!.height, Bitmap.Config.ARGB_8888)
            currentPage!!.render(bitmap, null, null, Page.RENDER_MODE_FOR_DISPLAY)


            pdfAreaView.setImageBitmap(bitmap)
            val pageCount = pdfRenderer!!.pageCount
            // On page 0 of 3, previous is disabled and dimmed to 0.5 while next stays enabled at
            // full opacity; on page 2 it is the reverse.
            prevPageButton.setEnabled(0 != index)
            nextPageButton.setEnabled(index + 1 < pageCount)

            if (0 != index) {
                prevPageButton.setAlpha(1.0f)
            } else {
                prevPageButton.setAlpha(0.5f)
            }
            if (index + 1 < pageCount) {
                nextPageButton.setAlpha(1.0f)
            } else {
                nextPageButton.setAlpha(0.5f)
            }
        }
    }

    /**
     * Null until openRenderer has created a renderer.
     */
    fun getPageCount(): Int? {
        return pdfRenderer?.pageCount
    }

    fun shareFile() {

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The intent carries the file path parsed as a Uri, with the PDF MIME type and read
        // permission; a chooser with no title lets the user pick the receiving app.
        intent.setDataAndType(Uri.parse(mFile), "application/pdf")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(intent, null))
    }
}
