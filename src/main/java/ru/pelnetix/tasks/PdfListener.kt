/*
 * Download callbacks; GetPdfTask calls only progressUpload, and it does so from the main thread.
 */
package ru.pelnetix.tasks

interface PdfListener {
    fun successUpload(path: String)
    fun errorUpload(message: String)
    fun progressUpload(vararg values: Int?)
}
