/*
 * Binds one notification entry into a list row and routes taps on that row. bindView maps the
 * model's type string to a display message and to one of four display categories stored in
 * itemType, then styles text, icon, sub-message, time and the remove button from them.
 * Service-booking messages get bold spans from makeBoldTextForServiceBooking. The three-argument
 * constructor attaches a row click that reads the stored itemType and the bound mData, marks the
 * entry read and opens the matching screen, either on a NotificationActivity host or on the given
 * fragment. Both constructors forward remove taps, with the row's current position, to a listener
 * set through setOnRemoveButtonClickedListener.
 */
package agc.com.ui.general.viewholder.notification;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.live.model.LiveStreamInfoModel;
import agc.com.ui.modules.tabs.home.model.ServiceBookingModel;
import agc.com.ui.modules.tabs.home.model.notification.ItemNotificationModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.notification.MainTabNotificationFragment;
import agc.com.ui.modules.tabs.notification.NotificationActivity;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Date;

public class ItemNotificationViewHolder extends BaseNotificationViewHolder {


    /**
     * Display categories chosen in bindView. They pick the icon, the sub-message and the screen
     * opened on click, and they are separate from the server type strings matched in the switch.
     */
    private static final String TYPE_MARKETING = "MARKETING";
    private static final String TYPE_PRODUCT = "PRODUCT";
    private static final String TYPE_SERVICE = "SERVICE";
    private static final String TYPE_LIVESTREAM = "LIVESTREAM";

    @BindView(R.id.iv_notification_avatar)
    ImageCardView mImgAvatar;
    @BindView(R.id.tv_notification_msg)
    FontTextView mMessage;
    @BindView(R.id.tv_notification_sub_msg)
    FontTextView mSubMessage;
    @BindView(R.id.tv_notification_time)
    FontTextView mTextTime;
    @BindView(R.id.btn_notification_remove)
    FontTextView btnRemove;
    @BindView(R.id.ln_notification_root)
    LinearLayout mRootView;

    @BindView(R.id.iv_line_divider)
    View vLineDivider;

    /**
     * Receives remove taps; while it is null, taps on the remove button do nothing.
     */
    private OnRemoveButtonClickedListener mOnRemoveButtonClickedListener;
    /**
     * Set on every bind from the model type and read later by the click listener, so a recycled
     * holder clicks per its last bind. Types outside the switch fall back to TYPE_PRODUCT.
     */
    private String itemType = TYPE_PRODUCT;

    /**
     * Callback for the remove button; position is the holder's layout position at the moment of
     * the tap.
     */
    public interface OnRemoveButtonClickedListener {
        void onRemoveButtonClicked(int position);
    }

