/*
 * Binds the shop or author row of a product detail list and handles its clicks: payment policy,
 * avatar, shop name and chat. The holder keeps the bound author and listens for login events
 * through EventBus, so the chat button can change after a user logs in without a new bind. Whether
 * the chat button is visible depends on whether the author's user id equals the cached user's
 * store id, and on the author's hide-chat flag. A chat tap from a logged-out user opens a dialog
 * offering login or account creation, and a successful login posts the event that updates the
 * button.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.event.LoginSuccessEvent;
import agc.com.ui.modules.profile.account.login.AskForLoginOrCreateNewAccountDialogFragment;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.tabs.home.model.AuthorModel;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.subs.activity_market_info_detail.ModulesInformationDetail;
import agc.com.ui.modules.tabs.me.beecow_profile.main_profile.UserProfileActivity;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;
import agc.com.utils.Constants;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailShopViewHolder extends BaseViewMultipleHolder {

    @BindView(R.id.item_market_product_detail_shop_info_image)
    ImageCardView imgShop;

    @BindView(R.id.item_market_product_detail_shop_info_payment_policy)
    LinearLayout mTxtPaymentPolicy;

    @BindView(R.id.item_market_product_detail_shop_info_location)
    FontTextView mTxtLocation;

    @BindView(R.id.item_market_product_detail_shop_info_rating)
    FontTextView mTxtRating;

    @BindView(R.id.item_market_product_detail_shop_info_name)
    FontTextView mTxtName;

    @BindView(R.id.item_market_product_detail_shop_info_btn_chat)
    ImageView mBtnChat;

    /**
     * Author from the last bind, read again by the click handlers and the login event handler.
     */
    private AuthorModel mAuthor;

    public ProductDetailShopViewHolder(BaseActivity baseActivity, View itemView, MultipleTypesAdapter.ItemSelected listener) {
        super(baseActivity, itemView, listener);

        // The holder registers itself with EventBus here; it is dropped while the row is detached
        // from the window (so a closed screen releases it) and restored when it returns.
        EventBus.getDefault().register(this);
        // Attach state decides registration: attach registers again only if the holder is not
        // already registered, which avoids registering twice with the constructor's call.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(ProductDetailShopViewHolder.this))
                    EventBus.getDefault().register(ProductDetailShopViewHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(ProductDetailShopViewHolder.this);
            }
        });
    }

    /**
     * Returns 0 when there is no cached user or the user has no store, so only a logged-in store
     * owner can match an author here.
     */
    public long getStoreId() {
        GoSellUser goSellUserCache = AppUtils.getGoSellUserCache();
        if (goSellUserCache == null
                || goSellUserCache.getBeeCowUserStore() == null) {
            return 0;
        } else {
            return goSellUserCache.getBeeCowUserStore().getStoreId();
        }
    }

    @Override
    public void bindView(IBaseItem item) {
        BaseMarketModel baseMarketModel = (BaseMarketModel) item;

        // Casts the wrapped data to AuthorModel; a different type throws a ClassCastException.
        mAuthor = (AuthorModel) baseMarketModel.getSingleData();
        if (mAuthor != null) {
            mTxtName.setText(mAuthor.getDisplayName());
            mTxtLocation.setText(mAuthor.getCity());
            mTxtRating.setText(mAuthor.getRateString());
            imgShop.loadImage(mAuthor.getAvatarImage());

            // plain user authors show no rating and no payment policy
            if (mAuthor.getType().equalsIgnoreCase("USER")) {
                mTxtRating.setVisibility(View.GONE);
                mTxtPaymentPolicy.setVisibility(View.GONE);
            }
        }

        // can't chat with own product
        if (mAuthor.getUserId() == getStoreId()) {
            mBtnChat.setVisibility(View.GONE);
        } else {
            // The hide-chat flag is checked only when the author is not the current store, so
            // either condition alone hides the button.
            if (mAuthor.getHideChat()) {
                mBtnChat.setVisibility(View.GONE);
            } else {
                mBtnChat.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the payment policy detail screen; Detail_Id is added only when an author is bound.
     */
    @OnClick(R.id.item_market_product_detail_shop_info_payment_policy)
    public void mPaymentPolicyClicked() {
        Intent intent = new Intent(mBaseActivity, ModulesInformationDetail.class);

        Bundle args = new Bundle();
        args.putString("Detail_Title", AppUtils.getString(R.string.market_payment_policy));
        args.putString("Detail_Type", "PAYMENT");
        if (mAuthor != null) {
            args.putInt("Detail_Id", mAuthor.getPolicyTermId());
        }
        intent.putExtras(args);
        mBaseActivity.startActivity(intent);
    }

    /**
     * Passes the tapped avatar view and position 0 to the listener the adapter gave the
     * constructor.
     */
    @OnClick(R.id.item_market_product_detail_shop_info_image)
    public void avatarClicked(View view) {
        mListener.onItemSelected(view, 0);
    }

    /**
     * Passes a null view, which lets the listener tell a shop-name tap apart from an avatar tap.
     */
    @OnClick(R.id.item_market_product_detail_shop_info_group_name)
    public void shopNameClicked() {
        mListener.onItemSelected(null, 0);
    }

    /**
     * Starting a chat casts the host activity to ItemDetailsActivity, so this holder must live on
     * that screen.
     */
    @OnClick(R.id.item_market_product_detail_shop_info_btn_chat)
    public void btnChatClicked() {
        if (isUserLogged()) {
            ((ItemDetailsActivity) mBaseActivity).startChat();
        } else {
            showDialogAskToLogin();
        }
    }

    /**
     * Treats a missing cached user as not logged in.
     */
    private boolean isUserLogged() {
        GoSellUser goSellUserCache = AppUtils.getGoSellUserCache();
        if (goSellUserCache == null) {
            return false;
        } else {
            return goSellUserCache.isLogged();
        }
    }

    /**
     * For an author of type "USER", builds a profile intent, adding the author's user id only when
     * it differs from the id in the social cache.
     */
    private void startShopProfile() {
        if (mAuthor != null) {
            Intent intent = null;

            if (mAuthor.getType().equals("USER")) {
                long userId = GoSellCacheHelper.getSocialCache().getLong("key_uer_id");
                intent = new Intent(mBaseActivity, UserProfileActivity.class);
                if (userId != mAuthor.getUserId()) {
                    intent.putExtra("UserId", mAuthor.getUserId());
                }
            }

            mBaseActivity.openOtherActivityWithAnimation(intent);
        }
    }

    private void showDialogAskToLogin() {
        if (mBaseActivity != null) {
            // Login opens the account screen with screen_type 0 and Create New Account with 1,
            // both with the login-for-chat request code; Cancel and Continue Without Account do
            // nothing.
            AskForLoginOrCreateNewAccountDialogFragment.newInstance(AppUtils.getString(R.string.market_text_please_login_to_continue), new AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener() {
                        @Override
                        public void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked() {
                        }

                        @Override
                        public void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked() {
                            if (mBaseActivity != null) {
                                Intent intent = new Intent(mBaseActivity, LoginOrCreateAccountActivity.class);
                                intent.putExtra("screen_type", 0);
                                mBaseActivity.openOtherActivityForResult(intent, Constants.REQUEST_CODE.LOGIN_CHAT);
                            }
                        }

                        @Override
                        public void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked() {
                            if (mBaseActivity != null) {
                                Intent intent = new Intent(mBaseActivity, LoginOrCreateAccountActivity.class);
                                intent.putExtra("screen_type", 1);
                                mBaseActivity.openOtherActivityForResult(intent, Constants.REQUEST_CODE.LOGIN_CHAT);
                            }
                        }

                        @Override
                        public void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean isCloseActivities) {
                        }
                    }
            ).showDialog(mBaseActivity.getSupportFragmentManager());
        }
    }

    /**
     * Runs on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // With no bound author, or views already cleared, there is nothing to update, so the
        // holder stops listening.
        if(mAuthor == null || mBtnChat == null){
            EventBus.getDefault().unregister(this);
            return;
        }

        // Applies the same rule as bindView: before login the store id is 0, and if the new user's
        // store id equals the author's user id, the chat button is hidden.
        if (mAuthor.getUserId() == getStoreId()) {
            mBtnChat.setVisibility(View.GONE);
        } else {
            if (mAuthor.getHideChat()) {
                mBtnChat.setVisibility(View.GONE);
            } else {
                mBtnChat.setVisibility(View.VISIBLE);
            }
        }
    }
}
