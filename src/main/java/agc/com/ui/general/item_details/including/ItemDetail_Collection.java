/*
 * A compound view that inflates the collection row, appends " :" to its label and fills the name
 * text from an asynchronous lookup of the product's collections. It is built from XML, and
 * bindView is then called with a product. The response callback either sets the name text or hides
 * it. The two private helpers search a TermModel list by id and return an empty string when
 * nothing matches.
 */
package agc.com.ui.general.item_details.including;

import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.adapter.ProductDetailImagePagerAdapter;
import agc.com.ui.modules.tabs.home.model.GSProductCollectionModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.widget.FontTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

public class ItemDetail_Collection extends RelativeLayout {

    @BindView(R.id.product_detail_content_include_collection_text_label)
    FontTextView mTxtCategoriesLabel;

    @BindView(R.id.product_detail_content_include_collection_text)
    FontTextView mTxtCollectionName;

    private ProductDetailImagePagerAdapter adapter;

    /**
     * Both constructors route through initView, so the inflated layout and the bound fields exist
     * before bindView can be called.
     */
    public ItemDetail_Collection(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemDetail_Collection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The layout is inflated with attachToRoot false, fields are bound against that subtree, and
     * only then is it added. The label keeps its layout text and gains a suffix once per
     * construction, so a label reading X shows "X :".
     */
    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.product_detail_content_include_collection, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        mTxtCategoriesLabel.setText(mTxtCategoriesLabel.getText() + " :");
    }

    /**
     * Requests the collection list for productData.getId(), so productData must be non-null. The
     * name text is only changed later, inside the observer callbacks.
     */
    public void bindView(GSProductModel productData) {

        GoSellApi.getGoSellService().getProductCollectionName(productData.getId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<GSProductCollectionModel>>>() {
                    @Override
                    public void onSuccess(Response<List<GSProductCollectionModel>> res) {
                        // Only a non-null, successful response with a body counts as data. An HTTP
                        // error status or an empty body goes to the else branch and hides the
                        // name.
                        if (res != null && res.isSuccessful() && res.body() != null) {
                            List<GSProductCollectionModel> gsProductCollections = res.body();
                            // Exactly one collection shows its own name. Zero collections, or two
                            // or more, all fall back to the all-products string, so an empty list
                            // and a list of three display the same text.
                            if (gsProductCollections.size() == 1)
                                mTxtCollectionName.setText(gsProductCollections.get(0).getCollectionName());
                            else
                                mTxtCollectionName.setText(R.string.text_item_detail_collection_name_all_product);
                        } else {
                            // Only the name text is hidden; the label stays visible.
                            mTxtCollectionName.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure is handled the same way as an unsuccessful
                        // response.
                        mTxtCollectionName.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Looks up a two-level path: a parent whose id equals catId2, then the child of that parent
     * whose id equals catId3. If several parents share catId2, they are searched in order and the
     * first matching child wins.
     */
    private String getDisplayNameCategoryById(List<TermModel> lstData, long catId2, long catId3) {
        for (TermModel model : lstData) {
            if (model.getId() == catId2) {
                for (TermModel child : model.getChildren()) {
                    if (child.getId() == catId3)
                        return child.getDisplayName();
                }
            }
        }
        return "";
    }

    /**
     * Searches only the top level, so children are never matched, and the first model with that id
     * wins.
     */
    private String getDisplayNameCategoryById(List<TermModel> lstData, long id) {
        for (TermModel model : lstData) {
            if (model.getId() == id)
                return model.getDisplayName();
        }
        return "";
    }

}
