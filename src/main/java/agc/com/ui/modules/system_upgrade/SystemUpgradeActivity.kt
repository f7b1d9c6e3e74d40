/*
 * Shows a static upgrade notice from its view binding; the only setup is tinting the status bar
 * with the configured primary colour.
 */
package agc.com.ui.modules.system_upgrade

import agc.com.databinding.ActivitySystemUpgradeBinding
import agc.com.ui.general.base.BaseActivityV2
import android.view.LayoutInflater

/**
 * Shown over the current screen while the backend is being upgraded; back returns to the app.
 */
class SystemUpgradeActivity : BaseActivityV2<ActivitySystemUpgradeBinding>() {

    override fun getBinding(layoutInflater: LayoutInflater): ActivitySystemUpgradeBinding {
        return ActivitySystemUpgradeBinding.inflate(layoutInflater)
    }

    override fun initViewV2() {
        window.statusBarColor = colorPrimaryConfig
    }
}
