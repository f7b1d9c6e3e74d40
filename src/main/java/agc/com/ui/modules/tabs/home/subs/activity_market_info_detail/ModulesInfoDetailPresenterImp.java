/*
 * Presenter for the information-detail screen that only passes the given interactor to its base
 * class, which supplies all other behaviour.
 */
package agc.com.ui.modules.tabs.home.subs.activity_market_info_detail;

import agc.com.ui.modules.old_mvp.ModulesBaseMVPView;
import agc.com.ui.modules.old_mvp.ModulesBasePresenter;
import agc.com.ui.modules.old_mvp.ModulesBasePresenterImp;

public class ModulesInfoDetailPresenterImp extends ModulesBasePresenterImp<ModulesBaseMVPView> implements ModulesBasePresenter {

    public ModulesInfoDetailPresenterImp(ModulesInfoDetailInteractorImp mInteractor) {
        super(mInteractor);
    }
}