    /**
     * Only this constructor makes the whole row clickable. The listener reads itemType and mData
     * when tapped, not when built, so it follows whatever was bound last. tabNotification is used
     * only when the context is not a NotificationActivity.
     */
    public ItemNotificationViewHolder(BaseActivity context, MainTabNotificationFragment tabNotification, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // A NotificationActivity context handles the tap itself, and any other context
                // sends it to the fragment. Both branches first mark the entry read by its id,
                // then navigate, and cast mData to ItemNotificationModel, so the holder must have
                // been bound to such a model.
                if (mContext instanceof NotificationActivity) {
                    ((NotificationActivity) mContext).markOneAsRead(((ItemNotificationModel) mData).getId());
                    if (TYPE_MARKETING.equals(itemType)) {
                        ((NotificationActivity) mContext).handleMarketingNotification(((ItemNotificationModel) mData).getGsMarketing());
                    } else if (TYPE_LIVESTREAM.equals(itemType)) {
                        // A live-stream entry without stream info is marked read but opens
                        // nothing; the same holds below for a service entry without booking data.
                        LiveStreamInfoModel liveStreamInfo = ((ItemNotificationModel) mData).getLiveStreamInfo();
                        if (liveStreamInfo != null) {
                            ((NotificationActivity) mContext).navigateToLiveStreamWindow(liveStreamInfo.getId());
                        }
                    } else if (TYPE_SERVICE.equals(itemType)) {
                        ServiceBookingModel serviceBooking = ((ItemNotificationModel) mData).getServiceBooking();
                        if (serviceBooking != null) {
                            ((NotificationActivity) mContext).navigateToServiceBookingDetail(serviceBooking.getBookingId());
                        }
                    } else {
                        // Product is the fallback branch, so any type left unmatched by the switch
                        // also lands here, and it navigates only when an order id exists.
                        if (((ItemNotificationModel) mData).getOrderId() != null)
                            ((NotificationActivity) mContext).navigateToOrderDetail(((ItemNotificationModel) mData).getOrderId());
                    }
                } else {
                    // Same sequence as the activity branch, sent to the fragment passed into the
                    // constructor.
                    tabNotification.markOneAsRead(((ItemNotificationModel) mData).getId());
                    if (TYPE_MARKETING.equals(itemType)) {
                        tabNotification.handleMarketingNotification(((ItemNotificationModel) mData).getGsMarketing());
                    } else if (TYPE_LIVESTREAM.equals(itemType)) {
                        LiveStreamInfoModel liveStreamInfo = ((ItemNotificationModel) mData).getLiveStreamInfo();
                        if (liveStreamInfo != null) {
                            tabNotification.navigateToLiveStreamWindow(liveStreamInfo.getId());
                        }
                    } else if (TYPE_SERVICE.equals(itemType)) {
                        ServiceBookingModel serviceBooking = ((ItemNotificationModel) mData).getServiceBooking();
                        if (serviceBooking != null) {
                            tabNotification.navigateToServiceBookingDetail(serviceBooking.getBookingId());
                        }
                    } else {
                        if (((ItemNotificationModel) mData).getOrderId() != null)
                            tabNotification.navigateToOrderDetail(((ItemNotificationModel) mData).getOrderId());
                    }

                }
            }
        });

        btnRemove.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (mOnRemoveButtonClickedListener != null) {
                    // getLayoutPosition is read at tap time, so the listener gets the row's
                    // current place in the layout rather than a position captured at bind.
                    mOnRemoveButtonClickedListener.onRemoveButtonClicked(getLayoutPosition());
                }

            }
        });
    }

    /**
     * Variant without a row click: here taps on the row do nothing and only the remove button is
     * wired.
     */
    public ItemNotificationViewHolder(BaseActivity context, View itemView) {
        super(context, itemView);

        btnRemove.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (mOnRemoveButtonClickedListener != null) {
                    mOnRemoveButtonClickedListener.onRemoveButtonClicked(getLayoutPosition());
                }

            }
        });
    }

    /**
     * Runs on every bind, including for recycled holders, so each view property touched here gets
     * a value on every path for a model item.
     */
    @Override
    public void bindView(final Object item) {
        super.bindView(item);

        // Items that are not ItemNotificationModel return before any view changes, so the row
        // keeps what the previous bind set.
        if (!(item instanceof ItemNotificationModel)) return;

        ItemNotificationModel model = (ItemNotificationModel) item;
        // Stays empty for any type the switch does not match, and for booking types whose booking
        // data is missing.
        String message = "";
        // A switch on a null String throws NullPointerException, so a null type is replaced by the
        // empty string, which matches no case; this writes into the model object itself.
        if (model.getType() == null) {
            model.setType("");
        }

        itemType = TYPE_PRODUCT;
        // Each order case fills its format string with the order id. Booking cases pass name,
        // location and booking time as format arguments in that order, and
        // makeBoldTextForServiceBooking relies on that order when it skips past the name and
        // location lengths.
        switch (model.getType()) {
            case "NOTI_ORDER_CANCEL": {
                message = String.format(mContext.getString(R.string.text_noti_order_was_cancelled), model.getOrderId());
                itemType = TYPE_PRODUCT;
            }
            break;
            case "NOTI_ORDER_REJECTED_BY_SELLER": {
                message = String.format(mContext.getString(R.string.text_noti_order_was_rejected_by_seller), model.getOrderId());
                itemType = TYPE_PRODUCT;
            }
            break;
            case "NOTI_ORDER_REJECTED_ORDER_ABANDON": {
                message = String.format(mContext.getString(R.string.text_noti_order_was_rejected_by_system), model.getOrderId());
                itemType = TYPE_PRODUCT;
            }
            break;
            case "NOTI_ORDER_DELIVERED_GENERAL": {
                message = String.format(mContext.getString(R.string.text_noti_order_delivered_general), model.getOrderId());
                itemType = TYPE_PRODUCT;
            }
            break;
            case "NOTI_ORDER_SHIPPING": {
                message = String.format(mContext.getString(R.string.text_noti_order_is_being_shipped), model.getOrderId());
                itemType = TYPE_PRODUCT;
            }
            break;
            case "NOTI_ORDER_SUCCESS_GENERAL": {
                message = String.format(mContext.getString(R.string.text_noti_order_success_general), model.getOrderId());
                itemType = TYPE_PRODUCT;
            }
            break;
            case "NOTI_ORDER_SUCCESS_VOUCHER": {
                message = String.format(mContext.getString(R.string.text_noti_order_success_evoucher), model.getOrderId());
                itemType = TYPE_PRODUCT;
            }
            break;
            case "NOTI_GOSELL_MARKETING": {
                // Marketing entries show the campaign title as is; the campaign content becomes
                // the sub-message further down.
                message = model.getGsMarketing().getTitle();
                itemType = TYPE_MARKETING;
            }
            break;
            case "NOTI_ORDER_SELLER_CONFIRM": {
                message = String.format(mContext.getString(R.string.text_noti_seller_confirm), model.getOrderId());
                itemType = TYPE_PRODUCT;
            }
            break;
            case "NOTI_ORDER_REJECTED_3PL_CANT_DELIVER": {
                message = String.format(mContext.getString(R.string.text_noti_type_order_rejected_3pl_cant_deliver), model.getOrderId());
                itemType = TYPE_PRODUCT;
            }
            break;
            case "NOTI_ORDER_REJECTED_3PL_NO_SHIPPER": {
                message = String.format(mContext.getString(R.string.text_noti_order_rejected_3pl_no_shipper), model.getOrderId());
                itemType = TYPE_PRODUCT;
            }
            break;
            case "NOTI_ORDER_REJECTED_3PL_CANT_PICK": {
                message = String.format(mContext.getString(R.string.text_noti_order_rejected_3pl_cant_pick), model.getOrderId());
                itemType = TYPE_PRODUCT;
            }
            break;
            case "NOTI_TYPE_BOOKING_SUCCESS": {
                // Without booking data the message stays empty, but the entry is still classed as
                // service, so it gets the service icon and service click handling.
                if (model.getServiceBooking() != null) {
                    message = mContext.getString(R.string.notification_service_booking_success_message, model.getServiceBooking().getServiceName(), model.getServiceBooking().getLocation(), model.getServiceBooking().getBookingTime());
                }
                itemType = TYPE_SERVICE;
            }
            break;
            case "NOTI_TYPE_BOOKING_CONFIRMED": {
                if (model.getServiceBooking() != null) {
                    message = mContext.getString(R.string.notification_service_booking_confirmed_message, model.getServiceBooking().getServiceName(), model.getServiceBooking().getLocation(), model.getServiceBooking().getBookingTime());
                }
                itemType = TYPE_SERVICE;
            }
            break;
            case "NOTI_TYPE_BOOKING_CHANGED": {
                if (model.getServiceBooking() != null) {
                    message = mContext.getString(R.string.notification_service_booking_changed_message, model.getServiceBooking().getServiceName(), model.getServiceBooking().getLocation(), model.getServiceBooking().getBookingTime());
                }
                itemType = TYPE_SERVICE;
            }
            break;
            case "NOTI_TYPE_BOOKING_CANCELLED": {
                if (model.getServiceBooking() != null) {
                    message = mContext.getString(R.string.notification_service_booking_cancelled_message, model.getServiceBooking().getServiceName(), model.getServiceBooking().getLocation(), model.getServiceBooking().getBookingTime());
                }
                itemType = TYPE_SERVICE;
            }
            break;
            case "NOTI_TYPE_BOOKING_COMPLETED": {
                if (model.getServiceBooking() != null) {
                    message = mContext.getString(R.string.notification_service_booking_completed_message, model.getServiceBooking().getServiceName(), model.getServiceBooking().getLocation(), model.getServiceBooking().getBookingTime());
                }
                itemType = TYPE_SERVICE;
            }
            break;
            case "NOTI_TYPE_LIVESTREAM_START": {
                if (model.getLiveStreamInfo() != null) {
                    // For a label L and a title T the text reads "L: T"; without stream info only
                    // the label shows.
                    message = getContext().getString(R.string.live_stream_label_live) + ": " + model.getLiveStreamInfo().getTitle();
                } else {
                    message = getContext().getString(R.string.live_stream_label_live);
                }
                itemType = TYPE_LIVESTREAM;
            }
            break;
        }

        // Seen entries reuse the unseen colors with an alpha prefix added, so they render faded.
        // The background chosen here is replaced further down when the remove button shows.
        if (model.isSeen()) {
            mMessage.setTextColor(Color.parseColor("#6E000000"));
            mSubMessage.setTextColor(Color.parseColor("#6E000000"));
            mTextTime.setTextColor(Color.parseColor("#6EAAAAAA"));
            mRootView.setBackgroundResource(R.color.colorWhite);
        } else {
            mMessage.setTextColor(Color.parseColor("#000000"));
            mSubMessage.setTextColor(Color.parseColor("#000000"));
            mTextTime.setTextColor(Color.parseColor("#AAAAAA"));
            mRootView.setBackgroundResource(R.color.colorUnSeen);
        }

        // Only service entries are set as spannable text. Other types set plain text, which also
        // drops spans left from an earlier service bind.
        if (TYPE_SERVICE.equals(itemType)) {
            SpannableStringBuilder spannableMessage = makeBoldTextForServiceBooking(model.getType(), message, model.getServiceBooking());
            mMessage.setText(spannableMessage, TextView.BufferType.SPANNABLE);
        } else {
            mMessage.setText(message);
        }
        // Hidden on every bind first, since a recycled row would otherwise keep a sub-message from
        // an earlier entry. Only marketing entries, and live streams with info, turn it back on.
        mSubMessage.setVisibility(View.GONE);
        if (TYPE_MARKETING.equals(itemType)) {
            mSubMessage.setVisibility(View.VISIBLE);
            mSubMessage.setText(model.getGsMarketing().getContent());
        }
        if (TYPE_LIVESTREAM.equals(itemType) && model.getLiveStreamInfo() != null) {
            mSubMessage.setVisibility(View.VISIBLE);
            mSubMessage.setText(model.getLiveStreamInfo().getDescription());
        }
        // A marketing entry loads its remote image when one is given and falls back to the local
        // marketing icon otherwise. The other categories use a fixed local icon.
        if (TYPE_MARKETING.equals(itemType)) {
            if (model.getGsMarketing() != null && !StringUtils.isEmpty(model.getGsMarketing().getImage())) {
                mImgAvatar.loadImage(model.getGsMarketing().getImage());
            } else {
                mImgAvatar.setImageResource(R.mipmap.ic_notification_marketing);
            }
        } else if (TYPE_SERVICE.equals(itemType)) {
            mImgAvatar.setImageResource(R.mipmap.ic_notification_service_booking);
        } else if (TYPE_LIVESTREAM.equals(itemType)) {
            mImgAvatar.setImageResource(R.mipmap.ic_notification_livestream);
        } else {
            mImgAvatar.setImageResource(R.mipmap.ic_notification_product);
        }
        // The stored time string is parsed to a Date and then reformatted with the notification
        // date pattern from resources.
        Date date = StringUtils.createDateFromString(model.getTime());
        mTextTime.setText(DateHelper.formatDateFromDate(date, mContext.getString(R.string.txt_date_format_notification)));
        // Placed after the seen/unseen styling so that in remove mode the grey background wins
        // over both seen and unseen backgrounds.
        if (model.isShowRemoveButton()) {
            btnRemove.setVisibility(View.VISIBLE);
            mRootView.setBackgroundResource(R.color.colorGrayLight);
        } else {
            btnRemove.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a spannable from message and bolds up to four resource phrases found in it: a
     * type-specific opening phrase, the shared sub_string_in and sub_string_at phrases, and a
     * type-specific closing phrase for every handled type except changed. The two shared phrases
     * are searched from an offset past the service name or location, so a match inside those
     * values is skipped.
     */
    private SpannableStringBuilder makeBoldTextForServiceBooking(String type, String message, ServiceBookingModel serviceBooking) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(message);
        // Missing booking data returns the message unstyled, before any name or location length is
        // read.
        if (serviceBooking == null) {
            return spannable;
        }

        // -1 marks a phrase that was not found or not searched; types outside the switch keep all
        // eight values at -1 and get no bold.
        int start1 = -1;
        int end1 = -1;
        int start2 = -1;
        int end2 = -1;
        int start3 = -1;
        int end3 = -1;
        int start4 = -1;
        int end4 = -1;
        switch (type) {
            case "NOTI_TYPE_BOOKING_SUCCESS": {
                //set bold text
                String subString1 = mContext.getResources().getString(R.string.notification_service_booking_success_message_sub_string_1);
                start1 = message.indexOf(subString1);
                end1 = start1 + subString1.length();

                String subString2 = mContext.getResources().getString(R.string.notification_service_booking_sub_string_in);
                // Example: if the opening phrase sits at 0 with length 10 and the service name has
                // 8 characters, the search starts at 18, just past the name. If the opening phrase
                // was missing, end1 is its length minus one and the search still starts from that
                // offset plus the name length.
                start2 = message.indexOf(subString2, end1 + serviceBooking.getServiceName().length());
                end2 = start2 + subString2.length();

                String subString3 = mContext.getResources().getString(R.string.notification_service_booking_sub_string_at);
                start3 = message.indexOf(subString3, end2 + serviceBooking.getLocation().length());
                end3 = start3 + subString3.length();

                String subString4 = mContext.getResources().getString(R.string.notification_service_booking_success_message_sub_string_2);
                // Searched from the start of the message rather than after the location, so its
                // first occurrence anywhere is bolded.
                start4 = message.indexOf(subString4);
                end4 = start4 + subString4.length();
            }
            break;
            case "NOTI_TYPE_BOOKING_CONFIRMED": {
                //set bold text
                String subString1 = mContext.getResources().getString(R.string.notification_service_booking_confirmed_message_sub_string_1);
                start1 = message.indexOf(subString1);
                end1 = start1 + subString1.length();

                String subString2 = mContext.getResources().getString(R.string.notification_service_booking_sub_string_in);
                start2 = message.indexOf(subString2, end1 + serviceBooking.getServiceName().length());
                end2 = start2 + subString2.length();

                String subString3 = mContext.getResources().getString(R.string.notification_service_booking_sub_string_at);
                start3 = message.indexOf(subString3, end2 + serviceBooking.getLocation().length());
                end3 = start3 + subString3.length();

                String subString4 = mContext.getResources().getString(R.string.notification_service_booking_confirmed_message_sub_string_2);
                start4 = message.indexOf(subString4);
                end4 = start4 + subString4.length();
            }
            break;
            // Changed bookings have no closing phrase, so start4 stays -1 and the fourth span is
            // skipped.
            case "NOTI_TYPE_BOOKING_CHANGED": {
                //set bold text
                String subString1 = mContext.getResources().getString(R.string.notification_service_booking_changed_message_sub_string_1);
                start1 = message.indexOf(subString1);
                end1 = start1 + subString1.length();

                String subString2 = mContext.getResources().getString(R.string.notification_service_booking_sub_string_in);
                start2 = message.indexOf(subString2, end1 + serviceBooking.getServiceName().length());
                end2 = start2 + subString2.length();

                String subString3 = mContext.getResources().getString(R.string.notification_service_booking_sub_string_at);
                start3 = message.indexOf(subString3, end2 + serviceBooking.getLocation().length());
                end3 = start3 + subString3.length();
            }
            break;
            case "NOTI_TYPE_BOOKING_CANCELLED": {
                //set bold text
                String subString1 = mContext.getResources().getString(R.string.notification_service_booking_cancelled_message_sub_string_1);
                start1 = message.indexOf(subString1);
                end1 = start1 + subString1.length();

                String subString2 = mContext.getResources().getString(R.string.notification_service_booking_sub_string_in);
                start2 = message.indexOf(subString2, end1 + serviceBooking.getServiceName().length());
                end2 = start2 + subString2.length();

                String subString3 = mContext.getResources().getString(R.string.notification_service_booking_sub_string_at);
                start3 = message.indexOf(subString3, end2 + serviceBooking.getLocation().length());
                end3 = start3 + subString3.length();

                String subString4 = mContext.getResources().getString(R.string.notification_service_booking_cancelled_message_sub_string_2);
                start4 = message.indexOf(subString4);
                end4 = start4 + subString4.length();
            }
            break;
            case "NOTI_TYPE_BOOKING_COMPLETED": {
                //set bold text
                String subString1 = mContext.getResources().getString(R.string.notification_service_booking_completed_message_sub_string_1);
                start1 = message.indexOf(subString1);
                end1 = start1 + subString1.length();

                String subString2 = mContext.getResources().getString(R.string.notification_service_booking_sub_string_in);
                start2 = message.indexOf(subString2, end1 + serviceBooking.getServiceName().length());
                end2 = start2 + subString2.length();

                String subString3 = mContext.getResources().getString(R.string.notification_service_booking_sub_string_at);
                start3 = message.indexOf(subString3, end2 + serviceBooking.getLocation().length());
                end3 = start3 + subString3.length();

                String subString4 = mContext.getResources().getString(R.string.notification_service_booking_completed_message_sub_string_2);
                start4 = message.indexOf(subString4);
                end4 = start4 + subString4.length();
            }
            break;
        }


        // On a miss indexOf returns -1, leaving end at the phrase length minus one, so the start
        // check is what rejects missing phrases. Spans are exclusive at both ends, so text
        // inserted at their edges would not turn bold.
        if (start1 >= 0 && end1 <= message.length()) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (start2 >= 0 && end2 <= message.length()) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (start3 >= 0 && end3 <= message.length()) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (start4 >= 0 && end4 <= message.length()) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start4, end4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    /**
     * Replaces any earlier listener; passing null silences the remove button.
     */
    public void setOnRemoveButtonClickedListener(OnRemoveButtonClickedListener onRemoveButtonClickedListener) {
        mOnRemoveButtonClickedListener = onRemoveButtonClickedListener;
    }

}
