/*
 * Static helpers that show, on the given context, either an error alert with the app icon and the
 * error title, or a toast.
 */
package ru.pelnetix.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ru.pelnetix.R;

public final class DialogUtil {

    private DialogUtil() {
    }

    public static void showError(Context context, CharSequence text, CharSequence textButton) {
        // A null button listener leaves the button only closing the dialog.
        new AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.error)
                .setMessage(text)
                .setPositiveButton(textButton, null)
                .show();
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
