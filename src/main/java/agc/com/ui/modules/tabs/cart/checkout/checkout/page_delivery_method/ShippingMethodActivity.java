/*
 * Screen that lets the user choose a shipping plan. Its inputs are JSON intent extras: the current
 * selection and the checkout model. It asks CheckoutSelectDeliveryMethodViewModel for the delivery
 * methods, and when that LiveData fires it builds one TabContentShippingFragment and one tab per
 * provider group. The page and tab lists must be built first, then the ViewPager, then the tabs
 * and their custom provider-logo views, because each step reads what the previous one produced.
 * When a fragment reports a chosen option, the activity returns it as JSON together with the order
 * id through setResult and finishes.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import agc.com.R;
import agc.com.ui.general.adapter.MainFragmentPagerAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrder;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodResponseModel;
import agc.com.ui.modules.tabs.home.model.DeliveryOrderGroup;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.home.widget.ShopProfileTabLayout;
import agc.com.ui.widget.NonSwipeableViewPager;
import agc.com.utils.AppUtils;
import agc.com.utils.FontHelper;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindDimen;
import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ShippingMethodActivity extends BaseActivity implements TabContentShippingFragment.ShippingPlanServiceOptionsListListener {
  @BindView(R.id.activity_tab_shipping_method)
  ShopProfileTabLayout mTabLayout;
  @BindView(R.id.activity_content_shipping_method_list_vp_pages)
  NonSwipeableViewPager mViewPager;
  @BindDimen(R.dimen.default_margin_viewpager)
  int mDefaultMarginViewPager;
  /**
   * Parsed from the DELIVERY_CHECKOUT_INFO extra. It is used for the delivery-method request and
   * later for the BC_ORDER_ID result extra.
   */
  CheckoutDeliveryAndPaymentInfoPostModel checkoutDeliveryAndPaymentInfoPostModel;
  private List<DeliveryMethodResponseModel> deliveryMethodResponseModelList;
  private List<Fragment> mFragmentList;
  private List<String> mPageTitles;
  private List<String> mPageType;
  private CheckoutSelectDeliveryMethodViewModel checkoutSelectDeliveryMethodViewModel;
  /**
   * Parsed from the DELIVERY_INFO extra. Only the service id of its first delivery order is
   * compared in bindData, so it must hold at least one delivery order once data arrives.
   */
  private DeliveryOrderGroup deliveryOrderGroupSelected = null;
  /**
   * Index of the tab whose group contains the previously chosen service. It stays 0 when nothing
   * matches. The pager opens on it, and it decides which tab background starts as selected.
   */
  private int positionSelected = 0;
  private int positionAdapterSelected = -1;


  @Override
  protected void initView() {
    // Scoped to this activity, so the same ViewModel instance and its LiveData survive
    // configuration changes.
    checkoutSelectDeliveryMethodViewModel = new ViewModelProvider(this).get(CheckoutSelectDeliveryMethodViewModel.class);

    positionAdapterSelected = getIntent().getIntExtra("DELIVERY_SELECTED_POSITION", -1);
    // Gson returns null for a null JSON string, so a missing extra leaves these fields null rather
    // than throwing here.
    deliveryOrderGroupSelected = new Gson().fromJson(getIntent().getStringExtra("DELIVERY_INFO"), DeliveryOrderGroup.class);
    checkoutDeliveryAndPaymentInfoPostModel = new Gson().fromJson(getIntent().getStringExtra("DELIVERY_CHECKOUT_INFO"), CheckoutDeliveryAndPaymentInfoPostModel.class);
    // Without checkout info no request is made, so the observers never receive a list and no tabs
    // are built.
    if (checkoutDeliveryAndPaymentInfoPostModel != null) {
      //Remote get danh sách chính theo cách ship và nhà cung cấp
      checkoutSelectDeliveryMethodViewModel.getDeliveryMethod(checkoutDeliveryAndPaymentInfoPostModel);
    }

    // Registering after the request is issued is fine: LiveData delivers its latest value to an
    // observer once it becomes active.
    initObserver();
    initActionBar();
  }

  private void initObserver() {
    checkoutSelectDeliveryMethodViewModel.getLiveDataLoadingEvent().observe(this, loadingEvent -> {
      // The event's content chooses between showing and hiding the shared loading dialog.
      if (loadingEvent.getContentIfNotHandled()) {
        showLoadingDialog();
      } else {
        hideLoadingDialog();
      }
    });

    checkoutSelectDeliveryMethodViewModel.getLiveDataDeliveryMethod().observe(this, deliveryMethodEvent -> {
      // An event already consumed is skipped, so the same list is not turned into a second set of
      // fragments and tabs.
      if (!deliveryMethodEvent.isHasBeenHandled()) {
          deliveryMethodResponseModelList = deliveryMethodEvent.getContentIfNotHandled();
          // Order matters here. bindData fills the fragment, title and type lists and
          // positionSelected. initViewPager needs the fragments. initTabLayout needs the tabs
          // created by setupWithViewPager.
          bindData();
          initViewPager();
          initTabLayout();
      }
    });
  }

  private void initTabLayout() {
    // Selection is shown by swapping each custom tab's background instead of the indicator, so the
    // indicator is hidden.
    mTabLayout.setSelectedTabIndicatorHeight(0);

    // Unselected text uses a fixed grey. Selected text uses colorPrimaryConfig.
    mTabLayout.setTabTextColors(Color.parseColor("#4A4A4A"), colorPrimaryConfig);
    mTabLayout.postInvalidate();

    // Keeps the two widgets in step in both directions: paging moves the tab, and selecting a tab
    // moves the pager in onTabSelected.
    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // The custom view is looked up through the id set in setupCustomTabLayout. requireNonNull
        // throws if a tab has no custom view when this runs.
        mViewPager.setCurrentItem(tab.getPosition());
        ((LinearLayout) Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tab_root_layout_selected_shipping_method)).setBackgroundResource(R.drawable.bg_tab_item_order_history_selected);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        ((LinearLayout) Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tab_root_layout_selected_shipping_method)).setBackgroundResource(R.drawable.bg_tab_item_order_history_unselected);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    // Runs last, because getTabAt only returns tabs after setupWithViewPager in initViewPager has
    // created them from the adapter.
    setupCustomTabLayout();
  }


  private void initViewPager() {
    mViewPager.setEnableSwipe(true);
    MainFragmentPagerAdapter pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
    pagerAdapter.setPageTitles(mPageTitles);
    mViewPager.setAdapter(pagerAdapter);
    // The limit equals the page count, so every provider fragment, with its selection state, stays
    // alive while switching tabs.
    mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    mViewPager.setPageMargin(mDefaultMarginViewPager);
    // Set before setupWithViewPager so the tab layout starts on the tab holding the previous
    // selection.
    mViewPager.setCurrentItem(positionSelected);
    mTabLayout.setupWithViewPager(mViewPager);
  }

  private void bindData() {
    mFragmentList = new ArrayList<>();
    mPageTitles = new ArrayList<>();
    mPageType = new ArrayList<>();

    // Only the first response model's groups become tabs. An empty list leaves all three lists
    // empty and produces no pages.
    if (!deliveryMethodResponseModelList.isEmpty() && deliveryMethodResponseModelList.get(0) != null) {
      int ii = 0;
      // ii is the tab index of the current group. It matches the fragment, title and type
      // positions added below.
      for (DeliveryOrderGroup deliveryOrderGroup : deliveryMethodResponseModelList.get(0).deliveryOrderGroups) {
        TabContentShippingFragment tabContentShippingFragment = new TabContentShippingFragment();
        tabContentShippingFragment.setListener(this);

        for (DeliveryMethodOrder deliveryOrders : deliveryOrderGroup.getDeliveryOrders()) {
          // Objects.equals tolerates null service ids. Example: the previous service id appears in
          // the third group, so that order is flagged selected and positionSelected becomes 2. If
          // several groups contain it, each match is flagged and the last one sets the tab.
          if (Objects.equals(deliveryOrderGroupSelected.getDeliveryOrders().get(0).getDeliveryServiceId(), deliveryOrders.getDeliveryServiceId())) {
            deliveryOrders.setSelected(true);
            positionSelected = ii;
          }
        }
        // The fragment receives the same order objects, so it sees the selected flag set above.
        tabContentShippingFragment.setDataList(deliveryOrderGroup.getDeliveryOrders());
        mFragmentList.add(tabContentShippingFragment);

        mPageTitles.add(deliveryOrderGroup.getProviderName());
        mPageType.add(deliveryOrderGroup.getProviderType());
        ii++;
      }
    }
  }

  public void initActionBar() {
    ActionBarBasic mActionBar = findViewById(R.id.actionBar);
    TextView mTitle = findViewById(R.id.activity_menu_collection_product_action_bar_basic_title);
    RelativeLayout mBack = findViewById(R.id.activity_menu_collection_product_action_bar_basic_back);
    ImageView imgBack = findViewById(R.id.action_bar_basic_img_back);
    // ImageView keeps a single color filter, so the SRC_IN call below replaces this one and the
    // back icon is drawn in solid black.
    imgBack.setColorFilter(ContextCompat.getColor(this, R.color.colorBlack), PorterDuff.Mode.MULTIPLY);
    imgBack.setColorFilter(ContextCompat.getColor(this, R.color.colorBlack), PorterDuff.Mode.SRC_IN);
    // Back closes the screen without setting a result.
    mBack.setOnClickListener(v -> finishActivityWithAnimation());
    mTitle.setText(getString(R.string.shipping_plan));
    mTitle.setTextColor(Color.parseColor("#000000"));
    mTitle.setGravity(Gravity.CENTER);
    mActionBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_checkout_change_shipping_plan;
  }

  @Override
  protected void applyShopThemeMobileConfigs() {
    super.applyShopThemeMobileConfigs();
  }

  private void setupCustomTabLayout() {
    // Builds one custom view per title. Its index matches the tab created from the same position
    // in the adapter.
    for (int ii = 0; ii < mPageTitles.size(); ii++) {
      LinearLayout linearLayout = new LinearLayout(this);
      linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dpToPixel(48, this)));
      // This id is what onTabSelected and onTabUnselected look up to swap backgrounds, so it must
      // stay on the root layout.
      linearLayout.setId(R.id.tab_root_layout_selected_shipping_method);
      linearLayout.setOrientation(LinearLayout.HORIZONTAL);
      linearLayout.setPadding(AppUtils.dpToPixel(10, this), AppUtils.dpToPixel(8, this), AppUtils.dpToPixel(10, this), AppUtils.dpToPixel(8, this));
      // The initial background follows positionSelected. Later changes come from the tab listener.
      if (ii == positionSelected) {
        linearLayout.setBackgroundResource(R.drawable.bg_tab_item_order_history_selected);
      } else {
        linearLayout.setBackgroundResource(R.drawable.bg_tab_item_order_history_unselected);
      }

      ImageView imageView = new ImageView(this);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPixel(30, this), AppUtils.dpToPixel(30, this));
      params.gravity = Gravity.CENTER;
      // A "tiki" type gets its own image and size here.
      if (mPageType.get(ii).equalsIgnoreCase("tiki")) {
        imageView.setImageResource(R.mipmap.ic_tiki_shipping);
        imageView.setPadding(AppUtils.dpToPixel(0, this), AppUtils.dpToPixel(0, this), AppUtils.dpToPixel(0, this), AppUtils.dpToPixel(0, this));
        // Replaces the default 30x30 dp params with a wider 90x30 dp box. The selfdelivery branch
        // keeps 30x30 dp.
        params = new LinearLayout.LayoutParams(AppUtils.dpToPixel(90, this), AppUtils.dpToPixel(30, this));
      } else if (mPageType.get(ii).equalsIgnoreCase("viettelpost")) {
        imageView.setImageResource(R.mipmap.ic_viettel_pos_shipping);
        imageView.setPadding(AppUtils.dpToPixel(0, this), AppUtils.dpToPixel(0, this), AppUtils.dpToPixel(0, this), AppUtils.dpToPixel(0, this));
        params = new LinearLayout.LayoutParams(AppUtils.dpToPixel(64, this), AppUtils.dpToPixel(36, this));
      } else if (mPageType.get(ii).equalsIgnoreCase("selfdelivery")) {
        imageView.setImageResource(R.mipmap.ic_self_delivery_v2);
        imageView.setPadding(AppUtils.dpToPixel(0, this), AppUtils.dpToPixel(0, this), AppUtils.dpToPixel(8, this), AppUtils.dpToPixel(0, this));
      } else {
        // Known provider types get their own logo. Any other type gets the self-delivery icon,
        // shown at 60x24 dp with 4 dp of top padding.
        switch (mPageType.get(ii)) {
          case "jtexpress":
            imageView.setImageResource(R.mipmap.ic_jtexpress_shipping);
            break;
          case "vnpost":
            imageView.setImageResource(R.mipmap.ic_vietnampost_shipping);
            break;
          case "ahamove":
            imageView.setImageResource(R.mipmap.ic_ahamove_shipping);
            break;
          case "giaohangtietkiem":
            imageView.setImageResource(R.mipmap.ic_ghtk_shipping);
            break;
          case "giaohangnhanh":
            imageView.setImageResource(R.mipmap.ic_ghn_shipping);
            break;
          default:
            imageView.setImageResource(R.mipmap.ic_self_delivery_v2);
            break;
        }
        imageView.setPadding(AppUtils.dpToPixel(0, this), AppUtils.dpToPixel(4, this), AppUtils.dpToPixel(0, this), AppUtils.dpToPixel(0, this));
        params = new LinearLayout.LayoutParams(AppUtils.dpToPixel(60, this), AppUtils.dpToPixel(24, this));
      }
      imageView.setLayoutParams(params);

      TextView tab = new TextView(this);
      LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params1.gravity = Gravity.CENTER;
      tab.setLayoutParams(params1);
      tab.setTypeface(FontHelper.getInstance().getTypeface("regular"));
      // Black is used only for selfdelivery, the one type whose label is shown below. Every other
      // tab shows only its logo.
      tab.setTextColor(getResources().getColor(Objects.equals(mPageType.get(ii), "selfdelivery") ? R.color.colorBlack : R.color.home_tab_headline_text_unselected));
      tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
      tab.setAllCaps(false);
      tab.setText(mPageTitles.get(ii));
      tab.setGravity(Gravity.CENTER);
      // This exact comparison is case-sensitive, unlike the icon check above. A type like
      // "SelfDelivery" therefore gets the self-delivery icon but a hidden label.
      if (Objects.equals(mPageType.get(ii), "selfdelivery")) {
        tab.setVisibility(View.VISIBLE);
      } else {
        tab.setVisibility(View.GONE);
      }

      linearLayout.addView(imageView);
      linearLayout.addView(tab);

      // requireNonNull throws if the tab layout has fewer tabs than titles, so this must run after
      // setupWithViewPager.
      Objects.requireNonNull(mTabLayout.getTabAt(ii)).setCustomView(linearLayout);
    }
    mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
  }

  /**
   * Called by the tab fragment that received setListener(this) in bindData. It reads
   * checkoutDeliveryAndPaymentInfoPostModel, which is non-null only when the checkout extra was
   * parsed.
   */
  @Override
  public void onPlanServiceOptionSelected(DeliveryMethodOrder selectingDeliveryMethodOrder) {
    Intent intent = new Intent();
    // The caller receives the chosen option as JSON, which it can read back with Gson as a
    // DeliveryMethodOrder.
    intent.putExtra("DELIVERY_METHOD_SELECTED_DATA", new Gson().toJson(selectingDeliveryMethodOrder));
    intent.putExtra("BC_ORDER_ID", checkoutDeliveryAndPaymentInfoPostModel.getBcOrderId());
    setResult(RESULT_OK, intent);
    finishActivityWithAnimation();
  }
}
