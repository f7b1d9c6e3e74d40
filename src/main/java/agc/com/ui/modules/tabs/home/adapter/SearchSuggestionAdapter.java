/*
 * Shows search suggestion keywords. Each keyword is wrapped in a BaseMarketModel of type
 * TYPE_KEY_WORD and shown by a KeywordViewHolder. The row shows the keyword and, when its category
 * id matches one of the product categories loaded at construction, that category's name. The
 * listener is handed to each holder when it is created. Tapping a row sends the keyword to that
 * listener, so setListener should come before rows are created.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.general.viewholder.IBaseItem;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.SearchSuggestionModel;
import agc.com.ui.modules.tabs.home.subs.shop_categories_provider.ShopCategoriesProvider;
import agc.com.ui.widget.FontTextView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionAdapter.ItemsHolder> {

    public static final int TYPE_KEY_WORD = 0;
    private BaseActivity mContext;
    private List<IBaseItem> mData = new ArrayList<>();
    /**
     * Stays empty until the category load succeeds. onSuccess does not notify the adapter, so rows
     * already bound keep their hidden category label until they are bound again.
     */
    private List<TermModel> mCategoryList = new ArrayList<>();
    private OnSearchSuggestionSelected mListener;


    public SearchSuggestionAdapter(BaseActivity context) {
        this.mContext = context;
        loadCategory();
    }

    private void loadCategory() {
        // Categories are loaded for the shop id taken from the application's theme config; errors
        // are ignored and the list stays empty.
        ShopCategoriesProvider.loadProductCategories(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                new ShopCategoriesProvider.LoadDataListener() {
            @Override
            public void onSuccess(List<?> data) {
                mCategoryList = (List<TermModel>) data;
            }

            @Override
            public void onError() {

            }
        });
    }

    public void generateDataFromObject(SearchSuggestionModel model) {
        // A fresh list replaces all earlier rows. Null or empty keywords leave zero rows.
        mData = new ArrayList<>();
        if (model.getKeywords() != null && model.getKeywords().size() > 0) {
            for (SearchSuggestionModel.Keyword item : model.getKeywords()) {
                BaseMarketModel baseItem = new BaseMarketModel();
                baseItem.setType(TYPE_KEY_WORD);
                baseItem.setSingleData(item);
                mData.add(baseItem);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends items without checking their type. Only TYPE_KEY_WORD has a holder here.
     */
    public void addData(List<IBaseItem> items) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ItemsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_KEY_WORD:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_search_suggestion_keyword, parent, false);
                return new KeywordViewHolder(mContext, view, mListener);
        }

        // Any view type other than TYPE_KEY_WORD reaches this and gets no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(ItemsHolder holder, int position) {
        holder.fillData(mData.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }


    /**
     * Not static, so fillData reads the outer adapter's current mCategoryList.
     */
    public class KeywordViewHolder extends ItemsHolder {
        @BindView(R.id.item_search_suggestion_keyword_text)
        protected FontTextView mTxtKeyword;
        @BindView(R.id.item_search_suggestion_keyword_category)
        protected FontTextView mTxtCategory;


        private SearchSuggestionModel.Keyword mKeyword;

        public KeywordViewHolder(Context context, View view, OnSearchSuggestionSelected listener) {
            super(context, view, listener);
            ButterKnife.bind(this, view);
        }

        @Override
        public void fillData(IBaseItem item) {
            // Stores the keyword so itemClicked can report it later.
            mKeyword = ((BaseMarketModel<SearchSuggestionModel.Keyword>) item).getSingleData();

            mTxtKeyword.setText(mKeyword.getKeyword());
            // Hidden first so a recycled holder does not keep the category label from the row it
            // showed before.
            mTxtCategory.setVisibility(View.GONE);
            // A null or 0 category id means no label.
            if (mKeyword.getCategoryId() == null || mKeyword.getCategoryId() == 0)
                return;

            for (TermModel itemCategory : mCategoryList) {
                // The first matching category wins; if none matches, the label stays hidden.
                if (mKeyword.getCategoryId() == itemCategory.getId()) {
                    mTxtCategory.setText(itemCategory.getDisplayName());
                    mTxtCategory.setVisibility(View.VISIBLE);
                    break;
                }
            }

        }

        @OnClick(R.id.item_search_suggestion_keyword_layout)
        public void itemClicked() {
            // Uses the listener captured in the ItemsHolder constructor, not the adapter's current
            // one.
            mListener.onSearchSuggestionSelectKeyword(mKeyword.getKeyword());
        }


    }

    /**
     * Base holder that keeps the context and listener given at creation; subclasses fill their
     * views from an IBaseItem.
     */
    public static abstract class ItemsHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        public OnSearchSuggestionSelected mListener;

        public ItemsHolder(Context context, View view, OnSearchSuggestionSelected listener) {
            super(view);
            this.mContext = context;
            this.mListener = listener;
        }

        public abstract void fillData(IBaseItem item);

    }

    public void setListener(OnSearchSuggestionSelected listener) {
        this.mListener = listener;
    }

    public interface OnSearchSuggestionSelected {
        void onSearchSuggestionSelectKeyword(String keyword);
    }

}
