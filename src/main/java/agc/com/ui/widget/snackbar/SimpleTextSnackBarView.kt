/*
 * A ConstraintLayout that inflates view_snackbar into itself and exposes its text view for text
 * and a leading icon. As the ContentViewCallback of a Material transient bar, it pops the text in
 * with a scale animation when the bar appears and does nothing when it leaves.
 */
package agc.com.ui.widget.snackbar

import agc.com.R
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback

class SimpleTextSnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {
    /**
     * Set once in init from the inflated layout; every later method relies on view_snackbar
     * containing tvContent.
     */
    var tvContent: TextView

    init {
        inflate(context, R.layout.view_snackbar, this)
        // Lets the overshoot, which briefly scales the text past full size, draw into the padding
        // area instead of being clipped there.
        clipToPadding = false
        tvContent = findViewById(R.id.tvContent)
    }

    fun updateContent(spannable: Spannable) {
        tvContent.text = spannable
    }

    fun updateContent(string: String) {
        tvContent.text = string
    }

    fun updateIcon(icon: Drawable) {
        tvContent.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    /**
     * Ignores the delay and duration the bar passes in: both axes scale from 0 to 1 together over
     * a fixed 500 ms, starting at once.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
        val scaleX = ObjectAnimator.ofFloat(tvContent, View.SCALE_X, 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(tvContent, View.SCALE_Y, 0f, 1f)
        AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            this.duration = 500
            playTogether(scaleX, scaleY)
            start()
        }
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // no-op
    }
}
