package agc.com.shared.model.config;

/**
 * The store's sign-up / login settings. The splash only caches the reply as it is.
 */
public class GSStoreSignupLoginConfigModel {
}
