/*
 * Declares CameraView as an empty class with no members.
 */
package com.jalreria.android.app.utils

class CameraView {
}
