/*
 * Presenter contract: ask for one page of main content.
 */
package agc.com.ui.modules.old_mvp;

public interface ModulesBasePresenter {

    void loadMainData(int page);
}
