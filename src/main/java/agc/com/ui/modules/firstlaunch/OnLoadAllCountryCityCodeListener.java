/*
 * Success and failure callbacks for that load, neither carrying any data.
 */
package agc.com.ui.modules.firstlaunch;

/**
 * Result of loading the list of all countries and their cities.
 */
public interface OnLoadAllCountryCityCodeListener {
    void OnLoadAllCountryCityCodeSuccess();

    void OnLoadAllCountryCityCodeFailed();
}
