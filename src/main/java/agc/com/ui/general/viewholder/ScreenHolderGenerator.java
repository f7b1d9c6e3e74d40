/*
 * Base for factories that turn a RecyclerView view type into a row holder. Subclasses implement
 * createHolderByType and can use getView to inflate the row layout. createHolderByLayout instead
 * inflates a layout and builds a holder of the given class through its single-View constructor.
 */
package agc.com.ui.general.viewholder;

import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class ScreenHolderGenerator {
    public static final int SCREEN_SOCIAL_MAIN = 100;
    public static final int SCREEN_MARKET_MAIN = 200;
    public static final int SCREEN_MARKET_CATEGORY = 400;
    public static final int SCREEN_MARKET_PRODUCT_DETAIL = 500;
    public static final int SCREEN_MARKET_DEAL_CATEGORY = 600;
    public static final int SCREEN_MARKET_SHOP_PROFILE = 700;
    public static final int SCREEN_MARKET_USER_PROFILE = 800;
    public static final int SCREEN_MARKET_NOTIFICATION = 900;

    public static final int SCREEN_SOCIAL_CONVERSATION_SEARCH_LIST = 901;
    public static final int SCREEN_LIST_PHOTO_SELECTED = 902;
    public static final int SCREEN_MARKET_LIST_CATEGORY_FULL = 903;
    public static final int SCREEN_SOCIAL_CONTACT_LIST = 904;
    public static final int SCREEN_MARKET_LIST_CATEGORY_LV_1 = 905;
    public static final int SCREEN_MARKET_LIST_VARIATIONS_INPUT = 906;

    public abstract BaseViewMultipleHolder createHolderByType(BaseActivity context, ViewGroup parent, int viewType, int layoutId, MultipleTypesAdapter.ItemSelected itemSelected);

    /**
     * existedParent is passed as inflate's attachToRoot argument. When true, the view is attached
     * to parent and parent is returned instead of the inflated view; when false, parent only
     * supplies the layout params.
     */
    protected View getView(BaseActivity context,  ViewGroup parent, int layoutId, boolean existedParent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, existedParent);
    }

    /**
     * Same inflation, then sets the content description on the returned view, which is parent
     * itself when existedParent is true.
     */
    protected View getView(BaseActivity context, ViewGroup parent, int layoutId, boolean existedParent, String contentDes) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, existedParent);
        view.setContentDescription(contentDes);

        return view;
    }

    /**
     * clzz needs a constructor that takes exactly one View. getDeclaredConstructor also finds
     * non-public constructors, but one this class cannot access throws IllegalAccessException.
     * Every reflective failure prints the stack trace and falls back to a plain anonymous holder
     * around the same view. The caller always gets a holder, but not always one of type clzz.
     */
    public RecyclerView.ViewHolder createHolderByLayout(ViewGroup parent, int layoutId, Class clzz) {
        RecyclerView.ViewHolder holder;
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        Class [] containerClass = new Class[1];
        containerClass[0] = View.class; // binded item view

        try {
            Constructor constructor = clzz.getDeclaredConstructor(containerClass);
            Object [] params = new Object [1];
            params[0] = view;
            holder = (RecyclerView.ViewHolder) constructor.newInstance(params);
        } catch (InstantiationException e) {
            e.printStackTrace();
            holder = new RecyclerView.ViewHolder(view) {};
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            holder = new RecyclerView.ViewHolder(view) {};
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            holder = new RecyclerView.ViewHolder(view) {};
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            holder = new RecyclerView.ViewHolder(view) {};
        }

        return holder;
    }
}
