/*
 * Shows product rows in a RecyclerView, using one row layout for every position, chosen by an
 * adapter-wide view type. Data arrives through the constructor, setData or addMoreData, each
 * copying into the adapter's own list, and the setters redraw every row. Each holder fills its
 * views from a GSProductModel: the image, the name, either a contact-price label or the price with
 * its discount, a sold-out or expired overlay, and flash-sale styling tinted with the theme's
 * primary colour. Tapping a row opens a service or item detail screen through the context captured
 * when the latest holder was created. setItemSize and setViewType do not redraw anything, so they
 * take effect only when rows are next created or bound.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.general.viewholder.BaseSimpleViewHolder;
import agc.com.ui.general.viewholder.IBaseSimpleItem;
import agc.com.ui.modules.booking.service_detail.ServiceDetailActivity;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;
import agc.com.ui.modules.tabs.home.widget.countdownview.CountdownView;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class DealProductAdapter extends RecyclerView.Adapter<DealProductAdapter.ItemViewHolder> {

	/**
	 * SIMILAR_ITEM inflates the similar-item layout and LIST inflates the list layout; any other
	 * value falls through to the grid layout.
	 */
	public static final int VIEW_TYPE_LIST = 0;
	public static final int VIEW_TYPE_GRID = 1;
	public static final int VIEW_TYPE_SIMILAR_ITEM = 2;

	/**
	 * Taken from the parent in onCreateViewHolder and overwritten on each call. Holders use it for
	 * dp conversion and for starting activities, and onClick casts it to BaseActivity.
	 */
	private Context mContext;
	private List<GSProductModel> mItems;
	private MultipleTypesAdapter.ItemSelected mItemSelectedListener;
	/**
	 * A value of 0 means no fixed size. A width above 0 with a height of 0 gives a fixed width
	 * with wrapped height. A height with a width of 0 is ignored.
	 */
	private int itemWidth = 0;
	private int itemHeight = 0;

	/**
	 * Returned for every position, so all rows share a single layout at any one time.
	 */
	private int mViewType = VIEW_TYPE_GRID;

	public DealProductAdapter() {
		mItems = new ArrayList<>();
	}

	/**
	 * Copies the caller's list, so later changes to it do not reach the adapter. A null list
	 * throws from addAll.
	 */
	public DealProductAdapter(List<GSProductModel> itemList) {
		this.mItems = new ArrayList<>();
		this.mItems.clear();
		this.mItems.addAll(itemList);
	}

	/**
	 * Returns a copy, so callers cannot change the adapter's rows without going through the
	 * setters.
	 */
	public List<GSProductModel> getData() {
		return new ArrayList<>(mItems);
	}

	public void setData(List<GSProductModel> itemList) {
		mItems.clear();

		// A null or empty list leaves the adapter empty, but it still redraws.
		if (itemList != null && itemList.size() > 0) {
			mItems.addAll(itemList);
		}
		notifyDataSetChanged();
	}

	public void addMoreData(List<GSProductModel> itemList) {
		// A null or empty page is a no-op with no redraw. Otherwise the rows are appended and the
		// whole list is redrawn rather than only the inserted range.
		if (itemList == null || itemList.size() <= 0) {
			return;
		}
		mItems.addAll(itemList);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		return mViewType;
	}

	/**
	 * Does not notify the view, so rows already on screen keep their layout until the adapter is
	 * notified of a change.
	 */
	public void setViewType(int viewType) {
		this.mViewType = viewType;
	}

	public int getViewType() {
		return mViewType;
	}

	@Override
	public ItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

		View itemView;
		// The layout is chosen from the type the view passes in, which is always the current
		// mViewType.
		if (viewType == VIEW_TYPE_SIMILAR_ITEM) {
			itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hot_deal_similar_item, parent, false);
		} else {
			if (viewType == VIEW_TYPE_LIST) { // item of list view
				itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hot_deal_item_list_view, parent, false);
			} else {
				itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hot_deal_item, parent, false);
			}
		}
		mContext = parent.getContext();

		return new ItemViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		// Tags the row with its item type and position, for example "SERVICE 3".
		holder.itemView.setContentDescription(mItems.get(position).getItemType() + " "+position);
		holder.bind(mItems.get(position));
		// Sizing example: setItemSize(300, 400) gives a 300 by 400 root, and setItemSize(300, 0)
		// gives a 300-wide root with wrapped height. The same rule is applied again here after
		// bind.
		if (itemWidth > 0 && itemHeight > 0) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
			holder.getItemRootView().setLayoutParams(layoutParams);
		} else if (itemWidth > 0) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
			holder.getItemRootView().setLayoutParams(layoutParams);
		}

	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
		// The base implementation forwards to the two-argument version, so payloads are ignored
		// and the whole row rebinds.
		super.onBindViewHolder(holder, position, payloads);
	}

	@Override
	public int getItemCount() {
		return mItems == null ? 0 : mItems.size();
	}

	public MultipleTypesAdapter.ItemSelected getItemSelectedListener() {
		return mItemSelectedListener;
	}

	public void setItemSelectedListener(MultipleTypesAdapter.ItemSelected mItemSelectedListener) {
		this.mItemSelectedListener = mItemSelectedListener;
	}

	/**
	 * Throws for a position outside 0 to getItemCount() - 1.
	 */
	public GSProductModel getDataItem(int position) {
		return mItems.get(position);
	}

	public void clearData() {
		// Swaps in a new empty list instead of clearing, so a list returned earlier by getData is
		// unaffected either way.
		mItems = new ArrayList<>();
		notifyDataSetChanged();
	}

	/**
	 * Only stores the sizes. Rows pick them up the next time they are bound.
	 */
	public void setItemSize(int itemWidth, int itemHeight) {
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
	}

	public class ItemViewHolder extends BaseSimpleViewHolder implements View.OnClickListener {

		@BindView(R.id.adapter_hot_deal_item_root)
		LinearLayout itemRootView;
		@BindView(R.id.adapter_hot_deal_item_thumb)
		@Nullable
		SquareImageView ivThumb;
		@BindView(R.id.ivSimilarItemImage)
		@Nullable
		SquareImageView ivSimilarItemImage;
		@BindView(R.id.cvSimilarItemImageContainer)
		@Nullable
		CardView cvSimilarItemImageContainer;
		@BindView(R.id.adapter_hot_deal_item_hour_glass)
		ImageView ivHourGlass;
		@BindView(R.id.adapter_hot_deal_item_countdown)
		CountdownView countdownView;
		@BindView(R.id.adapter_hot_deal_item_group_out_of_stock_layout)
		RelativeLayout groupOutOfStockLayout;

		@BindView(R.id.adapter_hot_deal_item_name)
		FontTextView tvDealName;
		@BindView(R.id.adapter_hot_deal_item_days)
		FontTextView tvDays;
		@BindView(R.id.adapter_hot_deal_item_vouchers)
		FontTextView tvVouchers;
		@BindView(R.id.adapter_hot_deal_item_original_price)
		FontTextView tvOriginalPrice;
		@BindView(R.id.adapter_hot_deal_item_promotion_price)
		TextView tvPromotionPrice;
		@BindView(R.id.adapter_hot_deal_item_percent)
		FontTextView tvDealPercent;
		@BindView(R.id.rlFlashSaleBackground)
		RelativeLayout rlFlashSaleBackground;
		@BindView(R.id.rlFlashSaleContainer)
		RelativeLayout rlFlashSaleContainer;

		/**
		 * Set by bind and read again by onClick, so a click always acts on the most recently bound
		 * product.
		 */
		private GSProductModel productModel;

		public LinearLayout getItemRootView() {
			return itemRootView;
		}

		public ItemViewHolder(View itemView) {
			super(itemView);
			// The strike-through flag is set once per holder and persists across rebinds, so the
			// original price always renders crossed out.
			tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			itemView.setOnClickListener(this);
		}

		@Override
		public void bind(IBaseSimpleItem item) {
			// Any item that is not a GSProductModel throws here.
			productModel = (GSProductModel) item;
			itemRootView.setVisibility(View.VISIBLE);

			if (itemWidth > 0 && itemHeight > 0) {
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
				itemRootView.setLayoutParams(layoutParams);
			} else if (itemWidth > 0) {
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
				itemRootView.setLayoutParams(layoutParams);
			}

			bindProduct();
		}

		private void bindProduct() {
			// A non-null thumb goes to ivThumb when the layout has one, and to the similar-item
			// image otherwise. Without a thumb, the similar-item image falls back to the product
			// image, but only when that image is non-empty.
			if (productModel.getThumb() != null) {
				if (ivThumb != null) {
					ivThumb.loadImage(productModel.getThumb());
				} else {
					if (ivSimilarItemImage != null) {
						ivSimilarItemImage.loadImage(productModel.getThumb());
					}
				}
			} else {
				if (ivThumb != null) {
					// A null thumb loads the placeholder, replacing a recycled row's picture.
					ivThumb.loadImage(productModel.getThumb());
				}
				if (ivSimilarItemImage != null && !StringUtils.isEmpty(productModel.getProductImage())) {
					ivSimilarItemImage.loadImage(productModel.getProductImage());
				}
			}

			tvDealName.setText(productModel.getName());

			// Contact-price rows hide the discount. In the similar-item layout the original price
			// turns invisible so it keeps its space; in other layouts it is removed entirely.
			if (productModel.isShowContactPrice()) {
				tvDealPercent.setVisibility(View.GONE);
				if (cvSimilarItemImageContainer != null) {//use in similar item list
					tvOriginalPrice.setVisibility(View.INVISIBLE);
				} else {
					tvOriginalPrice.setVisibility(View.GONE);
				}
				tvPromotionPrice.setText(R.string.label_price_contact);
				tvPromotionPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_price_contact, 0, 0, 0);
			} else {
				tvPromotionPrice.setCompoundDrawables(null,null,null,null);
				// Show data
				tvPromotionPrice.setText(productModel.getTotalDueString());

				// This is a substring test on the constant, so it matches any type that is part of
				// "BUSINESS_PRODUCT".
				if ("BUSINESS_PRODUCT".contains(productModel.getItemType())) {
					tvDealPercent.setVisibility(View.VISIBLE);
					tvOriginalPrice.setVisibility(View.VISIBLE);
				} else if ("NORMAL_PRODUCT".equals(productModel.getItemType())) {
					tvDealPercent.setVisibility(View.GONE);
					tvOriginalPrice.setVisibility(View.GONE);
				}

				// This overrides the visibility set just above. A zero discount hides the percent
				// even for business products, while a positive discount shows both the percent and
				// the unit price.
				if (productModel.getDiscount() <= 0.0f) {
					tvDealPercent.setVisibility(View.GONE);
					tvOriginalPrice.setText("");
				} else {
					tvDealPercent.setVisibility(View.VISIBLE);
					tvOriginalPrice.setText(productModel.getUnitPriceString());
					tvDealPercent.setText("-" + productModel.getDiscountString());
				}
			}
			// SERVICE rows never show the overlay. Other rows are sold out when flagged, or when a
			// non-negative total equals sold (for example 10 and 10); a negative total never
			// counts. Sold out is checked before expiry, and a remaining time of exactly 0 marks
			// the row as expired.
			if("SERVICE".equals(productModel.getItemType())){
				groupOutOfStockLayout.setVisibility(View.GONE);
			}else {


				// SOLD OUT
				if (productModel.isOutOfStock || (productModel.getTotalItem() >= 0 && productModel.getTotalItem() == productModel.getSold())) {
					productSoldOut();
				}
				// OUT TIME
				else if (productModel.getRemainTime() == 0) {
					productExpired();
				} else {
					groupOutOfStockLayout.setVisibility(View.GONE);
				}
			}

			// Margins on the image holder are changed in place on its existing layout params
			// below; the params are not reassigned.
			RelativeLayout.LayoutParams layouParam = null;
			if (ivThumb != null) {
				layouParam = (RelativeLayout.LayoutParams) ivThumb.getLayoutParams();
			} else {
				if (cvSimilarItemImageContainer != null) {
					layouParam = (RelativeLayout.LayoutParams) cvSimilarItemImageContainer.getLayoutParams();
				}
			}

			// Flash sale replaces the shown price with the flash price and always shows the
			// crossed-out unit price, except on contact-price rows.
			if (productModel.isFlashSale()) {
				if (!productModel.isShowContactPrice()) {
					tvPromotionPrice.setText(productModel.getFlashSaleNewPriceString());
					tvOriginalPrice.setVisibility(View.VISIBLE);
					tvOriginalPrice.setText(productModel.getUnitPriceString());
				}

				rlFlashSaleContainer.setVisibility(View.VISIBLE);
				rlFlashSaleBackground.getBackground().setColorFilter(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(), PorterDuff.Mode.SRC_ATOP);
				((GradientDrawable) rlFlashSaleContainer.getBackground()).setStroke(AppUtils.dpToPixel(2,mContext), GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());

				if (layouParam != null) {
					layouParam.setMargins(AppUtils.dpToPixel(2,mContext), AppUtils.dpToPixel(2,mContext),
											AppUtils.dpToPixel(2,mContext), AppUtils.dpToPixel(2,mContext));
				}

				// Example: a unit price of 200 and a flash price of 150 give (200 - 150) * 100 /
				// 200 = 25, which is passed as -25 and shown with "%". A flash price of 0 or less
				// leaves the percent at 0.
				float fpercent = 0.0f;
				if(productModel.getFlashSaleNewPrice() > 0.0) {
					fpercent = (float) ((productModel.getUnitPrice() - productModel.getFlashSaleNewPrice()) * 100.0 / productModel.getUnitPrice());
				}
				// Overwrites any discount text set earlier; the percent's visibility stays as the
				// discount branch left it.
				tvDealPercent.setText(BCNumberFormat.roundDiscountPrice(-fpercent) + "%");
			} else {
				rlFlashSaleContainer.setVisibility(View.GONE);

				// Resets the margins to 0 so a recycled row that last showed a flash sale does not
				// keep the 2dp inset.
				if (layouParam != null) {
					layouParam.setMargins(AppUtils.dpToPixel(0,mContext), AppUtils.dpToPixel(0,mContext),
										   AppUtils.dpToPixel(0,mContext), AppUtils.dpToPixel(0,mContext));
				}

			}
		}

		/**
		 * Expired and sold-out rows share one overlay and differ only in the label text.
		 */
		private void productExpired() {

			hideAllCountDown();
			groupOutOfStockLayout.setVisibility(View.VISIBLE);
			tvVouchers.setText((AppUtils.getString(R.string.market_expired)));
		}

		private void productSoldOut() {

			hideAllCountDown();
			groupOutOfStockLayout.setVisibility(View.VISIBLE);
			tvVouchers.setText(AppUtils.getString(R.string.market_sold_out));
		}

		/**
		 * Hides the hourglass, countdown and days views, then shows the label with its drawables
		 * removed so only the overlay text remains.
		 */
		private void hideAllCountDown() {
			ivHourGlass.setVisibility(View.GONE);
			countdownView.setVisibility(View.GONE);
			tvDays.setVisibility(View.GONE);

			tvVouchers.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			tvVouchers.setVisibility(View.VISIBLE);
		}

		@Override
		public void onClick(View v) {
			Intent intent;
			// SERVICE items open the service detail screen and all other items open the item
			// detail screen. Both receive the item id and the calling context's class string under
			// the same extra keys.
			if("SERVICE".equals(productModel.getItemType())){
				intent = new Intent(mContext, ServiceDetailActivity.class);
				intent.putExtra("Detail_ItemId", productModel.getId());
				intent.putExtra("From", mContext.getClass().toString());
				((BaseActivity) mContext).openOtherActivityWithAnimation(intent);
			}else {
				intent = new Intent(mContext, ItemDetailsActivity.class);
				intent.putExtra("Detail_ItemId", productModel.getId());
				intent.putExtra("From", mContext.getClass().toString());
				((BaseActivity) mContext).openOtherActivityWithAnimation(intent);
			}
		}
	}
}
