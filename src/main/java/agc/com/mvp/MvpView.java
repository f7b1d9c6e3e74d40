/*
 * Empty marker interface that every view type in this MVP setup extends.
 */
package agc.com.mvp;

public interface MvpView {


}
