/*
 * Declares an empty class that has no members, state or behaviour.
 */
package ru.pelnetix.ui.webview

class LocalTrustManager {
}
