/*
 * Downloads the file at a URL on a background thread into the app's private files directory,
 * saving it under the URL's path. doInBackground streams the response in 1 KB chunks and publishes
 * progress values. onProgressUpdate forwards those values on the main thread to the listener.
 * onPostExecute receives the boolean result and shows a toast when it is false.
 */
package ru.pelnetix.tasks

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.widget.Toast

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.ExecutionException

class GetPdfTask(var context: Context, var url: String, var pdfListener: PdfListener) : AsyncTask<Void, Int, Boolean>() {
    protected override fun onPreExecute() {
        super.onPreExecute()
    }

    protected override fun doInBackground(vararg voids: Void): Boolean? {
        try {
            // The local url shadows the constructor property; an unparseable string throws
            // MalformedURLException, which makes the task return false.
            val url = URL(url)
            val connection = url.openConnection() as HttpURLConnection
            connection.setDoInput(true)
            connection.setConnectTimeout(15000)
            connection.connect()
            // getFile() is the URL's path plus any query, so a URL ending in /docs/a.pdf is saved
            // as filesDir/docs/a.pdf.
            val outputFile = File(context.getFilesDir().toString() + "/" + url.getFile())
            // Canonical paths resolve ".." segments, so a URL path that escapes filesDir is
            // rejected before any file is created.
            if (!isInsideDir(context.getFilesDir(), outputFile)) {
                throw IOException("Invalid file path: " + url.getFile())
            }
            outputFile.parentFile?.mkdirs()
            val fos = FileOutputStream(outputFile)

            val instream = connection.getInputStream()

            // This is the response's Content-Length header, or -1 when the server does not send
            // it.
            val totalSize = connection.getContentLength()
            var downloadedSize = 0

            val buffer = ByteArray(1024)
            var bufferLength = instream.read(buffer)

            // read returns -1 at the end of the stream, which ends the loop.
            while (bufferLength > 0) {
                downloadedSize += bufferLength
                fos.write(buffer, 0, bufferLength)
                // download progress is reported in the 50..95 range
                val progress = (downloadedSize.toDouble() / totalSize.toDouble() * 45.toDouble()).toInt() + 50
                // With totalSize 2048, the first 1024-byte chunk gives 22 + 50 = 72, and the last
                // chunk gives 95.
                publishProgress(progress)
                bufferLength = instream.read(buffer)
            }
            fos.close()

            return true

        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Any MalformedURLException or IOException from connecting, checking the path or copying
        // ends here.
        return false
    }

    /**
     * Appending the separator stops a sibling such as files2 from matching files, and it requires
     * the file to lie strictly below baseDir.
     */
    private fun isInsideDir(baseDir: File, file: File): Boolean {
        val basePath = baseDir.getCanonicalPath()
        val filePath = file.getCanonicalPath()
        return filePath.startsWith(basePath + File.separator)
    }

    /**
     * Each publishProgress call lands here on the main thread, and the values go straight to the
     * listener.
     */
    protected override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        pdfListener.progressUpload(*values)
    }

    protected override fun onPostExecute(success: Boolean?) {
        super.onPostExecute(success)
        if (success!!) {
            try {
                val intent = Intent()
            } catch (e: InterruptedException) {
                Toast.makeText(context, "Не удалось открыть файл " + e.localizedMessage, Toast.LENGTH_LONG).show()
                e.printStackTrace()
            } catch (e: ExecutionException) {
                Toast.makeText(context, "Не удалось открыть файл " + e.localizedMessage, Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
        } else {
            // This toast is shown for every false result, whatever the cause.
            Toast.makeText(context, "Не удалось получить файл", Toast.LENGTH_LONG).show()
        }
    }
}
