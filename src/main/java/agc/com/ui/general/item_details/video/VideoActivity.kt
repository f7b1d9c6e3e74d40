/*
 * Shows a VideoFragment full screen for the URL passed in the "VIDEO_URL" extra, with the system
 * bars hidden. Both the close button and back leave through finishActivityWithAnimation.
 */
package agc.com.ui.general.item_details.video

import agc.com.R
import agc.com.databinding.ActivtyVideoBinding
import agc.com.ui.general.base.BaseActivityV2
import agc.com.utils.ViewExtension.setSafeOnClickListener
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

class VideoActivity : BaseActivityV2<ActivtyVideoBinding>() {
    override fun getBinding(layoutInflater: LayoutInflater): ActivtyVideoBinding {
        return ActivtyVideoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding it again would stack a duplicate. A missing extra becomes an
        // empty string.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val fragment = VideoFragment()
            fragment.setVideo(intent.getStringExtra("VIDEO_URL") ?: "")
            // The four animations are, in order: enter, exit, pop enter and pop exit.
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
                .addToBackStack(null)
                .replace(R.id.fragmentContainerView, fragment)
            fragmentTransaction.commit()
        }
    }

    override fun initViewV2() {
        // API 30 and above use the insets controller; older versions fall back to the deprecated
        // system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, true)

            // Ẩn thanh hệ thống
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.hide(WindowInsets.Type.systemBars())
            // Swiping shows the bars temporarily, and they hide again afterwards.
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            // Đối với Android 10 trở xuống
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
        binding.ivClose.setSafeOnClickListener {
           finishActivityWithAnimation()
        }
    }

    /**
     * Overrides the default back handling, which would first pop the back-stack entry added in
     * onCreate, so back always closes the activity with its animation.
     */
    override fun onBackPressed() {
        finishActivityWithAnimation()
    }
}
