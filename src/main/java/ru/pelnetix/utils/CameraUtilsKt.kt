@file:JvmName("CameraUtilsKt")

package ru.pelnetix.utils

/**
 * Reached from Java through CameraUtilsKt, as set by the file's JvmName.
 */
val CAMERA_RESULT_PHOTO = 1000
