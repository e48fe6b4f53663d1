/*
 * Helps capture and load photos. getDirectory builds a FileProvider content URI for a new
 * timestamped JPEG in the app's external pictures folder. decodeBitmapFromResource reads a file
 * downsampled toward a target size and rotated by its EXIF orientation, and setImageFromFile shows
 * that bitmap in an ImageView. getImageUrlFromGooglePhoto decodes an image from a content URI and
 * saves it to the media store through writeToTempImageAndGetPathUri, returning the new entry's URI
 * string. getRealPathFromURI resolves a media URI to a file path, falling back to the URI's own
 * path.
 */
@file:JvmName("CameraUtilsKt")

package ru.pelnetix.utils

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.FileProvider

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date

val CAMERA_RESULT_PHOTO = 1000

class CameraUtils  {

    /**
     * Only a URI naming the file is produced; no file is written here. If the directory can't be
     * created, a toast is shown and null is returned. The authority must match a FileProvider
     * declared by the app.
     */
    fun getDirectory(ctx: Context): Uri? {
        val storageDir: File? = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if(!storageDir!!.exists() && !storageDir.mkdirs()){
            Log.v("", "Failed to create storage directory.")
            Toast.makeText(
                    ctx,
                    "Ошибка при обращении к камере",
                    Toast.LENGTH_LONG
            )
                    .show()
            return null
        }
        // Names are unique only per second, so two calls within the same second give the same file
        // URI.
        val timeStamp = SimpleDateFormat("yyyMMdd_HHmmss").format(Date())
        return FileProvider.getUriForFile(
                ctx,
                "ru.pelnetix.fileprovider",
                File(storageDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
        )

    }

    @Throws(IOException::class)
    fun setImageFromFile(
            path: String,
            imageView: ImageView
    ) {
        // The view's maximum width and height serve as the target size for downsampling.
        imageView.setImageBitmap(decodeBitmapFromResource(path, imageView.maxWidth , imageView.maxHeight))
    }

    /**
     * Метод возвращает размер сжатия изображения
     * для уменьшения используемой память при загрузки изображения
     */
    fun calculateInSampleSize(
            options: BitmapFactory.Options,
            reqWidth: Int, reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // The image is left unscaled unless it is larger than the target in at least one
        // dimension.
        if (height > reqHeight || width > reqWidth) {

            val halfHeight = Math.round(height.toFloat() / reqHeight.toFloat())
            val halfWidth = Math.round(width.toFloat() / reqWidth.toFloat())
            // The smaller ratio is kept, so the tighter dimension stays near the target. For
            // example, 4000x3000 with a 1000x1000 target gives round(3.0)=3 and round(4.0)=4, so
            // the result is 3.
            inSampleSize = if (halfHeight < halfWidth) halfHeight else halfWidth
        }

        return inSampleSize
    }

    /**
     * Метод возвращает битмак картинки исходя из требуемой ширины и высоты картинки
     */
    @Throws(IOException::class)
    fun decodeBitmapFromResource(
           pathToFile: String,
            reqWidth: Int,
            reqHeight: Int
    ): Bitmap {
        var rotationAngle = 0f
        val ei = ExifInterface(pathToFile)
        when (ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotationAngle = 90F
            ExifInterface.ORIENTATION_ROTATE_180 -> rotationAngle = 180F
            ExifInterface.ORIENTATION_ROTATE_270 -> rotationAngle = 270F
        }
        val matrix = Matrix()
        // Only the three rotation tags change the matrix; any other orientation, including
        // mirrored ones, leaves it as identity.
        if (rotationAngle > 0) {
            matrix.preRotate(rotationAngle)
        }
        val options = BitmapFactory.Options()
        // Если true, декодер будет возвращать null (без битмапа)
        options.inJustDecodeBounds = true
        // This bounds-only pass fills outWidth and outHeight without allocating pixel memory, so
        // the sample size can be computed before the real decode.
        BitmapFactory.decodeFile(pathToFile, options)

        // Ширина и высота картинки
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(pathToFile, options)
        // Applies the EXIF rotation, with filtering, to the downsampled bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true);
    }

    fun getImageUrlFromGooglePhoto(context: Context, uri: Uri) : String {
        // A URI without an authority, or one whose stream can't be opened, yields an empty string.
        if (uri.authority != null) {
            var inputStream: InputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                val bmp = BitmapFactory.decodeStream(inputStream)
                return writeToTempImageAndGetPathUri(context, bmp!!).toString()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return ""
    }
    
    fun writeToTempImageAndGetPathUri(
        inContext: Context,
        inImage: Bitmap
    ): String {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver,
            inImage,
            "Title",
            null
        )
        // insertImage returns the new media-store entry as a content URI string, not a file path.
        return path!!
    }

    fun getRealPathFromURI(context: Context, uriFile : Uri) : String? {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(uriFile, proj, null, null, null)

            // Without a cursor from the resolver, the URI's own path is used as the result.
            if (cursor == null)
                return uriFile.path

            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // A cursor with no rows falls back to the URI's path, as a missing cursor does.
            if (!cursor.moveToFirst())
                return uriFile.path

            return cursor.getString(column_index)
        }
        catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        // Reached when the data column is absent.
        return uriFile.path
    }
}
