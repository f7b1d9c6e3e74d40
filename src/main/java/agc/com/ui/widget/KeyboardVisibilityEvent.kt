package agc.com.ui.widget

/**
 * A fraction, not a pixel count; private, so visible only within this file.
 */
private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15
