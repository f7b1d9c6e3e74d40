/*
 * Reusable transformer applied via compose to Single chains.
 */
package agc.com.rx;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFunctions {

    /**
     * Runs the Single on the IO scheduler and delivers its result on the main thread.
     */
    public static <T> SingleTransformer<T, T> applyIOSchedulersSingle() {
        // subscribeOn moves the subscription and upstream work to an IO thread; observeOn then
        // switches delivery of success or error to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
