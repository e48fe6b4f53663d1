/*
 * Robolectric tests of two screens: a call log filtered by a date range, and a PDF viewer that
 * pages with left and right buttons. The log test seeds one entry through the DAO forty days back
 * and one through DataStore. It then drives the date pickers and the reset button, checking the
 * adapter count after each step. The viewer test writes a file holding only a PDF header. The
 * class-level shadow makes every document report three 10 by 10 pages, so paging and saved state
 * run without a native renderer.
 */
package ru.pelnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.pelnetix.TestApp.app;
import static ru.pelnetix.TestApp.click;
import static ru.pelnetix.TestApp.dataStore;
import static ru.pelnetix.TestApp.open;
import static ru.pelnetix.TestApp.text;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ru.pelnetix.data.db.CupboardCallEntryDao;
import ru.pelnetix.data.db.CupboardDbHelper;
import ru.pelnetix.domain.DataStore;
import ru.pelnetix.domain.entity.CallEntry;
import ru.pelnetix.ui.callevents.CallEventsActivity;
import ru.pelnetix.ui.pdfreader.PdfViewerActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallLogPdfTest.ThreePagePdfium.class)
public class CallLogPdfTest {

    /**
     * Counts adapter items, not laid-out rows, so the result reflects the filter even for entries
     * off screen.
     */
    private static int count(CallEventsActivity log) {
        return ((RecyclerView) log.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    /**
     * Opens the date dialog by clicking the field, sets the date, then confirms with the positive
     * button. The screen must show its picker under the tag date with a DatePickerDialog, or the
     * lookups here return null.
     */
    private static void pick(CallEventsActivity log, int textId, Calendar date) {
        click(log.findViewById(textId));
        DialogFragment picker = (DialogFragment) log.getSupportFragmentManager().findFragmentByTag("date");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void callLogShowsTheFilteredRangeAndTheNumbersOfAnEntry() {
        Calendar old = Calendar.getInstance();
        old.add(Calendar.DAY_OF_MONTH, -40);
        // Noon keeps the entry well inside its day, away from both edges of a range whose start or
        // end falls on that day.
        old.set(Calendar.HOUR_OF_DAY, 12);
        CallEntry oldCall = CallEntry.with(DataStore.EMERGENCY_CLINIC, "88001002030");
        oldCall.timestamp = old.getTimeInMillis();
        // Written through the DAO directly so the timestamp set above is kept.
        new CupboardCallEntryDao(new CupboardDbHelper(app())).add(oldCall);
        dataStore().registerCall(DataStore.EMERGENCY_SMS, "+79000000001", "+79000000002");

        CallEventsActivity log = open(CallEventsActivity.class);
        // The default range runs from the first of this month to today. The first of a month is at
        // most thirty days back, so the forty-day-old entry is always outside and only the fresh
        // call counts.
        assertEquals(1, count(log));
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Three y letters still print the full year, because SimpleDateFormat shortens the year
        // only for exactly two.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyy", Locale.getDefault());
        assertEquals(format.format(first.getTime()), text(log, R.id.start_time));
        assertEquals(format.format(new Date()), text(log, R.id.end_time));

        Calendar earlier = (Calendar) old.clone();
        earlier.add(Calendar.DAY_OF_MONTH, -5);
        // A start forty-five days back covers both entries, giving 2.
        pick(log, R.id.start_time, earlier);
        assertEquals(2, count(log));
        // An end on the old call's own day drops today's call, leaving 1. The end label now shows
        // that day.
        pick(log, R.id.end_time, old);
        assertEquals(1, count(log));
        assertEquals(format.format(old.getTime()), text(log, R.id.end_time));

        // Reset restores the default range, which again holds only today's call. That is the row
        // tapped next, and its two numbers then appear one per line in the dialog.
        click(log.findViewById(R.id.btn_reset));
        assertEquals(1, count(log));
        RecyclerView list = log.findViewById(R.id.list);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        AlertDialog numbers = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("+79000000001\n+79000000002", shadowOf(numbers).getMessage().toString());
    }

    @Test
    public void pdfViewerPagesBetweenTheEndsAndKeepsThePage() throws IOException {
        File file = new File(app().getCacheDir(), "doc.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the header bytes are written. The shadow's create ignores the descriptor, so
            // the file only needs to exist.
            out.write("%PDF-1.4".getBytes());
        }
        Intent intent = new Intent(app(), PdfViewerActivity.class).putExtra("file", file.getPath());
        ActivityController<PdfViewerActivity> controller = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup();
        PdfViewerActivity viewer = controller.get();
        // getPageCount returns an Integer, so it is compared with a boxed 3.
        assertEquals(Integer.valueOf(3), viewer.getPageCount());
        assertFalse(viewer.findViewById(R.id.leftButton).isEnabled());

        click(viewer.findViewById(R.id.rightButton));
        click(viewer.findViewById(R.id.rightButton));
        assertFalse(viewer.findViewById(R.id.rightButton).isEnabled());
        // A third right click on page 3 of 3 must not move past the end. If it had, the single
        // left click below would land on page 3 with right still disabled, rather than on page 2
        // with both buttons enabled.
        click(viewer.findViewById(R.id.rightButton));
        click(viewer.findViewById(R.id.leftButton));
        assertTrue(viewer.findViewById(R.id.rightButton).isEnabled());
        assertTrue(viewer.findViewById(R.id.leftButton).isEnabled());

        // Recreation builds a new activity instance, so the page survives only through saved
        // state. Left still being enabled means page 2 was kept. One left click then reaches page
        // 1, and a further click stays there with right enabled.
        viewer = controller.pause().resume().recreate().get();
        assertTrue(viewer.findViewById(R.id.leftButton).isEnabled());
        click(viewer.findViewById(R.id.leftButton));
        assertFalse(viewer.findViewById(R.id.leftButton).isEnabled());
        click(viewer.findViewById(R.id.leftButton));
        assertFalse(viewer.findViewById(R.id.leftButton).isEnabled());
        assertTrue(viewer.findViewById(R.id.rightButton).isEnabled());
    }

    /** A plain stand-in for pdfium under the framework's PdfRenderer: any file has three blank pages. */
    @Implements(value = PdfProcessor.class, isInAndroidSdk = false)
    public static class ThreePagePdfium {
        /**
         * Replaces the real constructor so no native document object is created.
         */
        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected void create(ParcelFileDescriptor input, LoadParams params) {
        }

        /**
         * Three pages are what the viewer test's page count and button states rest on.
         */
        @Implementation
        protected int getNumPages() {
            return 3;
        }

        @Implementation
        protected int getPageWidth(int index) {
            // Every page reports 10 by 10 whatever index is asked, so no index is ever out of
            // range here.
            return 10;
        }

        @Implementation
        protected int getPageHeight(int index) {
            return 10;
        }

        /**
         * Page and document lifecycle calls do nothing, since no native state exists to retain or
         * free.
         */
        @Implementation
        protected void retainPage(int index) {
        }

        @Implementation
        protected void releasePage(int index) {
        }

        @Implementation
        protected void ensurePdfDestroyed() {
        }

        /**
         * Leaves the bitmap untouched, so every rendered page stays blank.
         */
        @Implementation
        protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean renderFormContent) {
        }
    }
}
