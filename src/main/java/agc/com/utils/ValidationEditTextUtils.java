/*
 * Re-validates a form each time any of its EditText fields changes. combineLatest subscribes to
 * one text-change stream per field and hands the latest texts of all fields to the caller's
 * isValidForm. It then passes that verdict to isValidAll.
 */
package agc.com.utils;

import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ValidationEditTextUtils {

    /**
     * isValidForm receives the field texts in the order the EditTexts were passed and decides
     * validity; isValidAll receives each decision.
     */
    public interface Consumer {
        void isValidAll(boolean isAllValid);

        Boolean isValidForm(String... s) throws Exception;
    }

    public static void combineLatest(final Consumer consumer, EditText... listEdt) {
        if (null == listEdt || listEdt.length <= 0) {
            return;
        }
        // RxTextView emits each field's current text on subscription, so the first combined value
        // reflects the initial contents; skip(1) drops it, so isValidAll is only called after an
        // edit.
        Observable.combineLatest(
                createObsTextChange(listEdt)
                , new Function<Object[], Boolean>() {
                    @Override
                    public Boolean apply(Object[] strings) throws Exception {
                        // combineLatest supplies an Object[], which is copied into a String[] to
                        // fit the varargs signature; if isValidForm throws, the stream ends in the
                        // empty onError and validation stops.
                        return consumer.isValidForm(Arrays.copyOf(strings, strings.length, String[].class));
                    }
                }
        )
                .skip(1)
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        consumer.isValidAll(b);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds one stream per field, in argument order, each turning the CharSequence into a String.
     */
    private static List<Observable<String>> createObsTextChange(EditText... listEdt) {
        List<Observable<String>> observables = new ArrayList<>();
        for (EditText editText : listEdt) {
            Observable<String> obs = RxTextView.textChanges(editText)
                    .map(new Function<CharSequence, String>() {
                        @Override
                        public String apply(CharSequence charSequence) throws Exception {
                            return charSequence.toString();
                        }
                    });
            observables.add(obs);
        }
        return observables;
    }
}
