/*
 * A row of a multi-type list: getType feeds IBaseItem so the list can choose a view holder. The
 * row's content sits either in dataList or in singleData, and some rows also carry a title
 * resource, a banner or a name. dataList holds loosely typed objects and becomes a typed list only
 * through getDataListParse, which callers use to read it as the element type their row expects.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.ui.general.viewholder.IBaseItem;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One row of a multi-type list. type picks the view holder; the row carries either one object
 * (singleData) or a list (dataList), and for some rows a title, a banner or a name.
 */
public class BaseMarketModel<T> implements IBaseItem {

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("order")
    @Expose
    private int order;

    /**
     * Elements are whatever Gson built for an Object slot, so getDataListParse is needed to get
     * real model types.
     */
    @SerializedName("dataList")
    @Expose
    private List<Object> dataList;

    @SerializedName("banner")
    @Expose
    private GSBannerModel banner;

    /**
     * String resource of the row title, or null for none.
     */
    private Integer titleRes;

    private T singleData;

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public List<Object> getDataList() {
        return dataList;
    }

    /**
     * dataList converted to the given list type through Gson, e.g. a
     * TypeToken&lt;List&lt;GSBannerModel&gt;&gt; type gives a list of banners.
     */
    public <E> List<E> getDataListParse(Type type) {
        Gson gson = new Gson();
        // A round trip: the raw list is written back to JSON and read again as the requested type.
        // A null dataList becomes JSON null and so gives a null result, not an empty list.
        return gson.fromJson(gson.toJson(dataList), type);
    }

    public GSBannerModel getBanner() {
        return banner;
    }

    public Integer getTitleRes() {
        return titleRes;
    }

    public T getSingleData() {
        return singleData;
    }

    public void setSingleData(T singleData) {
        this.singleData = singleData;
    }
}
