/*
 * Stand-in for dev.b3nedikt.reword.RewordInterceptor (reword is not served here): the ViewPump
 * interceptor that hands every inflated view and its attributes to Reword.
 */
package dev.b3nedikt.reword;

import dev.b3nedikt.viewpump.InflateResult;
import dev.b3nedikt.viewpump.Interceptor;

public final class RewordInterceptor implements Interceptor {

    public static final RewordInterceptor INSTANCE = new RewordInterceptor();

    private RewordInterceptor() {
    }

    @Override
    public InflateResult intercept(Interceptor.Chain chain) {
        InflateResult result = chain.proceed(chain.request());
        if (result.getView() != null && result.getAttrs() != null) {
            Reword.remember(result.getView(), result.getAttrs());
        }
        return result;
    }
}
