/*
 * Callbacks a view receives with the loaded content, typed only as Object, or when loading failed.
 */
package agc.com.ui.modules.old_mvp;

import agc.com.mvp.BaseMVPView;

/**
 * View of a screen whose main content is loaded in pages by a ModulesBasePresenterImp.
 */
public interface ModulesBaseMVPView extends BaseMVPView {

    void onLoadMainContentResponse(Object obj);

    void onLoadMainContentError();
}
