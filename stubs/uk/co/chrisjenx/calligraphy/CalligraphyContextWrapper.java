/*
 * Stand-in for uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper, replacing the whole served
 * calligraphy 2.3.0: a context whose LayoutInflater gives the configured font to text views as they
 * are inflated. Contexts made from it with createConfigurationContext are wrapped too.
 */
package uk.co.chrisjenx.calligraphy;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.view.LayoutInflater;

/**
 * Hands out one lazily built font inflater per wrapper, layered over the base context's inflater;
 * every other service name goes to the base context.
 */
public class CalligraphyContextWrapper extends ContextWrapper {

    private LayoutInflater inflater;

    CalligraphyContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context base) {
        return new CalligraphyContextWrapper(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                inflater = new CalligraphyLayoutInflater(LayoutInflater.from(getBaseContext()), this);
            }
            return inflater;
        }
        return super.getSystemService(name);
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        return wrap(super.createConfigurationContext(overrideConfiguration));
    }
}
