/*
 * Drives VerifyCodePresenterImp's resend flow through JDK dynamic proxies. A fake interactor
 * captures the listener the presenter hands it, and a fake view records the name of each method
 * called on it. Each test then fires listener callbacks by hand and compares the recorded view
 * calls in order.
 */
package agc.com.ui.modules.profile.account.verifycode;

import static org.junit.Assert.assertEquals;

import agc.com.rest.response.RestError;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Resending a verification code (new account, password reset): a failure reaches the screen as the right kind of error. */
public class VerifyCodePresenterImpTest {

    /**
     * Names of the view methods the presenter called, in call order; the assertions inspect only
     * this list.
     */
    private final List<String> viewCalls = new ArrayList<>();
    private VerifyCodeInteractor.ResendListener resendListener;

    private VerifyCodePresenterImp attachedPresenter() {
        VerifyCodeInteractor interactor = (VerifyCodeInteractor) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VerifyCodeInteractor.class}, (proxy, method, args) -> {
                    if (method.getName().equals("requestResendCode")) {
                        // The presenter's callback is the third argument. The tests invoke it
                        // directly to play the interactor's answer.
                        resendListener = (VerifyCodeInteractor.ResendListener) args[2];
                    }
                    return null;
                });
        VerifyCodeView view = (VerifyCodeView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VerifyCodeView.class}, (proxy, method, args) -> viewCalls.add(method.getName()));
        VerifyCodePresenterImp presenter = new VerifyCodePresenterImp(interactor);
        presenter.attachView(view);
        // Starts a resend so that the fake interactor captures resendListener; without this call
        // the tests' listener would stay null.
        presenter.requestResendCode("captcha", "base64");
        return presenter;
    }

    private static RestError error(String message) {
        RestError error = new RestError();
        // The status is fixed and only the message varies. The tests put JSON text with a message
        // key into it.
        error.setCode(400);
        error.setMessage(message);
        return error;
    }

    @Test
    public void resendFailureIsRoutedByItsMessageKey() {
        attachedPresenter();
        resendListener.onResendFail(error("{\"message\":\"gosell.common.captcha.is.invalid\"}"));
        resendListener.onResendFail(error("{\"message\":\"error.request.not.valid\"}"));
        // A null error has no key to match, so it is expected to fall back to the generic
        // onResendCodeFail.
        resendListener.onResendFail(null);
        resendListener.onResendSuccess();
        assertEquals(List.of("onErrorCaptcha", "onErrorRequestNotValid", "onResendCodeFail", "onResendCodeSuccess"),
                viewCalls);
    }

    @Test
    public void detachedViewIsNotCalled() {
        // Detaching after the listener is captured but before it fires checks that a late callback
        // does not reach the view.
        attachedPresenter().detachView();
        resendListener.onResendFail(null);
        assertEquals(List.of(), viewCalls);
    }
}
