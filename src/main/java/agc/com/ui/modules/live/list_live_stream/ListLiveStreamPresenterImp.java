/*
 * Presenter for the live-stream list that adds no behavior of its own; loading and view callbacks
 * all come from the generic base presenter built around the given interactor.
 */
package agc.com.ui.modules.live.list_live_stream;

import agc.com.ui.modules.old_mvp.ModulesBaseMVPView;
import agc.com.ui.modules.old_mvp.ModulesBasePresenter;
import agc.com.ui.modules.old_mvp.ModulesBasePresenterImp;

public class ListLiveStreamPresenterImp extends ModulesBasePresenterImp<ModulesBaseMVPView> implements ModulesBasePresenter {

    public ListLiveStreamPresenterImp(ListLiveStreamInteractorImp interactor) {
        super(interactor);
    }
}
