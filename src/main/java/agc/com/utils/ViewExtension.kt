package agc.com.utils

import agc.com.GoSellApplication
import agc.com.R
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.Visibility

/**
 * These extensions are members of an object, so Kotlin callers must import each one from
 * ViewExtension or call it inside a with(ViewExtension) block before it can be used as an
 * extension.
 */
object ViewExtension {
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        // Clicks reach onSafeClick only through OnOneClickListener's onOneClick, so any filtering
        // of repeated taps comes from that class, not from this function.
        val safeClickListener = object : OnOneClickListener() {
            override fun onOneClick(view: View) {
                onSafeClick(view)
            }
        }
        // This replaces any click listener already set on the view.
        setOnClickListener(safeClickListener)
    }

    fun Group.setAlphaForChildren(alpha: Float) {
        // Each referenced id is looked up from rootView, so referenced views are found anywhere in
        // the window's hierarchy; the Group's own alpha is not changed.
        referencedIds.forEach {
            rootView.findViewById<View>(it).alpha = alpha
        }
    }

    fun ViewGroup.setAlphaForChildren(alpha: Float, vararg exceptIds: Int) {
        val childCount = childCount
        // Only direct children are visited; grandchildren are not changed individually, and
        // children whose id is in exceptIds keep their current alpha.
        for (i in 0 until childCount) {
            if (!exceptIds.contains(getChildAt(i).id)) {
                getChildAt(i).alpha = alpha
            }
        }
    }

    /**
     *
     * @receiver TextView
     * @param subTexts Array<String> text to highlight
     * @param highlightColor Int? color of high light text, null if do not need a highlight color
     * @param typeface Typeface? typeface of high light text, null if do not need a typeface
     * @return SpannableStringBuilder
     */
    fun TextView.highlightSubTexts(
        subTexts: Array<String>,
        highlightColor: Int? = null,
        typeface: Typeface? = null,
        highlightAll: Boolean = true
    ): SpannableStringBuilder {
        // With no subtexts the view's text is left as it is and a copy is returned.
        if (subTexts.isEmpty()) return SpannableStringBuilder(text)
        // Matches are searched in a plain String copy, while spans are set on a builder made from
        // the original text, so spans already in the text are kept.
        val mainString = text.toString()
        val spannableString = SpannableStringBuilder(text)
        // begin is shared by all subtexts and never reset, so each later subtext is searched only
        // from the end of the last match found before it.
        var begin = 0
        subTexts.forEach { subString ->
            var index = mainString.indexOf(subString, begin)
            // Empty subtexts are skipped, because indexOf of an empty string would match at begin
            // each time and the loop would never advance.
            while (subString.isNotEmpty() && index >= 0 && index + subString.length <= mainString.length) {
                // Example with text "a*b*" and subtexts ["*"]: the first match is at 1, so begin
                // becomes 2, the span covers 1..2 and the next search finds 3.
                begin = index + subString.length

                highlightColor?.let {
                    spannableString.setSpan(
                        ForegroundColorSpan(highlightColor),
                        index,
                        index + subString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                typeface?.let {
                    // TypefaceSpan(Typeface) exists only from API 28; below that only the bold or
                    // italic style is applied and the font family is lost.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        spannableString.setSpan(
                            TypefaceSpan(it),
                            index,
                            index + subString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        spannableString.setSpan(
                            StyleSpan(it.style),
                            index,
                            index + subString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // When highlightAll is false this leaves the lambda for the current subtext after
                // its first match and moves on to the next subtext.
                if (!highlightAll) return@forEach
                index = mainString.indexOf(subString, begin)
            }
        }
        // The builder is set back on the view so the spans show, and the same instance is returned
        // for further styling.
        text = spannableString
        return spannableString
    }

    /**
     *
     * @receiver SpannableStringBuilder
     * @param highlightText String text to highlight
     * @param color Int color of high light text
     * @return SpannableStringBuilder
     */
    fun SpannableStringBuilder.addColor(
        highlightText: String,
        @ColorInt color: Int
    ): SpannableStringBuilder {
        // Only the first occurrence is coloured; when the text is not found the builder is
        // returned unchanged.
        val index = this.indexOf(highlightText)
        if (index < 0) return this
        if (index + highlightText.length > this.length) return this
        this.setSpan(
            ForegroundColorSpan(color),
            index,
            index + highlightText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return this
    }

    /**
     *
     * @receiver SpannableStringBuilder
     * @param startIndex Int
     * @param endIndex Int
     * @param color Int color of high light text
     * @param typeface Typeface
     * @return SpannableStringBuilder
     */
    fun SpannableStringBuilder.highlightSubString(
        startIndex: Int,
        endIndex: Int,
        @ColorInt color: Int? = null,
        typeface: Typeface? = null
    ): SpannableStringBuilder {
        // `endIndex` is exclusive and may equal the length, so a range reaching the last character
        // is accepted. Example: length 5 accepts endIndex 5 but rejects 6.
        if (startIndex < 0 || endIndex > this.length) return this
        // Colour and typeface are independent, so passing only one of them applies only that span.
        color?.let {
            this.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        typeface?.let {
            // This uses the same API 28 split as highlightSubTexts: a real typeface from API 28
            // on, and only its style below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                this.setSpan(
                    TypefaceSpan(it),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                this.setSpan(
                    StyleSpan(it.style),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return this
    }

    fun AppCompatActivity.addFragment(fragment: Fragment) {
        // The four animations are enter, exit, pop enter and pop exit, so pressing back slides the
        // fragment out to the right and fades the previous screen back in.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out_right
            )
            .add(R.id.container_view, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun View.rotate(from: Float, to: Float) {
        // This animates the view's rotation property in degrees. Example: from 0f to 180f turns
        // the view half a turn over 300 ms, slow at the ends and faster in the middle.
        val objectAnimator = ObjectAnimator.ofFloat(
            this, "rotation", from, to
        )
        objectAnimator.apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    fun View.visibleWithFadeAnimation(parentView: ViewGroup) {
        val fade = Fade()
        fade.duration = 500
        // The fade is limited to this view's id, so other layout changes in parentView are not
        // animated by it.
        fade.addTarget(this.id)
        // beginDelayedTransition must be called before visibility changes so the transition
        // records the starting state; changing visibility first would make the view appear without
        // a fade.
        TransitionManager.beginDelayedTransition(parentView, fade)
        visibility = View.VISIBLE
    }

    fun View.goneWithFadeAnimation(parentView: ViewGroup) {
        // Fade in MODE_OUT animates only disappearing views, matching the change to GONE below.
        val fade = Fade(Visibility.MODE_OUT)
        fade.duration = 500
        fade.addTarget(this.id)
        TransitionManager.beginDelayedTransition(parentView, fade)
        visibility = View.GONE
    }

    fun TextView.updateDrawableColor(@ColorInt color: Int) {
        // compoundDrawablesRelative holds the start, top, end and bottom drawables, and missing
        // ones are null, hence the safe call. SRC_IN keeps each drawable's shape and replaces its
        // colours with color.
        this.compoundDrawablesRelative.forEach { drawable ->
            drawable?.colorFilter =
                PorterDuffColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                ) // Specify the color and blend mode
        }
    }

    fun Context.createButtonBackground(
        @ColorInt color: Int,
        cornerRadi: Float = 10f
    ): Drawable {
        val cornerRadius = AppUtils.dpToPixel(cornerRadi, this).toFloat()
        val enableShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Eight values give the x and y radius for each of the four corners, so every corner
            // is rounded equally.
            cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
            setColor(color)
        }
        val disableShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
            setColor(color)
            // The disabled shape uses the same colour at alpha 100 out of 255, about 39 percent
            // opacity.
            this.alpha = 100
        }
        return StateListDrawable().apply {
            // StateListDrawable uses the first entry that matches, so the not-enabled entry must
            // come before the empty catch-all; in the other order the enabled shape would always
            // win.
            addState(intArrayOf(-android.R.attr.state_enabled), disableShape)
            addState(IntArray(0), enableShape)
        }
    }

    /**
     * createButtonBackground with the context as the first argument.
     */
    @JvmName("createButtonBackgroundFor")
    fun createButtonBackground(context: Context, @ColorInt color: Int, cornerRadi: Float = 10f): Drawable =
        context.createButtonBackground(color, cornerRadi)

    fun Context.createButtonSelectedBackground(
        @ColorInt color: Int,
        cornerRadi: Float = 10f
    ): Drawable {
        val cornerRadius = AppUtils.dpToPixel(cornerRadi, this).toFloat()
        val enableShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
            // The selected state draws color at alpha 25 out of 255, about 10 percent, as a light
            // tint.
            this.alpha = 25
            setColor(color)
        }
        val disableShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
            // Views that are not selected get a white shape at alpha 100; the -state_selected
            // entry is added before the catch-all for the same first-match reason as above.
            setColor(Color.WHITE)
            this.alpha = 100
        }
        return StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_selected), disableShape)
            addState(IntArray(0), enableShape)
        }
    }


    /**
     * createButtonSelectedBackground with the context as the first argument.
     */
    @JvmName("createButtonSelectedBackgroundFor")
    fun createButtonSelectedBackground(context: Context, @ColorInt color: Int, cornerRadi: Float = 10f): Drawable =
        context.createButtonSelectedBackground(color, cornerRadi)

    fun View.visible(isVisible: Boolean = true) {
        // false gives GONE, not INVISIBLE, so the view also gives up its space in the layout.
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun View.gone() {
        visibility = View.GONE
    }

    fun EditText.addOnTextChanged(onTextChanged: (text: String, start: Int, before: Int, count: Int) -> Unit): TextWatcher {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // A null sequence is ignored; otherwise the text is passed on as a String with the
                // original start, before and count values.
                s?.let { onTextChanged.invoke(s.toString(), start, before, count) }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        }
        addTextChangedListener(textWatcher)
        // The watcher is returned so the caller can remove it later with
        // removeTextChangedListener.
        return textWatcher
    }

    /**
     * From API 33 the typed overload is used. Below that, the untyped getter plus as? returns null
     * instead of throwing when the stored value has another type.
     */
    inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(
            key,
            T::class.java
        )

        else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
    }

    inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelable(key) as? T
    }

    inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayList(
                key,
                T::class.java
            )

            else -> @Suppress("DEPRECATION") getParcelableArrayList<T>(key)
        }

    /**
     * This variant takes a Class instead of a reified type, so it can be called from non-inline
     * code. Below API 33 the clazz argument is unused.
     */
    fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, clazz)
        else -> @Suppress("DEPRECATION") getParcelable<T>(key)
    }

    fun <T : Parcelable> Bundle.getParcelableArrayListCompat(key: String, clazz: Class<T>): ArrayList<T>? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayList(key, clazz)
        else -> @Suppress("DEPRECATION") getParcelableArrayList<T>(key)
    }

    inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayListExtra(
                key,
                T::class.java
            )

            else -> @Suppress("DEPRECATION") getParcelableArrayListExtra<T>(key)
        }

    fun ImageView.buildRadioButtonWithPrimaryColor(checked: Boolean) {
        // The checked state sets both the background and a check icon. The unchecked branch sets
        // only the image drawable and does not touch background.
        if (checked) {
            background = makeDrawableChecked(context)
            setImageResource(R.drawable.ic_check_final)
        } else setImageDrawable(makeDrawableUnCheck(context))
    }

    private fun makeDrawableChecked(context: Context): Drawable {
        // The fill colour comes from the application's theme config at call time, so a theme
        // change applies the next time the drawable is built.
        val mainColor =
            GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt
        // A corner radius of at least half the view's size gives a fully round outline, and 100 dp
        // covers views up to 200 dp across.
        val cornerRadius = AppUtils.dpToPixel(100f, context).toFloat()
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
            setColor(mainColor)
            // The fill and the 1 dp stroke use the same primary colour, so the stroke is not
            // visible as a separate ring.
            setStroke(AppUtils.dpToPixel(1f, context), mainColor)
        }
    }

    private fun makeDrawableUnCheck(context: Context): Drawable {
        val mainColor =
            GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt
        val cornerRadius = AppUtils.dpToPixel(100f, context).toFloat()
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
            setColor(Color.WHITE)
            // The unchecked look is a white fill with a 1.5 dp primary-coloured ring.
            setStroke(AppUtils.dpToPixel(1.5f, context), mainColor)
        }
    }

    fun TextView.showRequire(@ColorInt color: Int?) {
        // Any asterisk already in the text stops the function, so repeated calls do not add a
        // second one.
        if (text.contains("*")) return
        // The string template converts the text to a plain String, so spans already on the
        // TextView are dropped.
        text = "${text}*"
        color?.let {
            // highlightSubTexts colours every asterisk; the early return above ensures the
            // appended one is the only asterisk. A null color leaves it unstyled.
            highlightSubTexts(arrayOf("*"), color)
        }
    }

}
